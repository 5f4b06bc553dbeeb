/*
 * Shows the splash layout and queues message 1 on SplashHandler two seconds later, when the next
 * screen opens; the launch test waits three seconds for it.
 */
package com.SolraFen.puzzle.kids.activity;

import android.content.Context;
import android.os.Bundle;

import com.SolraFen.puzzle.kids.BaseActivity;
import com.SolraFen.puzzle.kids.R;

/**
 * Launcher screen. SplashHandler opens HomeActivity after the delay.
 */
public class SplashActivity extends BaseActivity {
	SplashHandler handler;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		context = this;
		handler = new SplashHandler(this);
		handler.sendEmptyMessageDelayed(1, 2000L);
	}
}
