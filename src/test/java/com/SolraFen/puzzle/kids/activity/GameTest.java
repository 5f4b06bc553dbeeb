/*
 * Robolectric tests of the puzzle screen, driven the way a player would: tapping tile views found
 * by their Tile tags, pressing dialog buttons and advancing the main looper so the clock, the tile
 * layout and the win animation run. Most tests start from a 3 x 3 board with the last cell empty,
 * and some from a saved bundle that puts the board one slide from solved.
 */
package com.SolraFen.puzzle.kids.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.db.ScoreStore;
import com.SolraFen.puzzle.kids.model.ScoreRecord;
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

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void easyBoardWithLastCellEmpty() {
		// Every test starts at 3 columns with the empty cell last unless it changes these.
		AdsHelper.setDifficulty(app, 3);
		AdsHelper.setLocation(app, 1);
	}

	private static SlidePuzzleActivity start(int levelIndex, Bundle saved) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlidePuzzleActivity.class)
				.putExtra("level_index", levelIndex);
		ActivityController<SlidePuzzleActivity> controller = Robolectric.buildActivity(
				SlidePuzzleActivity.class, intent);
		// A bundle goes to onCreate as its saved state, so the board is restored rather than
		// shuffled.
		SlidePuzzleActivity game = (saved == null ? controller.setup() : controller.setup(saved)).get();
		// Lets TileView's handler place the tile views before the test looks for them.
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		return game;
	}

	// A 3 x 3 board one slide from solved: tile 7 (the eighth) stands in the empty last cell.
	private static SlidePuzzleActivity oneMoveFromSolved(int levelIndex) {
		ArrayList<Tile> tiles = new ArrayList<Tile>();
		for (int i = 0; i < 8; i++)
			tiles.add(new Tile(i, i == 7 ? 8 : i));
		Bundle saved = new Bundle();
		saved.putParcelableArrayList("tiles", tiles);
		saved.putInt("level_index", levelIndex);
		saved.putInt("columns", 3);
		saved.putInt("empty_position", 7);
		// 5 moves and 42 seconds, so a win saves 6 moves and 00:42.
		saved.putInt("moves", 5);
		saved.putInt("seconds", 42);
		return start(levelIndex, saved);
	}

	private static View tileView(SlidePuzzleActivity game, int position) {
		ViewGroup board = (ViewGroup) game.findViewById(R.id.tile_view);
		for (int i = 0; i < board.getChildCount(); i++)
			if (((Tile) board.getChildAt(i).getTag()).position == position)
				return board.getChildAt(i);
		// Null for the empty cell, which has no view.
		return null;
	}

	private static void solve(SlidePuzzleActivity game) {
		tileView(game, 8).performClick();
		ShadowLooper.idleMainLooper();
		// Covers the one-second congratulation animation and what follows it, so the win dialog is
		// up.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
	}

	private static void click(int buttonId) {
		// The win and exit dialogs share one layout with ok_button and cancel_button.
		ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void gridTapStartsThatPhoto() {
		ChoosePhotosGridActivity grid = Robolectric.buildActivity(ChoosePhotosGridActivity.class)
				.setup().get();
		GridView gridView = (GridView) grid.findViewById(R.id.grid_view);
		assertEquals(3, gridView.getAdapter().getCount());
		assertEquals(View.GONE, grid.findViewById(R.id.error_textview).getVisibility());

		// Item 2 must pass level_index 2 through to the puzzle.
		gridView.performItemClick(null, 2, 2);
		Intent started = shadowOf(grid).getNextStartedActivity();
		assertEquals(SlidePuzzleActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, start(started.getIntExtra("level_index", -1), null).levelIndex);
	}

	@Test
	public void newBoardIsShuffledWithTheSavedEmptyCellAndHint() {
		AdsHelper.setDifficulty(app, 5);
		AdsHelper.setLocation(app, 0);
		AdsHelper.setHintEnabled(app, true);
		SlidePuzzleActivity game = start(0, null);
		ViewGroup board = (ViewGroup) game.findViewById(R.id.tile_view);
		// 5 columns give 25 cells and 24 tiles; with location 0 no tile has number 0, the first
		// cell being the empty one.
		assertEquals(24, board.getChildCount());
		TextView first = (TextView) board.getChildAt(0);
		// With the hint on, each view shows its tile number plus 1.
		assertEquals(String.valueOf(((Tile) first.getTag()).number + 1), first.getText());
		boolean shuffled = false;
		for (Tile tile : game.tiles) {
			assertNotEquals(0, tile.number);
			shuffled |= tile.position != tile.number;
		}
		assertTrue(shuffled);
	}

	@Test
	public void tapBesideTheEmptyCellSlidesCountsAndVibrates() {
		SlidePuzzleActivity game = start(0, null);
		int empty = game.emptyPosition;
		// Cell 8 is at least two steps from cells 0 to 3, and cell 0 from cells 4 to 8, so this
		// tap must change nothing.
		View far = tileView(game, empty < 4 ? 8 : 0);
		far.performClick();
		assertEquals(empty, game.emptyPosition);
		assertEquals(0, game.moves);

		// A cell in the same row as the empty one: its right neighbour when the empty cell is in
		// the first column, else its left.
		int beside = empty % 3 == 0 ? empty + 1 : empty - 1;
		View tile = tileView(game, beside);
		tile.performClick();
		assertEquals(empty, ((Tile) tile.getTag()).position);
		assertEquals(beside, game.emptyPosition);
		assertEquals("1", ((TextView) game.findViewById(R.id.moves_textview)).getText());
		assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

		// 61 one-second ticks from 00:00 give 01:01.
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		assertEquals("01:01", game.timeTextView.getText().toString());
	}

	@Test
	public void solvingSavesTheScoreAndNextOpensTheNextPhoto() {
		SlidePuzzleActivity game = oneMoveFromSolved(0);
		// The winning tap saves the score and shows the photo at once, before any looper time
		// passes.
		tileView(game, 8).performClick();

		ArrayList scores = ScoreStore.getRecords(app, "easy_level");
		ScoreRecord score = (ScoreRecord) scores.get(scores.size() - 1);
		assertEquals("6", score.getMoves());
		assertEquals("42", score.getSeconds());
		assertEquals("00:42", score.getTime());
		assertEquals("false", score.getHintTaken());
		assertEquals(View.VISIBLE, game.resultView.getVisibility());

		ShadowLooper.idleMainLooper();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals(View.GONE, game.boardLayout.getVisibility());
		// The clock stopped at the win, so the time still reads 00:42.
		assertEquals("00:42", game.timeTextView.getText().toString());
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_textview);
		assertTrue(message.getText().toString().endsWith(" 6 moves and 00:42 time"));

		// Next on photo 0 opens photo 1 with a fresh board.
		click(R.id.ok_button);
		assertEquals(1, game.levelIndex);
		assertEquals(0, game.moves);
		assertEquals(View.VISIBLE, game.boardLayout.getVisibility());
		assertEquals(View.GONE, game.resultView.getVisibility());
	}

	@Test
	public void retryRestartsThePhotoAndNextOnTheLastOneEndsTheGame() {
		SlidePuzzleActivity game = oneMoveFromSolved(1);
		solve(game);
		// Retry keeps the photo and resets moves and clock.
		click(R.id.cancel_button);
		assertEquals(1, game.levelIndex);
		assertEquals(0, game.moves);
		assertEquals("00:00", game.timeTextView.getText().toString());
		assertEquals(View.VISIBLE, game.boardLayout.getVisibility());

		game = oneMoveFromSolved(2);
		solve(game);
		// Next on the last photo, index 2, ends the game.
		click(R.id.ok_button);
		assertTrue(game.isFinishing());
	}

	@Test
	public void recreationKeepsTheBoardMovesAndTime() {
		SlidePuzzleActivity game = start(1, null);
		int empty = game.emptyPosition;
		tileView(game, empty % 3 == 0 ? empty + 1 : empty - 1).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Bundle out = new Bundle();
		game.onSaveInstanceState(out);
		// Writing the bundle to a Parcel and reading it back checks that Tile survives real
		// parceling, not only an in-memory bundle.
		Parcel parcel = Parcel.obtain();
		parcel.writeBundle(out);
		parcel.setDataPosition(0);

		// The intent asks for photo 0, but the saved level 1 must win.
		SlidePuzzleActivity again = start(0, parcel.readBundle(Tile.class.getClassLoader()));
		assertEquals(1, again.levelIndex);
		assertEquals(1, again.moves);
		assertEquals(game.emptyPosition, again.emptyPosition);
		// Three ticks before saving give 00:03 after restoring.
		assertEquals("00:03", again.timeTextView.getText().toString());
		for (Tile tile : game.tiles)
			assertEquals(tile.number, ((Tile) tileView(again, tile.position).getTag()).number);
	}

	@Test
	public void backAsksBeforeLeaving() {
		SlidePuzzleActivity game = start(0, null);
		game.onBackPressed();
		click(R.id.cancel_button);
		assertFalse(game.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		game.onBackPressed();
		// Yes on the exit question finishes the screen.
		click(R.id.ok_button);
		assertTrue(game.isFinishing());
	}

	@Test
	public void newDifficultyFromSettingsRestartsAtThatSize() {
		SlidePuzzleActivity game = start(0, null);
		game.findViewById(R.id.settings_button).performClick();
		Intent settings = shadowOf(game).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
		assertTrue(settings.getBooleanExtra("game_running", false));

		AdsHelper.setDifficulty(app, 4);
		// An OK result for the settings request restarts the game at 4 columns: 16 cells and so 15
		// tile views.
		shadowOf(game).receiveResult(settings, Activity.RESULT_OK, null);
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		assertEquals(15, ((ViewGroup) game.findViewById(R.id.tile_view)).getChildCount());
	}
}
