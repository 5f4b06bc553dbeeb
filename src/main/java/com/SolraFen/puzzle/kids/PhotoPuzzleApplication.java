/*
 * Stores the running application in a static field when it starts, so that static code such as
 * getShareText can read string resources without being handed a context.
 */
package com.SolraFen.puzzle.kids;

import android.app.Application;

/**
 * The application. It keeps itself so that static helpers can reach the app's resources.
 */
public class PhotoPuzzleApplication extends Application {
	private static PhotoPuzzleApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * The text that the settings screen shares: an invitation with this app's store address.
	 */
	public static String getShareText() {
		return instance.getString(R.string.share_text, instance.getPackageName());
	}
}
