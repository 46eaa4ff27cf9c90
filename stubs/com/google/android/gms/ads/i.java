package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad, under the name the app uses. Nothing is fetched or
 * shown: a loaded interstitial opens and closes at once. It keeps what it was asked, and the
 * last one made, where a run can read them.
 */
public class i {
    /** The interstitial made last. */
    public static i last;
    public boolean loaded;
    public boolean shown;
    private a_2 listener;

    public i(Context context) {
        last = this;
    }

    /** Sets the ad unit id; no ad service is reached, so it goes unused. */
    public void a(String unitId) {
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(d_2 request) {
        loaded = true;
    }

    /** Shows the loaded ad, which closes at once. */
    public void a() {
        if (!loaded) {
            return;
        }
        shown = true;
        if (listener != null) {
            listener.a();
        }
    }
}
