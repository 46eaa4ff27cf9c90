/*
 * Asserts nothing: it passes whenever launch succeeds, and its output lists each tab's text and
 * then the calibrate button's text.
 */
package com.dalrivio.repair;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.repair.tool.R;

import org.junit.Test;

/** The README's start: launches the app in Robolectric and prints what its first screen shows. */
public class StartApp extends AppHost {
    @Test
    public void start() {
        launch();
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab is read as a TextView, which holds here because the TabLayout in use makes
            // every tab a TextView.
            System.out.println("tab: " + ((TextView) tabs.getChildAt(i)).getText());
        }
        System.out.println("button: " + ((TextView) activity.findViewById(R.id.buttonCalibrate)).getText());
    }
}
