package com.SolraFen.puzzle.kids.activity;

import com.google.android.gms.ads.a_2;

class AdClosedListener extends a_2
{
    final SlidePuzzleActivity activity;

    AdClosedListener(SlidePuzzleActivity paramSlidePuzzleActivity)
    {
        activity = paramSlidePuzzleActivity;
    }

    /**
     * Calls b() on the activity's interstitialAd only when a() returns true.
     */
    public void a()
    {
        if (activity.interstitialAd.a())
            activity.interstitialAd.b();
    }
}
