package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: a blank area the size of the banner. Nothing is
 * fetched; it keeps whether a banner was requested.
 */
public class AdView extends View {
    public boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner. */
    public void loadAd(AdRequest request) {
        // Only sets the flag; the SDK fetches a banner.
        loaded = true;
    }
}
