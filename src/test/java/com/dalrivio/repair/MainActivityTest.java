/*
 * Checks MainActivity's shell around the pages: the tab row and the pager keeping each other in
 * step, the two-press back exit, the battery panel filled from ACTION_BATTERY_CHANGED, the info
 * page's receiver lifetime, and the counter being restored after the activity is recreated. Views
 * are read straight from the activity, so a page's view counts as shown only while the pager keeps
 * it visible.
 */
package com.dalrivio.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalrivio.repair.tool.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainActivityTest extends AppHost {
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsToolbarTabsPagerAndBanner() {
        launch();
        assertTrue(activity.getActionBar().isShowing());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("home", tabs.getTabAt(0).getText().toString());
        assertEquals("info", tabs.getTabAt(1).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
        ViewPager pager = activity.findViewById(R.id.pager);
        // populate makes the current page and its neighbours, so with page 0 current both
        // positions 0 and 1 are in mItems at start.
        assertEquals(2, pager.mItems.size());
        assertTrue(activity.findViewById(R.id.buttonCalibrate).isShown());
        // The info page's view exists but is GONE, since the pager leaves only the current page
        // visible.
        assertFalse(activity.findViewById(R.id.textvoltage).isShown());
        assertTrue(((AdView) activity.findViewById(R.id.adView)).loaded);
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        launch();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.pager);
        // The click goes from the tab through the tab listener to the pager; the opposite
        // direction is checked by setting the pager's item directly.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.mCurItem);
        assertTrue(activity.findViewById(R.id.textvoltage).isShown());
        assertFalse(activity.findViewById(R.id.buttonCalibrate).isShown());
        // Page 0 is not current here, so even with always false the change goes through and the
        // page listener selects tab 0.
        pager.setCurrentItemInternal(0, true, false);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(activity.findViewById(R.id.buttonCalibrate).isShown());
    }

    @Test
    public void backTwiceWithin2000msLeaves() {
        launch();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.twiceclicktxt), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Advancing the clock by 2000 ms lets the first press's window lapse, so the next press
        // shows a second toast instead of leaving; the third press comes with no time advanced and
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void batteryInfoFollowsTheBroadcast() {
        // Voltage is given in millivolts, temperature in tenths of a degree, and the charge is
        // level over scale, so 4123 shows as 4.123v, 312 as 31.2º and 37 of 50 as 74%.
        Intent full = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("voltage", 4123).putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra("temperature", 312).putExtra("level", 37).putExtra("scale", 50)
                .putExtra("plugged", BatteryManager.BATTERY_PLUGGED_AC).putExtra("technology", "Li-ion")
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING);
        // Registering for a sticky broadcast delivers its last intent at once, so these values are
        // on screen right after launch.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(full);
        launch();
        assertEquals("4.123v", text(R.id.textvoltage));
        assertEquals("Good", text(R.id.texthealth));
        assertEquals("31.2º", text(R.id.texttemperature));
        assertEquals("74%", text(R.id.textcharge));
        assertEquals("AC", text(R.id.textplugged));
        assertEquals("Li-ion", text(R.id.texttech));
        assertEquals("Charging", text(R.id.textstatus));

        // Extras that are left out, and codes such as 42 that match no constant, show as Unknown,
        // 0% and 0.0v.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("health", 42).putExtra("plugged", 42).putExtra("status", 42));
        idle();
        assertEquals("Unknown", text(R.id.texthealth));
        assertEquals("0%", text(R.id.textcharge));
        assertEquals("Unknown", text(R.id.textplugged));
        assertEquals("Unknown", text(R.id.textstatus));
        assertEquals("0.0v", text(R.id.textvoltage));
    }

    @Test
    public void infoPageReleasesItsBatteryReceiverWithItsView() {
        launch();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        InfoFragment info = fragment(InfoFragment.class);
        // Detaching and attaching makes the info page's view again; exactly one battery receiver
        // afterwards shows that the old view's receiver was released, and none remain once the
        // activity is destroyed.
        activity.getFragmentManager().beginTransaction().detach(info).commitNow();
        activity.getFragmentManager().beginTransaction().attach(info).commitNow();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(battery).size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(battery).isEmpty());
    }

    @Test
    public void pageCreatedAgainDuringCalibrationOpensOnTheCounter() {
        launch().findViewById(R.id.buttonCalibrate).performClick();
        // recreate() replaces the activity, so the field must be read again from the controller
        // before any view lookup.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.counterlayout).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.firstlayout).getVisibility());
    }
}
