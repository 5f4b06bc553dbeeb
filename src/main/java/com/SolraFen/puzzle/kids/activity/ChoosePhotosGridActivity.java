/*
 * Shows the photos held by ScoreRepository as a thumbnail grid, with taps handed to
 * PhotoClickListener. A bottom banner ad appears unless the app is ad-free. onCreate sets a
 * cancelled result first, binds the views, then pulls the photo list and fills the grid.
 */
package com.SolraFen.puzzle.kids.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SolraFen.puzzle.kids.BaseActivity;
import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.a.FavoriteGridAdapter;
import com.SolraFen.puzzle.kids.c.ScoreRepository;
import com.SolraFen.puzzle.kids.util.AdsHelper;
import com.SolraFen.puzzle.kids.e.ThumbnailUtils;

import java.util.ArrayList;

public class ChoosePhotosGridActivity extends BaseActivity {
	private GridView gridView;
	private FavoriteGridAdapter adapter;
	private RelativeLayout adsView;
	private View bottomContainer;
	private TextView errorView;
	private ArrayList photos;
	
	Context context;

	/**
	 * With a null or empty list nothing here changes, so the views keep their layout defaults. The
	 * adapter is created once and reused on later calls.
	 */
	private void refreshGrid() {
		if (photos != null && photos.size() > 0) {
			if (adapter == null) {
				adapter = new FavoriteGridAdapter(context);
				gridView.setAdapter(adapter);
			}
			
			adapter.setPhotos(photos);
			bottomContainer.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.GONE);
		}
	}

	private void updateAds() {
		if (AdsHelper.isAdFree(context)) {
			adsView.setVisibility(View.GONE);
			return;
		}
		adsView.setVisibility(View.VISIBLE);
		// The banner is only requested after the container is made visible.
		ThumbnailUtils.showBannerAd(this, adsView);
	}

	private void initViews() {
		adsView = (RelativeLayout) findViewById(R.id.bottom_ads_view);
		bottomContainer = findViewById(R.id.bottom_container_view);
		errorView = (TextView) findViewById(R.id.error_textview);
		gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setOnItemClickListener(new PhotoClickListener(this));

		updateAds();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_favorite_photos_layout);
		// The result stays cancelled unless something replaces it before the screen finishes.
		setResult(RESULT_CANCELED);
		
		context = this;
		initViews();
		// initViews must run first, because refreshGrid touches the grid, bottom container and
		// error view it looks up.
		photos = ScoreRepository.getInstance().getPhotos();
		refreshGrid();
	}

	@Override
	public void onDestroy() {
		if(context != null) {
			context = null;
			super.onDestroy();
		}
	}



}
