package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial, which no registry serves: it reaches no ad network. A
 * request loads at once, on the main thread's next turn, and then calls the listener's a();
 * showing draws nothing.
 */
public class i {
	private String adUnitId;
	private a_2 listener;
	private boolean loaded;

	public i(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads the request. */
	public void a(d request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if (listener != null)
					listener.a();
			}
		});
	}

	/** Sets the listener. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Whether an ad has loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad, which is used up by it. */
	public void b() {
		loaded = false;
	}
}
