/*
 * Sets the owning CalibrationFragment's adCompleted flag when the interstitial ad closes, so its
 * onResume can react.
 */
package com.dalrivio.repair;

import com.google.android.gms.ads.AdListener;

final class AdCompletionListener extends AdListener {
    final CalibrationFragment owner;

    AdCompletionListener(CalibrationFragment fragment)
    {
        super();
        owner = fragment;
    }
    @Override
    public final void onAdClosed()
    {
        owner.adCompleted = true;
    }
}
