package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad. Nothing is fetched or
 * shown: a loaded interstitial opens and closes at once. It keeps what it was asked, and the
 * last one made, where a run can read them.
 */
public class InterstitialAd {
    /** The interstitial made last. */
    public static InterstitialAd last;
    public boolean loaded;
    public boolean shown;
    private AdListener listener;

    public InterstitialAd(Context context) {
        last = this;
    }

    /** Sets the ad unit id; no ad service is reached, so it goes unused. */
    public void setAdUnitId(String unitId) {
    }

    /** Sets the listener. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    /** Shows the loaded ad, which closes at once. */
    public void show() {
        if (!loaded) {
            return;
        }
        shown = true;
        if (listener != null) {
            // Fires inside show(), before it returns; the SDK calls this only after the user
            // dismisses the ad.
            listener.onAdClosed();
        }
    }
}
