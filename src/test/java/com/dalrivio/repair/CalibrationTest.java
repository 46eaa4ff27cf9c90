/*
 * Drives whole calibration runs through the UI and checks what each path leaves behind: image
 * drawables, stored preference keys, the interstitial's flags and which dialog fragments are
 * attached. A saved fix is simulated only through the preference storeFixBefore writes before
 * launch. calibrate and tap drain the main looper, and the tests expect the whole animation chain
 * to have run by the time they return.
 */
package com.dalrivio.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrivio.repair.tool.R;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import dialogs.DialogHelper;
import dialogs.FixFinishDialog;
import dialogs.NoErrorsDialog;
import dialogs.ResultDialog;

public class CalibrationTest extends AppHost {
    private CalibrationFragment page;

    /** Launches the app and taps the calibrate button; the counter runs to its end. */
    private void calibrate() {
        launch();
        page = fragment(CalibrationFragment.class);
        tapCalibrate();
    }

    private void tapCalibrate() {
        activity.findViewById(R.id.buttonCalibrate).performClick();
        idle();
    }

    private void storeFixBefore() {
        // commit() finishes the write before the app is launched, so the run starts with key1
        // already set.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.dalrivio.repair", Context.MODE_PRIVATE)
                .edit().putBoolean("key1", true).commit();
    }

    private void assertAllImages(int drawable) {
        for (Object image : page.counterImages) {
            assertEquals(drawable, drawableOf(image));
        }
    }

    @Test
    public void calibrateAnimatesEveryCounterImageOnce() {
        calibrate();
        InterstitialAd interstitial = InterstitialAd.last;
        assertTrue(interstitial.loaded);
        assertTrue(page.prefs.getBoolean("key2", false));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.firstlayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.counterlayout).getVisibility());
        // There are 120 counter images, and currentIndex ends equal to that count because the
        // listener advances it before checking the bound.
        assertEquals(120, page.currentIndex);
        for (int index = 0; index < 120; index++) {
            // No fix was stored before this run, so an image is a problem exactly when its index
            // is in randomSteps.
            boolean problem = page.randomSteps.contains(index);
            assertEquals(problem ? R.drawable.problem : R.drawable.fine, drawableOf(page.counterImages.get(index)));
        }

        // A second tap after the run neither makes a new interstitial nor restarts the counter, so
        // the same object stays last and currentIndex stays at 120.
        tapCalibrate();
        assertSame(interstitial, InterstitialAd.last);
        assertEquals(120, page.currentIndex);
    }

    @Test
    public void pageViewCreatedAgainMidRunGoesOnOverItsNewImages() {
        launch();
        page = fragment(CalibrationFragment.class);
        // No idle after the click, so the detach and attach land in the middle of the run, and the
        // chain must finish over the views made again by the new attach.
        activity.findViewById(R.id.buttonCalibrate).performClick();
        activity.getFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getFragmentManager().beginTransaction().attach(page).commitNow();
        idle();
        for (int index = 0; index < 120; index++) {
            // Images are found by their names i1 to i120, so index 0 maps to i1, in the page's
            // current view.
            int id = activity.getResources().getIdentifier("i" + (index + 1), "id", activity.getPackageName());
            boolean problem = page.randomSteps.contains(index);
            assertEquals(problem ? R.drawable.problem : R.drawable.fine, drawableOf(page.getView().findViewById(id)));
        }
        assertEquals(page.resultDialog, fragment(ResultDialog.class));
    }

    @Test
    public void counterEndOffersFixAndCancel() {
        calibrate();
        assertEquals(page.resultDialog, fragment(ResultDialog.class));
        assertTrue(page.resultDialog.getDialog().isShowing());
        assertNull(fragment(NoErrorsDialog.class));
    }

    @Test
    public void counterEndAfterASavedFixFindsNoErrors() {
        storeFixBefore();
        calibrate();
        assertAllImages(R.drawable.fine);
        assertEquals(page.noErrorsDialog, fragment(NoErrorsDialog.class));
        assertNull(fragment(ResultDialog.class));
    }

    @Test
    public void fixRepairsTheProblemsThenFinishesOnResume() {
        calibrate();
        // tap drains the looper, so the whole repair chain has run by the time the checks below
        // start.
        tap(page.resultDialog, R.id.buttonfixdialog);
        assertEquals(activity.getString(R.string.fixing_problems),
                ((TextView) activity.findViewById(R.id.buttonCalibrate)).getText().toString());
        assertAllImages(R.drawable.fine);
        assertTrue(page.prefs.getBoolean("key1", false));
        assertTrue(page.interstitialAd.shown);
        assertNull(fragment(FixFinishDialog.class));

        // Only a pause and resume brings up FixFinishDialog, and with it every image is reset to
        // neutral.
        controller.pause().resume();
        idle();
        FixFinishDialog finish = fragment(FixFinishDialog.class);
        assertFalse(finish.isCancelable());
        assertAllImages(R.drawable.neutral);

        // A second pause and resume must not stack another finish dialog; counting the instances
        // catches a duplicate that fragment() would hide by returning only the first.
        controller.pause().resume();
        idle();
        int finishDialogs = 0;
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            finishDialogs += fragment instanceof FixFinishDialog ? 1 : 0;
        }
        assertEquals(1, finishDialogs);
    }

    @Test
    public void cancelEndsTheRunSoCalibrateStartsANewOne() {
        calibrate();
        InterstitialAd first = InterstitialAd.last;
        tap(page.resultDialog, R.id.buttoncanceldialog);
        assertAllImages(R.drawable.neutral);
        assertNull(fragment(ResultDialog.class));

        tapCalibrate();
        // A new run after cancel makes a fresh interstitial, so last no longer matches the first
        // run's.
        assertNotSame(first, InterstitialAd.last);
        assertEquals(page.resultDialog, fragment(ResultDialog.class));
    }

    @Test
    public void closingTheFinishOpensTheFollowUpOnce() {
        calibrate();
        tap(page.resultDialog, R.id.buttonfixdialog);
        controller.pause().resume();
        idle();
        tap(fragment(FixFinishDialog.class), R.id.btnclose);
        DialogHelper helper = fragment(DialogHelper.class);
        assertFalse(helper.isCancelable());
        tap(helper, R.id.btnhelper);
        assertTrue(page.prefs.getBoolean("key3", false));
        assertNull(fragment(DialogHelper.class));

        // With key3 stored, a second finish dialog closes without opening the follow-up again.
        FixFinishDialog again = new FixFinishDialog();
        again.show(activity.getFragmentManager(), "again");
        idle();
        tap(again, R.id.btnclose);
        assertNull(fragment(DialogHelper.class));
    }

    @Test
    public void closingNoErrorsShowsItsInterstitial() {
        storeFixBefore();
        calibrate();
        NoErrorsDialog noErrors = fragment(NoErrorsDialog.class);
        InterstitialAd interstitial = InterstitialAd.last;
        // The no-errors path makes its own interstitial, separate from the page's interstitialAd,
        // and closing the dialog shows that one.
        assertNotSame(page.interstitialAd, interstitial);
        tap(noErrors, R.id.btnclosefinal);
        assertTrue(interstitial.shown);
        assertNull(fragment(NoErrorsDialog.class));
    }
}
