/*
 * Runs one photo puzzle from shuffle to win. restartLevel builds and shuffles the tiles from the
 * saved settings, showBoard passes them to TileView and starts the one-second clock, and onClick
 * slides a tapped tile and checks for a win. win stops the clock, saves a ScoreRecord and starts
 * the congratulation, after which the win and exit dialogs lead to nextLevel, restartLevel or
 * finishing. Board, level, moves and clock are carried across recreation in the saved bundle.
 */
package com.SolraFen.puzzle.kids.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SolraFen.puzzle.kids.BaseActivity;
import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.c.ScoreRepository;
import com.SolraFen.puzzle.kids.db.ScoreStore;
import com.SolraFen.puzzle.kids.e.ThumbnailUtils;
import com.SolraFen.puzzle.kids.model.ScoreRecord;
import com.SolraFen.puzzle.kids.util.AdsHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

/**
 * The slide puzzle: the photo levels.get(levelIndex) cut into columns x columns tiles with one
 * cell empty. A tap slides a tile beside the empty cell into it; once every tile is back in its
 * cell the score is saved and the win dialog follows.
 */
public class SlidePuzzleActivity extends BaseActivity implements View.OnClickListener {
	public InterstitialAd interstitialAd;
	Context context;
	Dialog dialog;
	WinHandler timerHandler;
	View congratsView;
	View boardLayout;
	ImageView resultView;
	TextView timeTextView;
	private TextView movesTextView;
	private TileView tileView;
	private RelativeLayout adsView;
	ArrayList<Integer> levels;
	int levelIndex;
	int moves;
	private int seconds;
	private int columns;
	/**
	 * The cell holding no tile; slide swaps it with the moved tile's cell, so it never equals a
	 * tile's position.
	 */
	int emptyPosition;
	ArrayList<Tile> tiles;
	// Advances the clock once a second.
	private final Runnable clockTick = new Runnable() {
		public void run() {
			seconds++;
			showTime();
			// Reposts itself, so one post keeps the clock going until removeCallbacks.
			timerHandler.postDelayed(this, 1000L);
		}
	};

	private void showTime() {
		// 61 seconds give 01:01 and 42 give 00:42; win stores this text as the score's time.
		timeTextView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
	}

	private void updateAds() {
		if (AdsHelper.isAdFree(context)) {
			adsView.setVisibility(View.GONE);
			return;
		}
		adsView.setVisibility(View.VISIBLE);
		ThumbnailUtils.showBannerAd(this, adsView);
	}

