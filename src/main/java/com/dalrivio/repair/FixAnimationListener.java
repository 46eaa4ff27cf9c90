/*
 * Repairs the problem images in randomSteps order as a chain. Each end paints one image, advances
 * the fragment's listIndex and asks for the next, so listIndex must start at a valid index into
 * randomSteps.
 */
package com.dalrivio.repair;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.dalrivio.repair.tool.R;

/**
 * Hears each problem image bounce in during a fix, shows it fine and fixes the next one. After
 * the last it stores "key1" and shows the interstitial, whose close reaches AdCompletionListener.
 */
final class FixAnimationListener extends AnimatorListenerAdapter {
    final CalibrationFragment owner;

    FixAnimationListener(CalibrationFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((ImageView) owner.counterImages.get((int) owner.randomSteps.get(owner.listIndex)))
                .setImageResource(R.drawable.fine);
        // With randomSteps holding 5 and 17, the ends paint image 5 and then image 17, which
        // leaves listIndex at 2 and takes the else branch.
        owner.listIndex++;
        if (owner.listIndex < owner.randomSteps.size()) {
            owner.showFixingProblems();
        } else {
            owner.prefs.edit().putBoolean("key1", true).apply();
            owner.interstitialAd.show();
        }
    }
}
