package com.SolraFen.puzzle.kids.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler
{
  final SplashActivity activity;
  
  SplashHandler(SplashActivity paramSplashActivity) {activity = paramSplashActivity;}
  
  public void handleMessage(Message paramMessage)
  {
    // Clearing other pending splash messages keeps HomeActivity from being started twice.
    activity.handler.removeMessages(1);
    Intent localIntent = new Intent(activity.context, HomeActivity.class);
    activity.startActivity(localIntent);
    //現在のアクティビティを終了。
    activity.finish();
  }
}
