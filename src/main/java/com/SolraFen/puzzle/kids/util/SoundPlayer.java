/*
 * Keeps at most one MediaPlayer in a static field: play stops and releases the previous one before
 * creating the next, and stop releases it and clears the field, so it can be called at any time.
 */
package com.SolraFen.puzzle.kids.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * Plays one sound at a time.
 */
public class SoundPlayer {
	private static MediaPlayer player;

	/**
	 * Stops any sound still playing, then plays the raw resource on the given stream (for example
	 * AudioManager.STREAM_MUSIC). Nothing plays when the resource cannot be opened.
	 */
	public static void play(Context context, int rawId, int streamType, boolean looping) {
		stop();
		player = MediaPlayer.create(context, rawId,
				new AudioAttributes.Builder().setLegacyStreamType(streamType).build(), 0);
		if (player != null) {
			player.setLooping(looping);
			player.start();
		}
	}

	public static void stop() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
