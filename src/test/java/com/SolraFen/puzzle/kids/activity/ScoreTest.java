/*
 * Robolectric tests of the high-score screens: ScoreActivity shows each level's best result and
 * opens ScoreDetailActivity, which lists one level's records and can reset them. Every test starts
 * from the three medium-level records saved in setup, so the expected best is always the 9-second
 * one. Tests idle the main looper after building an activity, because the loaded scores reach the
 * views through posted work.
 */
package com.SolraFen.puzzle.kids.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.db.ScoreStore;
import com.SolraFen.puzzle.kids.model.ScoreRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void mediumScoresOnly() {
		// AsyncTask work now runs at once on the calling thread; only the results posted back to
		// the main looper wait for idling.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Records left by earlier tests would change the best score and the counts; afterwards
		// easy and hard have none and show "No score yet".
		for (String level : new String[] { "easy_level", "medium_level", "hard_level" })
			ScoreStore.deleteScores(app, level);
		// Seconds are compared as numbers: 9 is better than 10 and 75.
		save("75", "01:15", "30");
		save("9", "00:09", "12");
		save("10", "00:10", "11");
	}

	/**
	 * The assert stops setup at once if the store refuses a record.
	 */
	private void save(String seconds, String time, String moves) {
		ScoreRecord record = new ScoreRecord();
		record.setLevel("medium_level");
		record.setSeconds(seconds);
		record.setTime(time);
		record.setMoves(moves);
		record.setHintTaken("true");
		assertTrue(ScoreStore.saveScore(app, record));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Level 4 is what the medium row sends (checked in the first test), so detail(4) lists the
	 * three saved records; any other level has none.
	 */
	private static ScoreDetailActivity detail(int level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity.class)
				.putExtra("extra_level", level);
		ScoreDetailActivity detail = Robolectric.buildActivity(ScoreDetailActivity.class, intent)
				.setup().get();
		ShadowLooper.idleMainLooper();
		return detail;
	}

	@Test
	public void scoresShowEachLevelsBestOrNoScore() {
		ScoreActivity scores = Robolectric.buildActivity(ScoreActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		// Sorting the seconds as text would give "10" < "75" < "9" and pick the 00:10 record with
		// 11 moves, so this line proves the numeric comparison.
		assertEquals("12 moves in 00:09", text(scores, R.id.medium_highscore_textview));
		assertEquals("No score yet", text(scores, R.id.easy_highscore_textview));
		assertEquals("No score yet", text(scores, R.id.hard_highscore_textview));
		assertFalse(scores.progressDialog.isShowing());

		scores.findViewById(R.id.medium_level_layout).performClick();
		assertEquals(4, shadowOf(scores).getNextStartedActivity().getIntExtra("extra_level", 0));
	}

	@Test
	public void detailListsTheLevelWithTheBestRowHighlighted() {
		ScoreDetailActivity detail = detail(4);
		ListView list = detail.listView;
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(3, detail.scoreCount);
		// Row 1 holds the 9-second record, the second one saved, and gets the blue border; row 0,
		// the 75-second one, stays transparent.
		View best = list.getAdapter().getView(1, null, list);
		assertEquals("00:09", ((TextView) best.findViewById(R.id.time_textview)).getText());
		assertEquals("Yes", ((TextView) best.findViewById(R.id.helptaken_textview)).getText());
		assertEquals(R.drawable.rounded_rectangle_blue_border,
				shadowOf(best.getBackground()).getCreatedFromResId());
		assertEquals(R.color.transparent, shadowOf(
				list.getAdapter().getView(0, null, list).getBackground()).getCreatedFromResId());

		ScoreDetailActivity empty = detail(5);
		assertEquals(View.VISIBLE, empty.findViewById(R.id.no_scorefound_textview).getVisibility());
		assertEquals(View.GONE, empty.findViewById(R.id.reset_button).getVisibility());
	}

	@Test
	public void resetEmptiesTheLevelAndTheScoresReload() {
		ScoreActivity scores = Robolectric.buildActivity(ScoreActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		scores.findViewById(R.id.medium_level_layout).performClick();
		// Robolectric only records this start and opens nothing, so the intent is kept to hand the
		// detail screen's result back by hand.
		Intent opened = shadowOf(scores).getNextStartedActivity();

		ScoreDetailActivity detail = detail(4);
		detail.findViewById(R.id.reset_button).performClick();
		assertTrue(detail.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		// After a reset, getRecords gives null rather than an empty list.
		assertNull(ScoreStore.getRecords(app, "medium_level"));

		// Handing back RESULT_OK makes ScoreActivity reload its scores; idling lets the new text
		// reach the view.
		shadowOf(scores).receiveResult(opened, Activity.RESULT_OK, null);
		ShadowLooper.idleMainLooper();
		assertEquals("No score yet", text(scores, R.id.medium_highscore_textview));
	}
}
