/*
 * Robolectric tests of SettingsActivity: toggles, the location and difficulty dialogs,
 * confirmation of a difficulty change during a game, share and help intents, and ads. Each choice
 * is checked both as stored through AdsHelper and as shown on screen. Setup sets difficulty 3,
 * shown as "Easy", so a later change can be told apart from it. Dialogs are reached through the
 * latest one Robolectric created, so each tap must follow the click that opened its dialog.
 */
package com.SolraFen.puzzle.kids.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.SolraFen.puzzle.kids.PhotoPuzzleApplication;
import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.util.AdsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void easyDifficulty() {
		AdsHelper.setDifficulty(app, 3);
	}

	/**
	 * With "game_running" true a difficulty choice asks for confirmation first; the controller is
	 * returned so a test can recreate the screen.
	 */
	private static ActivityController<SettingsActivity> settings(boolean gameRunning) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
				.putExtra("game_running", gameRunning);
		return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * When a choice opens a second dialog, as the confirmation does, the next tap goes to that
	 * one.
	 */
	private static void tap(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	@Test
	public void togglesSaveAndShowTheirValue() {
		SettingsActivity settings = settings(false).get();
		// The row and its checkbox both toggle; sound starts on, so the first click turns it off
		// and the second turns it back on.
		settings.findViewById(R.id.sound_layout).performClick();
		assertFalse(AdsHelper.isSoundEnabled(app));
		assertFalse(((CheckBox) settings.findViewById(R.id.sound_checkbox)).isChecked());
		settings.findViewById(R.id.sound_checkbox).performClick();
		assertTrue(AdsHelper.isSoundEnabled(app));
		assertTrue(((CheckBox) settings.findViewById(R.id.sound_checkbox)).isChecked());

		settings.findViewById(R.id.vibration_checkbox).performClick();
		assertFalse(AdsHelper.isVibrationEnabled(app));
		assertFalse(((CheckBox) settings.findViewById(R.id.vibration_checkbox)).isChecked());

		// Hint starts off, so one click on its row turns it on.
		settings.findViewById(R.id.show_hint_layout).performClick();
		assertTrue(AdsHelper.isHintEnabled(app));
		assertTrue(((CheckBox) settings.findViewById(R.id.show_hint_checkbox)).isChecked());
	}

	@Test
	public void dialogsSaveTheirChoiceAndBackReportsTheChange() {
		ActivityController<SettingsActivity> controller = settings(false);
		SettingsActivity settings = controller.get();
		assertEquals("Easy", text(settings, R.id.difficulty_selected_textview));
		settings.findViewById(R.id.empty_location_layout).performClick();
		tap(R.id.random_radiobutton);
		assertEquals(2, AdsHelper.getLocation(app));
		assertEquals("Random cell", text(settings, R.id.choose_location_textview));

		settings.findViewById(R.id.difficulty_layout).performClick();
		// With no game running a difficulty is stored at once, 5 for Hard, and the dialog closes.
		tap(R.id.hard);
		assertEquals(5, AdsHelper.getDifficulty(app));
		assertEquals("Hard", text(settings, R.id.difficulty_selected_textview));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A rotation after the change keeps the difficulty the screen opened with.
		settings = controller.recreate().get();
		// The difficulty is now 5 against the 3 the screen opened with, so back gives RESULT_OK;
		// with no change, as in the next test, it gives RESULT_CANCELED.
		settings.onBackPressed();
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void difficultyDialogComesBackAfterRecreationAndBackKeyClosesIt() {
		ActivityController<SettingsActivity> controller = settings(false);
		controller.get().findViewById(R.id.difficulty_layout).performClick();
		// Recreating while the dialog is open shows it again with the stored difficulty, Easy,
		// checked.
		controller.recreate();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(((RadioButton) dialog.findViewById(R.id.easy_radiobutton)).isChecked());

		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());
		// A dialog's dismiss handling runs from a posted message, so the looper is idled before
		// difficultyDialogShown is checked.
		ShadowLooper.idleMainLooper();
		assertFalse(controller.get().difficultyDialogShown);

		controller.get().onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
	}

	@Test
	public void duringAGameANewDifficultyNeedsConfirmation() {
		SettingsActivity settings = settings(true).get();
		settings.findViewById(R.id.difficulty_layout).performClick();
		// Checking a radio button and then cancel stores nothing; the difficulty stays 3.
		tap(R.id.medium_radiobutton);
		tap(R.id.cancel_button);
		assertEquals(3, AdsHelper.getDifficulty(app));

		settings.findViewById(R.id.difficulty_layout).performClick();
		// Here the choice goes through a "Confirmation" dialog, and the difficulty changes once
		// its ok button is tapped.
		tap(R.id.medium);
		assertEquals("Confirmation", ((TextView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.title_textview)).getText());
		tap(R.id.ok_button);
		assertEquals(4, AdsHelper.getDifficulty(app));
		assertEquals("Medium", text(settings, R.id.difficulty_selected_textview));
	}

	@Test
	public void shareSendsTheShareTextThroughAChooserAndHelpOpensTheStore() {
		SettingsActivity settings = settings(false).get();
		settings.findViewById(R.id.share_layout).performClick();
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, whose text is the app's share text ending in the
		// app's store id.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(PhotoPuzzleApplication.getShareText(), send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.SolraFen.puzzle.kids"));

		settings.findViewById(R.id.help_layout).performClick();
		assertEquals("market://details?id=com.SolraFen.puzzle.kids",
				shadowOf(settings).getNextStartedActivity().getDataString());
	}

	@Test
	public void adsShowUnlessAdFree() {
		SettingsActivity settings = settings(false).get();
		// Idling runs the stub interstitial's posted load; the banner is then the one child of the
		// bottom ad area.
		ShadowLooper.idleMainLooper();
		assertEquals(1, ((ViewGroup) settings.findViewById(R.id.bottom_ads_view)).getChildCount());
		// The interstitial loaded and InterstitialAdListener showed it, which used it up.
		assertFalse(settings.interstitialAd.isLoaded());

		// commit() writes the ad-free flag at once, so the next screen built reads it, hides the
		// banner area and creates no interstitial.
		app.getSharedPreferences("settings", 0).edit().putBoolean("ad_free", true).commit();
		settings = settings(false).get();
		assertEquals(View.GONE, settings.findViewById(R.id.bottom_ads_view).getVisibility());
		assertNull(settings.interstitialAd);
	}
}
