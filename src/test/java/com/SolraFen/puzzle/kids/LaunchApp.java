/*
 * Robolectric smoke run of the app's start: it builds the launcher activity named by the package
 * manager's launch intent, lets the splash delay pass on the main looper, builds whatever activity
 * the splash started and prints every visible text in its view tree.
 */
package com.SolraFen.puzzle.kids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a user would, with Robolectric as the host: the launcher activity from the
 * manifest, past the splash, then prints the texts of the screen that it opens.
 * Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Test
	public void launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("Started " + splash.getClass().getSimpleName());
		// Three seconds covers the splash's two-second delayed message.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// The intent the splash started is only recorded, not run, so the next screen has to be
		// built by hand.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		System.out.println("Splash finished: " + splash.isFinishing() + "; now showing "
				+ screen.getClass().getSimpleName() + ":");
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Depth first over the tree; buttons count too, since they are TextViews.
		if (view instanceof TextView && view.isShown())
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
