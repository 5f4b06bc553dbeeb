/*
 * Ad callback for the settings screen's interstitial: it waits for loading to finish, then shows
 * the ad, checking isLoaded first so show only runs on a ready ad.
 */
package com.SolraFen.puzzle.kids.activity;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener
{
    final SettingsActivity activity;

    InterstitialAdListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Shows the settings screen's interstitial once it has loaded.
     */
    public void onAdLoaded()
    {
        if (activity.interstitialAd.isLoaded())
            activity.interstitialAd.show();
    }
}
