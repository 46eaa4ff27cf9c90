package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener base.
 */
public class AdListener {
    /** Told when a shown interstitial closes. */
    public void onAdClosed() {
    }
}
