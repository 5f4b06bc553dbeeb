/*
 * Reacts to the congratulation animation. When it starts, applause plays if sound is enabled in
 * the settings. When it ends, the board is hidden and a delayed message is queued on the
 * activity's timer handler.
 */
package com.SolraFen.puzzle.kids.activity;

import android.media.AudioManager;
import android.view.View;
import android.view.animation.Animation;

import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.util.AdsHelper;
import com.SolraFen.puzzle.kids.util.SoundPlayer;

class CongratsAnimationListener
  implements Animation.AnimationListener
{
  final SlidePuzzleActivity activity;
  
  CongratsAnimationListener(SlidePuzzleActivity activity) {this.activity = activity;}
  
  public void onAnimationEnd(Animation animation)
  {
    activity.boardLayout.setVisibility(View.GONE);
    // Message 1 reaches the win handling 4000 ms after the board is hidden.
    activity.timerHandler.sendEmptyMessageDelayed(1, 4000L);
  }
  
  public void onAnimationRepeat(Animation animation) {}
  
  public void onAnimationStart(Animation animation)
  {
    // The sound setting is read at each animation start, so a change applies from the next win.
    if (AdsHelper.isSoundEnabled(activity.context)) {
      SoundPlayer.play(activity.context, R.raw.applause, AudioManager.STREAM_MUSIC, true);
    }
  }
}
