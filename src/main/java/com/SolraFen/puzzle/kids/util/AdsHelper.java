/*
 * Reads and writes single keys in the private settings preferences file; each getter supplies the
 * default used before anything was saved, and each setter writes one key with apply.
 */
package com.SolraFen.puzzle.kids.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved preferences: ad-free, difficulty (3, 4 or 5 columns), empty cell location (0
 * first cell, 1 last cell, 2 random) and the sound, vibration and hint toggles.
 */
public class AdsHelper {
	private static SharedPreferences preferences(Context context) {
		// Every method opens the same file by name, so all screens share these values.
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/**
	 * Nothing in the app sets this: it stays false unless the preference is written elsewhere.
	 */
	public static boolean isAdFree(Context context) {
		return preferences(context).getBoolean("ad_free", false);
	}

	public static int getDifficulty(Context context) {
		// 3 columns unless saved; the value is not range-checked here, while the puzzle's win
		// needs 3, 4 or 5.
		return preferences(context).getInt("difficulty", 3);
	}

	public static void setDifficulty(Context context, int difficulty) {
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// later getter already sees the new value.
		preferences(context).edit().putInt("difficulty", difficulty).apply();
	}

	public static int getLocation(Context context) {
		// Defaults to 1, the last cell.
		return preferences(context).getInt("location", 1);
	}

	public static void setLocation(Context context, int location) {
		preferences(context).edit().putInt("location", location).apply();
	}

	public static boolean isSoundEnabled(Context context) {
		return preferences(context).getBoolean("sound", true);
	}

	public static void setSoundEnabled(Context context, boolean enabled) {
		preferences(context).edit().putBoolean("sound", enabled).apply();
	}

	public static boolean isVibrationEnabled(Context context) {
		return preferences(context).getBoolean("vibration", true);
	}

	public static void setVibrationEnabled(Context context, boolean enabled) {
		preferences(context).edit().putBoolean("vibration", enabled).apply();
	}

	public static boolean isHintEnabled(Context context) {
		return preferences(context).getBoolean("hint", false);
	}

	public static void setHintEnabled(Context context, boolean enabled) {
		preferences(context).edit().putBoolean("hint", enabled).apply();
	}
}
