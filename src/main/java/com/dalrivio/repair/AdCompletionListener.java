package com.dalrivio.repair;

/**
 * Links the ad callback to the fragment through the adCompleted flag.
 */
final class  AdCompletionListener extends com.google.android.gms.ads.a_2 {
    final CalibrationFragment owner;

    AdCompletionListener(CalibrationFragment fragment)
    {
        super();
        owner = fragment;
    }
    @Override
    public final void a()
    {
        // The fragment acts on this flag in its next onResume.
        owner.adCompleted = true;
    }
}
