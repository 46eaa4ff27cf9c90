/*
 * Shows the current battery readings on one page. onCreateView inflates the layout, caches the
 * seven TextViews and registers a BatteryReceiver for ACTION_BATTERY_CHANGED, and onDestroyView
 * unregisters it. The receiver writes straight into the package-visible TextView fields, so they
 * are only filled while the view exists.
 */
package com.dalrivio.repair;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.repair.tool.R;

public final class InfoFragment extends Fragment implements View.OnClickListener {
    TextView voltageText;
    TextView healthText;
    TextView temperatureText;
    TextView chargeText;
    TextView pluggedText;
    TextView technologyText;
    TextView statusText;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information_layout, container, false);
        voltageText = (TextView) view.findViewById(R.id.textvoltage);
        healthText = (TextView) view.findViewById(R.id.texthealth);
        temperatureText = (TextView) view.findViewById(R.id.texttemperature);
        chargeText = (TextView) view.findViewById(R.id.textcharge);
        pluggedText = (TextView) view.findViewById(R.id.textplugged);
        technologyText = (TextView) view.findViewById(R.id.texttech);
        statusText = (TextView) view.findViewById(R.id.textstatus);

        Context context = this.getContext();
        // The battery broadcast is sticky, so registering delivers the latest reading at once and
        // the fields fill before any change occurs.
        context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        return view;
    }

    @Override
    public final void onDestroyView() {
        // Registered again when the view is created again.
        getContext().unregisterReceiver(batteryReceiver);
        super.onDestroyView();
    }

    /**
     * Created once with the fragment and reused when the view is recreated, so the same instance
     * is registered and unregistered each time.
     */
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
}
