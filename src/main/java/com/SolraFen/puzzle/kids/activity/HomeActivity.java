/*
 * Home screen that opens the photo chooser, the score screen or settings, and shows a bottom
 * banner ad unless the app is ad-free. viewClickHandler takes clicks from views wired in the
 * layout and starts the activity that matches the clicked view's id. Clicks from any other id do
 * nothing.
 */
package com.SolraFen.puzzle.kids.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.SolraFen.puzzle.kids.BaseActivity;
import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.util.AdsHelper;
import com.SolraFen.puzzle.kids.e.ThumbnailUtils;

public class HomeActivity extends BaseActivity {
	private RelativeLayout adsView;
	private Context context;

	private void findAdsView() {
		adsView = (RelativeLayout) findViewById(R.id.bottom_ads_view);
	}

	/**
	 * adsView must already be looked up, which is why onCreate calls findAdsView before this.
	 */
	private void updateAds() {
		if (AdsHelper.isAdFree(context)) {
			adsView.setVisibility(View.GONE);
			return;
		}
		adsView.setVisibility(View.VISIBLE);
		ThumbnailUtils.showBannerAd(this, adsView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity_layout);
		context = this;
		findAdsView();
		updateAds();
	}
	
	@Override
	protected void onDestroy() {
		if(context != null) {
			adsView = null;
			context = null;
			super.onDestroy();
		}
	}
	
	public void viewClickHandler(View v) {
		switch (v.getId()) {
		case R.id.new_game_layout: {
			startActivity(new Intent(context, ChoosePhotosGridActivity.class));
			break;
		}
		case R.id.slidepuzzle_scores_layout: {
			startActivity(new Intent(context, ScoreActivity.class));
			break;
		}
		case R.id.setting_layout: {
			startActivity(new Intent(context, SettingsActivity.class));
			break;
		}
		}
	}
}
