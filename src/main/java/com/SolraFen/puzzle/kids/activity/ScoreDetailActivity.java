/*
 * Lists every stored score for one difficulty level and lets the player reset them. The level code
 * arrives as "extra_level" and is turned into a title and a level key, which is passed to a
 * ScoreDetailLoadTask. Reset deletes the level's scores through ScoreStore, sets RESULT_OK so
 * ScoreActivity reloads, and finishes. OK just finishes with the cancelled result set in onCreate.
 */
package com.SolraFen.puzzle.kids.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SolraFen.puzzle.kids.BaseActivity;
import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.db.ScoreStore;
import com.SolraFen.puzzle.kids.util.AdsHelper;
import com.SolraFen.puzzle.kids.e.ThumbnailUtils;

import java.util.ArrayList;

public class ScoreDetailActivity extends BaseActivity {
	private RelativeLayout adsView;
	private TextView noScoreView;
	private TextView titleView;
	private Button resetButton;
	private Button okButton;
	private ScoreDetailLoadTask loadTask;
	private int level;
	private String levelKey;
	int scoreCount;
	Context context;
	ProgressDialog progressDialog;
	ListView listView;
	com.SolraFen.puzzle.kids.a.ScoreListAdapter scoreAdapter;
	ArrayList scores;
	/**
	 * Any task still running is cancelled, so only the newest load is kept.
	 */
	private void loadScores(String levelKey) {
		if(null != loadTask) {
			loadTask.cancel(true);
			loadTask = null;
		}
		
		loadTask = new ScoreDetailLoadTask(this, levelKey);
		loadTask.execute();
	}
	
	/**
	 * Codes 3, 4 and 5 map to easy, medium and hard. Any other code leaves the title and levelKey
	 * untouched, so levelKey stays null.
	 */
	private void setTitleForLevel() {
		if (3 == this.level) {
			titleView.setText(R.string.easy_level_score);
			levelKey = "easy_level";
		} else if (4 == this.level) {
			titleView.setText(R.string.medium_level_score);
			levelKey = "medium_level";
		} else if (5 == this.level) {
			titleView.setText(R.string.hard_level_score);
			levelKey = "hard_level";
		}
	}

	private void updateAds() {
		if (AdsHelper.isAdFree(context)) {
			adsView.setVisibility(View.GONE);
			return;
		}
		adsView.setVisibility(View.VISIBLE);
		ThumbnailUtils.showBannerAd(this, adsView);
	}
	private void initViews() {
		adsView = (RelativeLayout) findViewById(R.id.bottom_ads_view);
		resetButton = (Button) findViewById(R.id.reset_button);
		okButton = (Button) findViewById(R.id.ok_button);
		noScoreView = (TextView) findViewById(R.id.no_scorefound_textview);
		titleView = (TextView) findViewById(R.id.title);
		listView = (ListView) findViewById(R.id.list_view);
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.loading_scorelist));
	}

	/**
	 * Hides both buttons and the list, leaving only the no-score message in view.
	 */
	public void showNoScores() {
		resetButton.setVisibility(View.GONE);
		okButton.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		noScoreView.setVisibility(View.VISIBLE);		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_detail_layout);
		
		context = this;
		// Leaving this screen by any path other than reset reports a cancelled result, so the
		// score screen does not reload.
		setResult(RESULT_CANCELED); 
		
		Intent i = getIntent();
		if(null != i) {
			// A missing extra falls back to 3, the easy level; a null intent leaves level at 0.
			level = i.getIntExtra("extra_level", 3);
		}
		initViews();
		updateAds();
		setTitleForLevel();
		// setTitleForLevel must run first, because it fills the levelKey this load uses.
		loadScores(levelKey);
	}
	
	@Override
	public void onDestroy() {
		if(context != null) {
			if(null != loadTask) {
				loadTask.cancel(true);
				loadTask = null;
			}
			if(null != scoreAdapter) {
				// clear drops the adapter's list, inflater and context references.
				scoreAdapter.clear();
				scoreAdapter = null;
			}
			if(null != progressDialog) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			resetButton = null;
			okButton = null;
			adsView = null;
			titleView = null;
			noScoreView = null;
			context = null;
			super.onDestroy();
		}
	}
	public void viewClickHandler(View v) {
		switch (v.getId()) {
			case R.id.reset_button: {
				// Example: opened with level 5, the key is "hard_level", and that key is what gets
				// passed for deletion.
				ScoreStore.deleteScores(context, levelKey);
				setResult(RESULT_OK);
				finish();
				break;
			}
			case R.id.ok_button: {
				finish();
				break;
			}
		}
	}
	
}
