package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request, under the name the app uses. No ad service is reached.
 */
public class d_2 {
}
