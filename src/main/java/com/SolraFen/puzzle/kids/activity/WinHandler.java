/*
 * Runs when the delayed message reaches the timer handler after a solved board. It hides the
 * congratulation view, builds a summary of moves and elapsed time, and shows the win dialog with
 * next and retry buttons.
 */
package com.SolraFen.puzzle.kids.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.SolraFen.puzzle.kids.R;

class WinHandler
  extends Handler
{
  final SlidePuzzleActivity activity;
  
  WinHandler(SlidePuzzleActivity activity) {this.activity = activity;}
  
  public void handleMessage(Message msg)
  {
    activity.timerHandler.removeMessages(1);
    activity.congratsView.setVisibility(View.GONE);
    // With 12 moves this gives a space, then 12, the lowercased moves word, the and word, the
    // timer's current text and the lowercased time word, all space-separated. The result is
    // appended to the congratulation text.
    String input = " " + activity.moves + " " + this.activity.getString(R.string.moves).toLowerCase() + " " + activity.getString(R.string.and) + " " + activity.timeTextView.getText().toString() + " " + activity.getString(R.string.time).toLowerCase();
    // The last argument is true only at the final level index, size minus one; with 10 levels that
    // is index 9.
    if (activity.levelIndex == activity.levels.size() - 1)
    {
    	activity.showWinDialog(activity.getString(R.string.win), activity.getString(R.string.congrates) + input, activity.getString(R.string.next), activity.getString(R.string.retry), true);
    }
    else
    {
    	activity.showWinDialog(activity.getString(R.string.win), activity.getString(R.string.congrates) + input, activity.getString(R.string.next), activity.getString(R.string.retry), false);
    }
  }
}
