package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request builder.
 */
public class f {
	/** Builds the request. */
	public d a() {
		return new d();
	}
}