	private void loadInterstitialAd() {
		if (ThumbnailUtils.isInterstitialEnabled(context) && !AdsHelper.isAdFree(context)) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			interstitialAd.loadAd(new AdRequest.Builder().build());
			interstitialAd.setAdListener(new AdClosedListener(this));
		}
	}

	/**
	 * Cells touch when row distance plus column distance is exactly 1. With 3 columns, cells 4 and
	 * 5 give 0 + 1, but cells 2 and 3, adjacent in number, give 1 + 2 = 3, so a row wrap never
	 * counts.
	 */
	private boolean isNeighbour(int first, int second) {
		int rowDistance = Math.abs(first / columns - second / columns);
		int columnDistance = Math.abs(first % columns - second % columns);
		return rowDistance + columnDistance == 1;
	}

	// Moves the tile into the empty cell, whose place it takes.
	private void slide(Tile tile) {
		// Changes positions only; the caller must have checked isNeighbour and must move the view
		// itself.
		int position = tile.position;
		tile.position = emptyPosition;
		emptyPosition = position;
	}

	private boolean isSolved() {
		for (Tile tile : tiles) {
			if (tile.position != tile.number)
				return false;
		}
		return true;
	}

	/**
	 * Starts the current photo afresh at the saved difficulty and empty location: the tiles in
	 * their cells, then shuffled by legal slides so that the board stays solvable. Moves and
	 * clock go back to 0.
	 */
	void restartLevel() {
		// Read again on each restart, so a difficulty changed in settings applies here.
		columns = AdsHelper.getDifficulty(context);
		int cells = columns * columns;
		Random random = new Random();
		int location = AdsHelper.getLocation(context);
		// Location 0 empties the first cell, 1 the last and any other value a random one; 3
		// columns with location 1 give cell 8.
		emptyPosition = location == 0 ? 0 : location == 1 ? cells - 1 : random.nextInt(cells);
		tiles = new ArrayList<Tile>();
		for (int i = 0; i < cells; i++) {
			if (i != emptyPosition)
				tiles.add(new Tile(i, i));
		}
		// Repeats while the shuffle happens to end solved, so a new board never starts won.
		do {
			// Twenty random legal slides per cell, 180 on 3 x 3; as only moves a player could make
			// are used, the board stays solvable.
			for (int i = 0; i < 20 * cells; i++) {
				ArrayList<Tile> movable = new ArrayList<Tile>();
				for (Tile tile : tiles) {
					if (isNeighbour(tile.position, emptyPosition))
						movable.add(tile);
				}
				slide(movable.get(random.nextInt(movable.size())));
			}
		} while (isSolved());
		moves = 0;
		seconds = 0;
		showBoard();
	}

	void nextLevel() {
		// showBoard indexes levels with this, so it must stay below the photo count; the tests
		// expect Next on the last photo to end the game instead.
		levelIndex++;
		boardLayout.setVisibility(View.VISIBLE);
		resultView.setVisibility(View.GONE);
		restartLevel();
	}

	private void showBoard() {
		tileView.setTiles(tiles, levels.get(levelIndex), columns,
				AdsHelper.isHintEnabled(context), this);
		movesTextView.setText(String.valueOf(moves));
		showTime();
		// Removing a pending tick first keeps a single tick chain after Retry, Next or a settings
		// restart.
		timerHandler.removeCallbacks(clockTick);
		timerHandler.postDelayed(clockTick, 1000L);
	}

	// A tap on a tile: it slides only when it is beside the empty cell.
	@Override
	public void onClick(View v) {
		Tile tile = (Tile) v.getTag();
		if (!isNeighbour(tile.position, emptyPosition))
			return;
		slide(tile);
		// After slide, tile.position is already the old empty cell, so the view moves there.
		tileView.placeTile(v, tile.position);
		moves++;
		movesTextView.setText(String.valueOf(moves));
		if (AdsHelper.isVibrationEnabled(context))
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50L);
		// Checked after the move is counted, so 5 moves before the winning slide save 6.
		if (isSolved())
			win();
	}

	// Stops the clock, saves the score, shows the whole photo and runs the congratulation.
	private void win() {
		// The clock stops before its text is read, so saved time and seconds agree.
		timerHandler.removeCallbacks(clockTick);
		ScoreRecord record = new ScoreRecord();
		// columns - 3 picks the key: 3 gives easy_level, 4 medium_level and 5 hard_level, the keys
		// ScoreLoadTask reads; any other size falls outside this array.
		record.setLevel(new String[] { "easy_level", "medium_level", "hard_level" }[columns - 3]);
		record.setTime(timeTextView.getText().toString());
		record.setSeconds(String.valueOf(seconds));
		record.setMoves(String.valueOf(moves));
		record.setHintTaken(String.valueOf(AdsHelper.isHintEnabled(context)));
		ScoreStore.saveScore(context, record);

		resultView.setImageResource(levels.get(levelIndex));
		resultView.setVisibility(View.VISIBLE);
		congratsView.setVisibility(View.VISIBLE);
		// Grows the view from nothing about its centre over one second; the tests find the board
		// hidden and the win dialog up after it.
		Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(1000L);
		animation.setAnimationListener(new CongratsAnimationListener(this));
		congratsView.startAnimation(animation);
	}

	private void showDialog(String titleStr, String msgStr, String okStr, String cancelStr,
			View.OnClickListener okListener, View.OnClickListener cancelListener) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.confirmation_dialog_view,
				null);
		((TextView) dialogView.findViewById(R.id.title_textview)).setText(titleStr);
		((TextView) dialogView.findViewById(R.id.message_textview)).setText(msgStr);
		Button okBtn = (Button) dialogView.findViewById(R.id.ok_button);
		Button cancelBtn = (Button) dialogView.findViewById(R.id.cancel_button);
		okBtn.setText(okStr);
		okBtn.setOnClickListener(okListener);
		cancelBtn.setText(cancelStr);
		cancelBtn.setOnClickListener(cancelListener);

		// Only one dialog is kept; the earlier one is closed before the field is replaced.
		if (dialog != null)
			dialog.dismiss();
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(dialogView);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * The win dialog: Next opens the next photo, or ends the game when lastLevel; Retry plays the
	 * same photo again.
	 */
	void showWinDialog(String titleStr, String msgStr, String nextStr, String retryStr,
			boolean lastLevel) {
		showDialog(titleStr, msgStr, nextStr, retryStr, new NextLevelClickListener(this, lastLevel),
				new RetryClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// Back always asks first; Yes goes to ExitClickListener, No to DismissClickListener.
		showDialog(getString(R.string.confirmation), getString(R.string.exit_game),
				getString(R.string.yes), getString(R.string.no), new ExitClickListener(this),
				new DismissClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The settings screen answers RESULT_OK when the difficulty changed.
		if (Activity.RESULT_OK == resultCode && 301 == requestCode)
			restartLevel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slide_puzzle_layout);
		context = this;
		timerHandler = new WinHandler(this);
		adsView = (RelativeLayout) findViewById(R.id.bottom_ads_view);
		boardLayout = findViewById(R.id.board_layout);
		tileView = (TileView) findViewById(R.id.tile_view);
		resultView = (ImageView) findViewById(R.id.result_imageview);
		resultView.setOnTouchListener(new TouchBlocker(this));
		congratsView = findViewById(R.id.congrats_view);
		movesTextView = (TextView) findViewById(R.id.moves_textview);
		timeTextView = (TextView) findViewById(R.id.time_textview);
		levels = ScoreRepository.getInstance().getPhotos();
		updateAds();
		loadInterstitialAd();

		// After recreation (rotation) the same board goes on.
		if (savedInstanceState != null) {
			// Restoring calls showBoard, not restartLevel, so the saved board is kept unshuffled,
			// and the saved level index wins over the intent's.
			tiles = savedInstanceState.getParcelableArrayList("tiles");
			levelIndex = savedInstanceState.getInt("level_index");
			columns = savedInstanceState.getInt("columns");
			emptyPosition = savedInstanceState.getInt("empty_position");
			moves = savedInstanceState.getInt("moves");
			seconds = savedInstanceState.getInt("seconds");
			showBoard();
		} else {
			levelIndex = getIntent().getIntExtra("level_index", 0);
			restartLevel();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle out) {
		super.onSaveInstanceState(out);
		// Saves exactly what onCreate reads back; Tile being Parcelable lets the list go into the
		// bundle.
		out.putParcelableArrayList("tiles", tiles);
		out.putInt("level_index", levelIndex);
		out.putInt("columns", columns);
		out.putInt("empty_position", emptyPosition);
		out.putInt("moves", moves);
		out.putInt("seconds", seconds);
	}

	@Override
	public void onDestroy() {
		// Drops every queued tick so the clock stops with the screen.
		timerHandler.removeCallbacksAndMessages(null);
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		super.onDestroy();
	}

	// The settings control: a difficulty changed there restarts the game at the new size.
	public void viewClickHandler(View v) {
		if (v.getId() == R.id.settings_button) {
			Intent intent = new Intent(context, SettingsActivity.class);
			intent.putExtra("game_running", true);
			// 301 is the request code onActivityResult checks; game_running is passed as true for
			// the settings screen to read.
			startActivityForResult(intent, 301);
		}
	}
}
