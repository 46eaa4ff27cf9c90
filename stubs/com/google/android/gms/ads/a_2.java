package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener base, under the name the app uses.
 */
public class a_2 {
    /** Told when a shown interstitial closes. */
    public void a() {
    }
}
