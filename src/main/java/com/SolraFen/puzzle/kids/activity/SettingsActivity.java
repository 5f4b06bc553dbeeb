/*
 * Shows the puzzle game's settings screen, where the sound, vibration and hint toggles, the
 * empty-location choice (0 first, 1 last, 2 random) and the difficulty (3 easy, 4 medium, 5 hard)
 * are read from and written straight back through AdsHelper. Taps arrive at viewClickHandler,
 * which either toggles a checkbox or opens one of the custom dialogs. The radio buttons and rows
 * in those dialogs share one click listener, and selecting a value both checks its radio and saves
 * it. All dialogs share one field, so opening one closes any other. Back navigation reports
 * RESULT_OK only when the stored difficulty differs from the baseline taken at first start.
 */
package com.SolraFen.puzzle.kids.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SolraFen.puzzle.kids.BaseActivity;
import com.SolraFen.puzzle.kids.PhotoPuzzleApplication;
import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.util.AdsHelper;
import com.SolraFen.puzzle.kids.e.ThumbnailUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SettingsActivity extends BaseActivity {
	/**
	 * Stays null unless loadInterstitialAd finds interstitials enabled and the app not ad-free.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Set to this activity in onCreate before any helper runs, and cleared in onDestroy; every
	 * AdsHelper call reads and writes settings through it.
	 */
	Context context;
	/**
	 * The one dialog open at a time; each show method dismisses it before building a new one, and
	 * onDestroy dismisses it too.
	 */
	Dialog dialog;
	/**
	 * Null until showEmptyLocationDialog inflates its view; selectLocation dereferences these, so
	 * it may run only after that dialog has been built.
	 */
	private RadioButton firstLocationRadio, lastLocationRadio,
			randomLocationRadio;
	/**
	 * Null until showDifficultyDialog inflates its view; selectDifficulty dereferences these, so
	 * the same ordering rule applies.
	 */
	private RadioButton easyDifficultyRadio, mediumDifficultyRadio,
			hardDifficultyRadio;
	private CheckBox soundCheckBox, vibrationCheckBox, hintCheckBox;
	private TextView locationTextView, difficultyTextView;
	/**
	 * Cached copies of the stored location (0 to 2) and difficulty (3 to 5); each select method
	 * updates both the cache and storage.
	 */
	private int locationOption = 0, difficultyOption = 0;
	/**
	 * Mirrors of the stored toggles, resynced by each refresh method so that the next toggle flips
	 * the stored value rather than a stale one.
	 */
	private boolean soundEnabled, vibrationEnabled, hintEnabled;
	boolean gameRunning, difficultyDialogShown;
	private RelativeLayout bottomAdsView;
	/**
	 * One shared listener, built with this activity, serves every radio button and row in both
	 * option dialogs.
	 */
	private View.OnClickListener clickListener = new SettingsOptionListener(
			this);
	/**
	 * Difficulty at the first start of this screen; onBackPressed compares the stored difficulty
	 * against it.
	 */
	private int initialDifficulty;

	/**
	 * Sends plain text with a subject through ACTION_SEND, wrapped in a chooser so the user picks
	 * the target app each time.
	 */
	private void shareText(final String subject, final String text) {
		final Intent intent = new Intent(Intent.ACTION_SEND);

		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);

		startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
	}

	/**
	 * Inflates the difficulty dialog, rebinds the three difficulty radio fields to it, and
	 * attaches the shared listener to both the radios and their rows, so a tap anywhere on a row
	 * counts.
	 */
	private void showDifficultyDialog(String titleStr, String okStr,
			String cancelStr, String msgStr, boolean singleBtn) {
		View dialogView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.difficulty_custem_dialog, null);

		TextView title = (TextView) dialogView.findViewById(R.id.title_textview);
		title.setText(titleStr);

		easyDifficultyRadio = (RadioButton) dialogView
				.findViewById(R.id.easy_radiobutton);
		mediumDifficultyRadio = (RadioButton) dialogView
				.findViewById(R.id.medium_radiobutton);
		hardDifficultyRadio = (RadioButton) dialogView
				.findViewById(R.id.hard_radiobutton);

		RelativeLayout easyLayout = (RelativeLayout) dialogView
				.findViewById(R.id.easy);
		RelativeLayout mediumLayout = (RelativeLayout) dialogView
				.findViewById(R.id.medium);
		RelativeLayout hardLayout = (RelativeLayout) dialogView
				.findViewById(R.id.hard);

		easyDifficultyRadio.setOnClickListener(clickListener);
		mediumDifficultyRadio.setOnClickListener(clickListener);
		hardDifficultyRadio.setOnClickListener(clickListener);

		easyLayout.setOnClickListener(clickListener);
		mediumLayout.setOnClickListener(clickListener);
		hardLayout.setOnClickListener(clickListener);

		// Runs after the radio fields are bound because it checks the stored level's radio; it
		// also writes that level back to storage.
		initDifficultyOption();

		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

		dialog.setContentView(dialogView);
		// Touching outside does not close it; key presses and dismissal go to the listeners built
		// with this activity.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new DifficultyKeyListener(this));
		dialog.setOnDismissListener(new DifficultyDismissListener(this));

		dialog.show();
	}

	/**
	 * Builds a one- or two-button dialog. With singleBtn, the cancel button is hidden and only
	 * okStr is shown; otherwise both labels are set.
	 */
	final void showConfirmationDialog(String titleStr, String msgStr,
			String okStr, String cancelStr, boolean singleBtn,
			final int difficulty) {
		View dialogView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.confirmation_dialog_view, null);

		TextView title = (TextView) dialogView.findViewById(R.id.title_textview);
		TextView message = (TextView) dialogView
				.findViewById(R.id.message_textview);

		Button okBtn = (Button) dialogView.findViewById(R.id.ok_button);
		Button cancelBtn = (Button) dialogView.findViewById(R.id.cancel_button);

		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

		dialog.setContentView(dialogView);
		dialog.setOnKeyListener(new ConfirmKeyListener(this));
		dialog.setCanceledOnTouchOutside(false);

		title.setText(titleStr);
		message.setText(msgStr);
		if (singleBtn) {
			okBtn.setText(okStr);
			cancelBtn.setVisibility(View.GONE);
		} else {
			okBtn.setText(okStr);
			cancelBtn.setText(cancelStr);
		}
		// The chosen difficulty goes to the OK listener, which saves it on confirmation.
		okBtn.setOnClickListener(new ConfirmOkListener(this, difficulty));

		cancelBtn.setOnClickListener(new ConfirmCancelListener(this));
		dialog.show();
	}

	/**
	 * Inflates the location dialog, rebinds the three location radio fields to it, and wires the
	 * shared listener to each radio and its row.
	 */
	private void showEmptyLocationDialog(String titleStr, String okStr,
			String cancelStr, String msgStr, boolean singleBtn) {
		View dialogView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.empty_location_custem_dialog, null);

		TextView title = (TextView) dialogView.findViewById(R.id.title_textview);

		title.setText(titleStr);

		firstLocationRadio = (RadioButton) dialogView
				.findViewById(R.id.first_radiobutton);
		lastLocationRadio = (RadioButton) dialogView
				.findViewById(R.id.last_radiobutton);
		randomLocationRadio = (RadioButton) dialogView
				.findViewById(R.id.random_radiobutton);

		RelativeLayout firstLayout = (RelativeLayout) dialogView
				.findViewById(R.id.first);
		RelativeLayout lastLayout = (RelativeLayout) dialogView
				.findViewById(R.id.last);
		RelativeLayout randomLayout = (RelativeLayout) dialogView
				.findViewById(R.id.random);
		firstLocationRadio.setOnClickListener(clickListener);
		lastLocationRadio.setOnClickListener(clickListener);
		randomLocationRadio.setOnClickListener(clickListener);
		firstLayout.setOnClickListener(clickListener);
		lastLayout.setOnClickListener(clickListener);
		randomLayout.setOnClickListener(clickListener);
		// As with difficulty, this must follow the radio binding, and it re-saves the stored
		// choice.
		initLocationOption();

		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(false);

		dialog.setOnKeyListener(new EmptyLocationKeyListener(this));
		dialog.show();
	}

	/**
	 * Hides the banner container for ad-free users; otherwise ThumbnailUtils fills it and it is
	 * made visible.
	 */
	private void updateAdVisibility() {
		if (AdsHelper.isAdFree(context)) {
			bottomAdsView.setVisibility(RelativeLayout.GONE);

		} else {
			ThumbnailUtils.showBannerAd(SettingsActivity.this, bottomAdsView);
			bottomAdsView.setVisibility(RelativeLayout.VISIBLE);
		}
	}

	/**
	 * Binds the main screen widgets before anything touches them. The refresh calls then copy
	 * stored values into the checkboxes, the cached flags and the two summary texts.
	 */
	private void initViews() {
		bottomAdsView = (RelativeLayout) findViewById(R.id.bottom_ads_view);

		soundCheckBox = (CheckBox) findViewById(R.id.sound_checkbox);
		vibrationCheckBox = (CheckBox) findViewById(R.id.vibration_checkbox);
		hintCheckBox = (CheckBox) findViewById(R.id.show_hint_checkbox);
		locationTextView = (TextView) findViewById(R.id.choose_location_textview);
		difficultyTextView = (TextView) findViewById(R.id.difficulty_selected_textview);

		loadInterstitialAd();
		updateAdVisibility();

		refreshSoundCheckBox();
		refreshVibrationCheckBox();
		refreshHintCheckBox();
		refreshLocationText();
		refreshDifficultyText();
	}

	private void loadInterstitialAd() {
		// Builds and loads an interstitial only when interstitials are enabled and the user is not
		// ad-free; otherwise interstitialAd stays null.
		if (ThumbnailUtils.isInterstitialEnabled(context) && !AdsHelper.isAdFree(context)) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new InterstitialAdListener(this));
		}
	}

	/**
	 * Opens the publisher search through the market scheme. When no installed app handles that
	 * scheme, ActivityNotFoundException routes it to the web store page for the formatted package
	 * id instead.
	 */
	private void openMarket() {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:ExamplePublisher")));
		} catch (ActivityNotFoundException ex) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(String
							.format("https://play.google.com/store/apps/details?id=%s&hl=en",
									"com.example.puzzle.kids"))));
		}
	}

	/**
	 * Reads the stored location and checks its radio through selectLocation. A stored value
	 * outside 0 to 2 leaves every radio unchecked but still becomes the cached option.
	 */
	private void initLocationOption() {
		locationOption = AdsHelper.getLocation(context);

		if (locationOption == 0) {
			selectLocation(locationOption);
		} else if (1 == locationOption) {
			selectLocation(locationOption);
		} else if (2 == locationOption) {
			selectLocation(locationOption);
		}
	}

	/**
	 * Reads the stored difficulty and checks its radio through selectDifficulty. A value outside 3
	 * to 5 selects nothing but is still cached.
	 */
	private void initDifficultyOption() {
		difficultyOption = AdsHelper.getDifficulty(context);

		if (3 == difficultyOption) {
			selectDifficulty(difficultyOption);
		} else if (4 == difficultyOption) {
			selectDifficulty(difficultyOption);
		} else if (5 == difficultyOption) {
			selectDifficulty(difficultyOption);
		}
	}

	// Toggles the sound option and keeps everything in sync.
	private void toggleSound() {
		// Example: stored true gives soundEnabled true; the flip makes it false, false is saved,
		// and the refresh unchecks the box.
		soundEnabled = !soundEnabled;

		AdsHelper.setSoundEnabled(context, soundEnabled);

		// A tapped CheckBox has already flipped itself, so setting it from storage makes row taps
		// and box taps end in the same state.
		refreshSoundCheckBox();
	}

	/**
	 * Same flip, save and refresh sequence as toggleSound, applied to vibration.
	 */
	private void toggleVibration() {
		vibrationEnabled = !vibrationEnabled;
		AdsHelper.setVibrationEnabled(context, vibrationEnabled);

		refreshVibrationCheckBox();
	}

	private void toggleHint() {

		// Flips the cached hint flag and saves the new value, then syncs the checkbox from
		// storage.
		hintEnabled = !hintEnabled;
		if (hintEnabled) {
			AdsHelper.setHintEnabled(context, true);
		} else {
			AdsHelper.setHintEnabled(context, false);

		}

		refreshHintCheckBox();
	}

	// Opens the store page for this application.
	private void openStorePage() {
		try {
			// The market scheme is tried first; without a handler, the http store URL for this
			// package is opened.
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id="
							+ context.getPackageName())));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ context.getPackageName())));
		}

	}

	/**
	 * Checks the box from storage, then resyncs soundEnabled to the same stored value.
	 */
	protected void refreshSoundCheckBox() {
		if (AdsHelper.isSoundEnabled(context)) {
			soundCheckBox.setChecked(true);
		} else {
			soundCheckBox.setChecked(false);
		}
		soundEnabled = AdsHelper.isSoundEnabled(context);
	}

	/**
	 * Checks only the radio for the given option and clears the other two, then caches and saves
	 * it. An option outside 0 to 2 changes no radio but is still saved.
	 */
	protected void selectLocation(int option) {
		if (option == 0) {
			firstLocationRadio.setChecked(true);
			lastLocationRadio.setChecked(false);
			randomLocationRadio.setChecked(false);
		} else if (option == 1) {
			lastLocationRadio.setChecked(true);
			firstLocationRadio.setChecked(false);
			randomLocationRadio.setChecked(false);
		} else if (option == 2) {
			randomLocationRadio.setChecked(true);
			firstLocationRadio.setChecked(false);
			lastLocationRadio.setChecked(false);
		}
		locationOption = option;
		AdsHelper.setLocation(context, locationOption);
	}

	/**
	 * Checks the box from the stored vibration value, then resyncs vibrationEnabled to match.
	 */
	protected void refreshVibrationCheckBox() {
		if (AdsHelper.isVibrationEnabled(context)) {
			vibrationCheckBox.setChecked(true);
		} else {
			vibrationCheckBox.setChecked(false);
		}
		vibrationEnabled = AdsHelper.isVibrationEnabled(context);
	}

	/**
	 * Checks only the radio for 3, 4 or 5 and clears the others, then caches and saves the option.
	 * Other values change no radio but are saved.
	 */
	protected void selectDifficulty(int option) {
		if (option == 3) {
			easyDifficultyRadio.setChecked(true);
			mediumDifficultyRadio.setChecked(false);
			hardDifficultyRadio.setChecked(false);
		} else if (option == 4) {
			mediumDifficultyRadio.setChecked(true);
			easyDifficultyRadio.setChecked(false);
			hardDifficultyRadio.setChecked(false);
		} else if (option == 5) {
			hardDifficultyRadio.setChecked(true);
			easyDifficultyRadio.setChecked(false);
			mediumDifficultyRadio.setChecked(false);
		}
		difficultyOption = option;
		AdsHelper.setDifficulty(context, difficultyOption);
	}

	/**
	 * Checks the box from the stored hint value, then resyncs hintEnabled to match.
	 */
	protected void refreshHintCheckBox() {
		if (AdsHelper.isHintEnabled(context)) {
			hintCheckBox.setChecked(true);
		} else {
			hintCheckBox.setChecked(false);
		}
		hintEnabled = AdsHelper.isHintEnabled(context);
	}

	/**
	 * Shows the label for the stored location; for a value outside 0 to 2, the text is left as it
	 * was.
	 */
	protected void refreshLocationText() {
		int location = AdsHelper.getLocation(context);
		if (location == 0) {
			locationTextView.setText(getString(R.string.first_location));
		} else if (location == 1) {
			locationTextView.setText(getString(R.string.last_location));
		} else if (location == 2) {
			locationTextView.setText(getString(R.string.random_location));
		}
	}

	/**
	 * Shows the label for the stored difficulty; for a value outside 3 to 5, the text is left
	 * unchanged.
	 */
	protected void refreshDifficultyText() {
		int difficulty = AdsHelper.getDifficulty(context);
		if (difficulty == 3) {
			difficultyTextView.setText(getString(R.string.easy_level));
		} else if (difficulty == 4) {
			difficultyTextView.setText(getString(R.string.medium_level));
		} else if (difficulty == 5) {
			difficultyTextView.setText(getString(R.string.hard_level));
		}
	}

	/**
	 * When the stored difficulty still equals the baseline, default back handling runs. Otherwise
	 * RESULT_OK is set before finishing, so the caller can tell the level changed. Example:
	 * baseline 3, user picks 5, back returns RESULT_OK.
	 */
	@Override
	public void onBackPressed() {
		if (initialDifficulty == AdsHelper.getDifficulty(context)) {
			super.onBackPressed();
		} else {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		// Must be set before initViews, since every helper call passes context.
		context = this;
		Intent intent = getIntent();
		// Without an intent, gameRunning keeps its default of false; a missing extra also gives
		// false.
		if (intent != null) {
			gameRunning = intent.getBooleanExtra(
					"game_running", false);
		}

		initViews();
		// This is read after the views are set up and is the baseline onBackPressed compares
		// against. After recreation the baseline saved from the first start replaces it.
		initialDifficulty = AdsHelper.getDifficulty(context);
		// if screen rotate
		if (savedInstanceState != null) {
			initialDifficulty = savedInstanceState.getInt("initial_difficulty");
			difficultyDialogShown = savedInstanceState
					.getBoolean("difficulty_dialog_shown");
			// Reopens the difficulty dialog only when it had been opened before recreation.
			if (difficultyDialogShown)
				showDifficultyDialog(getString(R.string.difficulti_level), null,
						null, null, false);
		}
	}

	@Override
	public void onDestroy() {
		// Dismisses the shared dialog and drops the ad and widget references before clearing
		// context.
		if (context != null) {

			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			interstitialAd = null;

			firstLocationRadio = null;
			lastLocationRadio = null;
			randomLocationRadio = null;
			easyDifficultyRadio = null;
			mediumDifficultyRadio = null;
			hardDifficultyRadio = null;
			soundCheckBox = null;
			vibrationCheckBox = null;
			hintCheckBox = null;
			locationTextView = null;
			soundCheckBox = null;
			hintCheckBox = null;

			context = null;
			super.onDestroy();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle out) {
		// Whether the difficulty dialog was shown and the baseline difficulty are kept. Other
		// dialogs are not restored after recreation.
		super.onSaveInstanceState(out);
		out.putBoolean("difficulty_dialog_shown",
				difficultyDialogShown);
		out.putInt("initial_difficulty", initialDifficulty);
	}

	// Processes and handles clicks on the screen.
	public void viewClickHandler(View v) {

		// Dispatches on the view id. Each row and its checkbox share one action, so either tap
		// flips the setting once; ids not listed do nothing.
		switch (v.getId()) {
		case R.id.difficulty_layout:
			showDifficultyDialog(getString(R.string.difficulti_level), null,
					null, null, false);
			// Recorded after showing, so onSaveInstanceState can carry it and onCreate can reopen
			// the dialog after recreation.
			difficultyDialogShown = true;
			break;
		case R.id.sound_layout:
			toggleSound();
			break;
		case R.id.sound_checkbox:
			toggleSound();
			break;
		case R.id.vibration_layout:
			toggleVibration();
			break;
		case R.id.vibration_checkbox:
			toggleVibration();
			break;
		case R.id.show_hint_layout:
			toggleHint();
			break;
		case R.id.show_hint_checkbox:
			toggleHint();
			break;
		case R.id.empty_location_layout:
			showEmptyLocationDialog(getString(R.string.empty_location), null,
					null, null, false);
			break;
		case R.id.share_layout:
			shareText(getString(R.string.share_subject),
					PhotoPuzzleApplication.getShareText());
			break;
		case R.id.moreapp_layout:
			openMarket();
			break;
		case R.id.help_layout:
			openStorePage();
			break;

		default:
			break;

		}
	}
}
