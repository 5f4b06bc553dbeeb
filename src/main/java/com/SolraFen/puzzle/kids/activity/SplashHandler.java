/*
 * Ends the splash screen. On its message it clears pending messages of type 1 and starts the home
 * screen, then finishes the splash so Back skips it.
 */
package com.SolraFen.puzzle.kids.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler
{
  final SplashActivity activity;
  
  SplashHandler(SplashActivity activity) {this.activity = activity;}
  
  public void handleMessage(Message msg)
  {
    activity.handler.removeMessages(1);
    activity.startActivity(new Intent(activity.context, HomeActivity.class));
    //現在のアクティビティを終了。
    activity.finish();
  }
}
