package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request. No ad service is reached.
 */
public class AdRequest {
    /** Stand-in for the ad request builder. */
    public static class Builder {
        /** Builds the request. */
        public AdRequest build() {
            // Carries nothing, unlike the SDK's request.
            return new AdRequest();
        }
    }
}
