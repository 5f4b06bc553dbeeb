/*
 * The SDK's AdView is a ViewGroup with setAdSize and loadAd; this plain View has neither.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner: it takes the banner's place in a screen's ad area and draws
 * nothing, as no ad network is reached.
 */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}
}
