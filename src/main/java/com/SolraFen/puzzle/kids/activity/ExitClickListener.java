/*
 * Click handler that finishes the puzzle activity and then dismisses its dialog, leaving the game.
 */
package com.SolraFen.puzzle.kids.activity;

import android.view.View;

class ExitClickListener
  implements View.OnClickListener
{
  final SlidePuzzleActivity activity;
  
  ExitClickListener(SlidePuzzleActivity activity) {this.activity = activity;}
  
  public void onClick(View view)
  {
    activity.finish();
    activity.dialog.dismiss();
  }
}
