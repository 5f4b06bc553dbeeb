/*
 * Static helpers the screens share: the screen width in pixels, a photo resource decoded and
 * scaled to a given size, a new banner added to an ad container, and the interstitial switch read
 * from a boolean resource.
 */
package com.SolraFen.puzzle.kids.e;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RelativeLayout;

import com.SolraFen.puzzle.kids.R;
import com.google.android.gms.ads.AdView;

/**
 * Screen, photo and ad helpers shared by the screens.
 */
public class ThumbnailUtils {
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * The photo resource scaled to width x height, or null when it cannot be decoded.
	 */
	public static Bitmap loadThumbnail(Context context, int photoId, int width, int height) {
		Bitmap photo = BitmapFactory.decodeResource(context.getResources(), photoId);
		// The full photo is decoded first, then scaled with filtering to exactly the size asked
		// for, so its aspect ratio can change.
		return photo == null ? null : Bitmap.createScaledBitmap(photo, width, height, true);
	}

	/**
	 * Places a banner in the screen's ad area.
	 */
	public static void showBannerAd(Activity activity, RelativeLayout container) {
		container.addView(new AdView(activity));
	}

	public static boolean isInterstitialEnabled(Context context) {
		return context.getResources().getBoolean(R.bool.interstitial_enabled);
	}
}
