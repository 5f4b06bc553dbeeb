package com.SolraFen.puzzle.kids.activity;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener
{
    final SlidePuzzleActivity activity;

    AdClosedListener(SlidePuzzleActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Shows the game screen's interstitial once it has loaded.
     */
    public void onAdLoaded()
    {
        if (activity.interstitialAd.isLoaded())
            activity.interstitialAd.show();
    }
}
