package com.a.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the animation library's composer, under the name the app uses: plays its
 * technique on a view with android.animation.
 */
public class d_2 {
    private final b_2 technique;
    private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
    /** The duration in ms. */
    public long c = 1000;

    d_2(b_2 technique) {
        this.technique = technique;
    }

    /** Adds a listener. */
    public d_2 a(Animator.AnimatorListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Plays the technique on the view. BounceIn scales it up from small with a bounce while it fades in. */
    public void a(View view) {
        AnimatorSet set = new AnimatorSet();
        switch (technique) {
            case BounceIn:
                set.playTogether(
                        ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                        ObjectAnimator.ofFloat(view, "scaleX", 0.3f, 1.05f, 0.9f, 1),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1.05f, 0.9f, 1));
                break;
        }
        set.setDuration(c);
        for (Animator.AnimatorListener listener : listeners) {
            set.addListener(listener);
        }
        set.start();
    }
}
