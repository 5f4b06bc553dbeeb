/*
 * Unlike the SDK, the context and request are ignored, the ad unit id is stored but never checked,
 * and every load succeeds.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial: it reaches no ad network. A request loads at once, on
 * the main thread's next turn, and then calls the listener's onAdLoaded(); showing draws nothing.
 */
public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad, which is used up by it. */
	public void show() {
		// The SDK's show() opens a full-screen ad and reports opening and closing to the listener;
		// here nothing appears and no listener call is made.
		loaded = false;
	}
}
