/*
 * Turns each battery broadcast into text for an InfoFragment. It reads the extras, converts the
 * raw numbers into display units and maps the platform's health, plug and status codes to
 * localized labels. It then writes the results straight into the fragment's TextView fields. It
 * keeps no state beyond the fragment it was built with, so each broadcast fully replaces what is
 * shown. The fragment registers it only while its view exists, so those TextViews are set when
 * onReceive runs.
 */
package com.dalrivio.repair;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;

import com.dalrivio.repair.tool.R;

final class BatteryReceiver extends BroadcastReceiver {
    /**
     * Supplies the label strings through getResources and receives the output; getResources needs
     * the fragment attached, which holds while the receiver is registered.
     */
    final InfoFragment infoFragment;

    BatteryReceiver(InfoFragment fragment) {
        infoFragment = fragment;
    }

    public final void onReceive(Context context, Intent intent) {
        intent.getBooleanExtra("present", false);
        String technology = intent.getStringExtra("technology");
        // -1 is the default when the extra is absent; like any code other than AC or USB, it
        // leaves the source as Unknown below.
        int plugged = intent.getIntExtra("plugged", -1);

        int scale = intent.getIntExtra("scale", -1);
        int health = intent.getIntExtra("health", 0);
        int status = intent.getIntExtra("status", 0);
        int level = intent.getIntExtra("level", -1);
        int voltage = intent.getIntExtra("voltage", 0);
        int temperature = intent.getIntExtra("temperature", 0);

        Bundle bundle = intent.getExtras();

        Log.i("BatteryLevel", bundle.toString());

        int levelPercent = 0;

        // The percentage stays 0 when level or scale is missing (-1) or scale is zero, so there is
        // no division by zero; integer division truncates, so level 2 with scale 3 gives 200 / 3 =
        // 66.
        if (level >= 0 && scale > 0) {
            levelPercent = level * 100 / scale;
        }

        String healthInfo = infoFragment.getResources().getString(R.string.Unknown);

        // Codes without their own case go to default, which shares the UNKNOWN branch and keeps
        // the Unknown label.
        switch (health) {
            default:
            case BatteryManager.BATTERY_HEALTH_UNKNOWN: {
                break;
            }
            case BatteryManager.BATTERY_HEALTH_GOOD: {
                healthInfo = infoFragment.getResources().getString(R.string.good);
                break;
            }
            case BatteryManager.BATTERY_HEALTH_OVERHEAT: {
                healthInfo = infoFragment.getResources().getString(R.string.over_heat);
                break;
            }
            case BatteryManager.BATTERY_HEALTH_DEAD: {
                healthInfo = infoFragment.getResources().getString(R.string.dead);
                break;
            }
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: {
                healthInfo = infoFragment.getResources().getString(R.string.over_voltage);
                break;
            }
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: {
                healthInfo = infoFragment.getResources().getString(R.string.failure);
                break;
            }
        }

        String pluggedSource = infoFragment.getResources().getString(R.string.Unknown);
        // Only AC and USB get a name; other plug codes, and 0 when unplugged, keep the Unknown
        // label.
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC: {
                pluggedSource = "AC";
                break;
            }
            case BatteryManager.BATTERY_PLUGGED_USB: {
                pluggedSource = "USB";
                break;
            }
        }

        String batteryStatus = infoFragment.getResources().getString(R.string.Unknown);
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING: {
                batteryStatus = infoFragment.getResources().getString(R.string.charging);
                break;
            }
            case BatteryManager.BATTERY_STATUS_DISCHARGING: {
                batteryStatus = infoFragment.getResources().getString(R.string.discharging);
                break;
            }
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING: {
                batteryStatus = infoFragment.getResources().getString(R.string.not_charging);
                break;
            }
            case BatteryManager.BATTERY_STATUS_FULL: {
                batteryStatus = infoFragment.getResources().getString(R.string.full);
                break;
            }
        }

        // Voltage arrives in millivolts and temperature in tenths of a degree Celsius, so 4123
        // shows as 4.123v and 312 as 31.2º.
        infoFragment.voltageText.setText(String.valueOf((float)voltage / 1000) + "v");
        infoFragment.healthText.setText(healthInfo);
        infoFragment.temperatureText.setText(((float)temperature / 10) + "º");
        infoFragment.chargeText.setText(levelPercent + "%");
        infoFragment.pluggedText.setText(pluggedSource);
        infoFragment.technologyText.setText(technology);
        infoFragment.statusText.setText(batteryStatus);

        // Holds the same readings as plain text lines, but voltage and temperature here are the
        // raw integers, not the converted values.
        String info = "";
        info += "Battery Level: " + levelPercent + "%\n";
        info += "Technology: " + technology + "\n";
        info += "Plugged: " + pluggedSource + "\n";
        info += "Health: " + healthInfo + "\n";
        info += "Status: " + batteryStatus + "\n";
        info += "Voltage: " + voltage + "\n";
        info += "Temperature: " + temperature + "\n";
    }
}
