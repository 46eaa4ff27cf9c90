package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request builder, under the name the app uses.
 */
public class e_2 {
    /** Builds the request. */
    public d_2 a() {
        return new d_2();
    }
}
