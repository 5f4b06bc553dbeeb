package com.SolraFen.puzzle.kids.activity;

import android.view.View;

class ExitClickListener
  implements View.OnClickListener
{
  final SlidePuzzleActivity activity;
  
  ExitClickListener(SlidePuzzleActivity paramSlidePuzzleActivity) {activity = paramSlidePuzzleActivity;}
  
  public void onClick(View paramView)
  {
    // finish() only schedules destruction, so the dialog can still be dismissed afterwards.
    activity.finish();
    activity.dialog.dismiss();
  }
}
