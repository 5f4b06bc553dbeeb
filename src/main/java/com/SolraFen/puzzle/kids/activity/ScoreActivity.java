/*
 * Score screen with one entry per difficulty; each entry opens ScoreDetailActivity for its level.
 * Scores load through a ScoreLoadTask started in onCreate. They load again when the detail screen
 * returns RESULT_OK for request code 302. A running task is cancelled before a new one starts and
 * again on destroy, where the progress dialog is also dismissed.
 */
package com.SolraFen.puzzle.kids.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SolraFen.puzzle.kids.BaseActivity;
import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.model.ScoreRecord;
import com.SolraFen.puzzle.kids.util.AdsHelper;
import com.SolraFen.puzzle.kids.e.ThumbnailUtils;

public class ScoreActivity extends BaseActivity {
	TextView easyHighScoreView;
	TextView mediumHighScoreView;
	TextView hardHighScoreView;
	private RelativeLayout adsView;
	ProgressDialog progressDialog;
	private ScoreLoadTask loadTask;
	Context context;

	/**
	 * Best records for each level, dropped on destroy.
	 */
	ScoreRecord easyBest;
	ScoreRecord mediumBest;
	ScoreRecord hardBest;
	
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
		easyHighScoreView = (TextView) findViewById(R.id.easy_highscore_textview);
		mediumHighScoreView = (TextView) findViewById(R.id.medium_highscore_textview);
		hardHighScoreView = (TextView) findViewById(R.id.hard_highscore_textview);
		
		// The dialog is created here with its loading message; this class itself only dismisses
		// it, on destroy.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.loading_high_score));
	}

	private void loadScores() {
		// Cancelling the previous task first means only the newest task started here is kept.
		if(null != loadTask) {
			loadTask.cancel(true);
			loadTask = null;
		}
		
		loadTask = new ScoreLoadTask(this);
		loadTask.execute();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reload when the detail screen reports that scores were reset
		if(Activity.RESULT_OK == resultCode && 302 == requestCode) {
			loadScores();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.score_layout);
		context = this;
		initViews();
		// updateAds needs adsView and context, so it runs after both are set.
		updateAds();
		
		loadScores();	
	}
	@Override
	public void onDestroy() {
		if(context != null) {
			if(null != loadTask) {
				loadTask.cancel(true);
				loadTask = null;
			}
			if(null != progressDialog) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			easyBest = null;
			hardBest = null;
			mediumBest = null;
			context = null;
			
			super.onDestroy();
		}
	}
	/**
	 * Level codes 3, 4 and 5 match the easy, medium and hard mapping in ScoreDetailActivity.
	 * Example: tapping the medium row sends 4 as "extra_level" with request 302, which
	 * onActivityResult matches when the screen returns.
	 */
	public void viewClickHandler(View v) {
		switch(v.getId()) {
			case R.id.easy_level_layout: {
				Intent i = new Intent(context, ScoreDetailActivity.class);
				i.putExtra("extra_level", 3);
				startActivityForResult(i, 302);
				break;
			}
			case R.id.medium_level_layout: {
				Intent i = new Intent(context, ScoreDetailActivity.class);
				i.putExtra("extra_level", 4);
				startActivityForResult(i, 302);
				break;
			}
			case R.id.hard_level_layout: {
				Intent i = new Intent(context, ScoreDetailActivity.class);
				i.putExtra("extra_level", 5);
				startActivityForResult(i, 302);
				break;
			}
		}
	}

}
