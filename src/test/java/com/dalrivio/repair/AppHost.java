/*
 * Base for the Robolectric tests. launch drives MainActivity through its start-up with a launcher
 * intent and drains the main looper; after that, fragment, tap and drawableOf read the live
 * activity. launch must run first, because fragment reads the activity field that launch sets.
 */
package com.dalrivio.repair;

import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity as the launcher does and reads what the app shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.dalrivio.repair.tool", MainActivity.class.getName());
    }

    MainActivity launch() {
        // setup() runs create, start, postCreate, resume and visible, so the views exist when
        // launch returns.
        controller = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs the tasks that are due on the paused main looper, so work the app posted is done
        // before a test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // null when no fragment of that type is attached; when there are several, the first one in
        // the manager's list wins.
        return null;
    }

    /** Taps a button of the dialog that is showing. */
    static void tap(DialogFragment dialog, int buttonId) {
        dialog.getDialog().findViewById(buttonId).performClick();
        idle();
    }

    static int drawableOf(Object image) {
        // Gives the resource id the image's drawable was created from, so tests can compare it
        // directly with R.drawable ids.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
