/*
 * Runs the calibration counter as a chain of animations that share the CalibrationFragment's
 * fields. Each time one image's animation ends, this listener paints that image, moves
 * currentIndex on and asks the fragment to animate the next, so currentIndex must name the image
 * that just finished. The chain stops early once the page has no activity. At the end it branches
 * on hasSavedProgress, and it wires the result dialog's two buttons back into the fragment.
 */
package com.dalrivio.repair;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.dalrivio.repair.tool.R;

import dialogs.NoErrorsDialog;
import dialogs.ResultDialog;

/**
 * Hears each counter image bounce in, shows its result and animates the next one. After the
 * last image it shows NoErrorsDialog when a fix was saved before, else ResultDialog.
 */
final class CounterAnimationListener extends AnimatorListenerAdapter {
    final CalibrationFragment owner;

    CounterAnimationListener(CalibrationFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A page that was created again (rotation, say) carries on; this one's run ends here.
        // A page whose view alone was created again goes on over its new images.
        if (owner.getActivity() == null) {
            return;
        }
        // An index drawn into randomSteps is a problem, unless a fix was saved before.
        boolean problem = !owner.hasSavedProgress && owner.randomSteps.contains(owner.currentIndex);
        ((ImageView) owner.counterImages.get(owner.currentIndex))
                .setImageResource(problem ? R.drawable.problem : R.drawable.fine);
        // The index moves on before the bound check, so after the last of 120 images currentIndex
        // equals 120, which is how the tests tell that a run has finished.
        owner.currentIndex++;
        if (owner.currentIndex < owner.counterImages.size()) {
            owner.animateCurrentImage();
        } else if (owner.hasSavedProgress) {
            owner.noErrorsDialog = new NoErrorsDialog();
            owner.noErrorsDialog.show(owner.getFragmentManager(), "dialogue no errors");
        } else {
            owner.resultDialog = new ResultDialog();
            // Choosing fix hands over to showFixingProblems, and from there FixAnimationListener
            // takes over the chain.
            owner.resultDialog.fixListener = owner::showFixingProblems;
            // Cancel ends the run: the images go back to neutral and the calibrate button starts
            // a new run.
            owner.resultDialog.cancelListener = () -> {
                for (Object image : owner.counterImages) {
                    ((ImageView) image).setImageResource(R.drawable.neutral);
                }
                owner.calibrationRequested = false;
            };
            owner.resultDialog.show(owner.getFragmentManager(), "dialogue result");
        }
    }
}
