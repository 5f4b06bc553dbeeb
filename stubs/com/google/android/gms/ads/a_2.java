package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener: subclasses override the events they want.
 */
public abstract class a_2 {
	/** The ad has loaded. */
	public void a() {
	}
}
