package com.SolraFen.puzzle.kids.activity;

import com.google.android.gms.ads.a_2;

class InterstitialAdListener extends a_2
{
    final SettingsActivity activity;

    InterstitialAdListener(SettingsActivity paramSettingsActivity)
    {
        activity = paramSettingsActivity;
    }

    /**
     * Shows the settings screen's interstitial once it has loaded.
     */
    public void a()
    {
        if (activity.interstitialAd.a())
            activity.interstitialAd.b();
    }
}
