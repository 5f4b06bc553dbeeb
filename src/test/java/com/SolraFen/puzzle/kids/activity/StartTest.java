/*
 * Robolectric tests of the start screens: the splash opens HomeActivity only after a delay longer
 * than one second and at most three, then finishes, and each home row starts its own screen.
 */
package com.SolraFen.puzzle.kids.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.SolraFen.puzzle.kids.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashOpensHomeAfterItsDelay() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(null, shadowOf(splash).getNextStartedActivity());

		// idleMainLooper advances the clock, so after these two further seconds three have passed
		// in all.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeLayoutsOpenPhotosScoresAndSettings() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		int[] layouts = { R.id.new_game_layout, R.id.slidepuzzle_scores_layout, R.id.setting_layout };
		Class<?>[] screens = { ChoosePhotosGridActivity.class, ScoreActivity.class,
				SettingsActivity.class };
		for (int i = 0; i < layouts.length; i++) {
			// getNextStartedActivity removes the intent it returns, so each pass checks only the
			// start made by its own click.
			home.findViewById(layouts[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
