package com.SolraFen.puzzle.kids.activity;

import android.view.View;

/**
 * Closes the activity's current dialog without any other effect.
 */
class DismissClickListener implements View.OnClickListener
{
    final SlidePuzzleActivity activity;

    DismissClickListener(SlidePuzzleActivity paramSlidePuzzleActivity)
    {
        activity = paramSlidePuzzleActivity;
    }

    public void onClick(View paramView)
    {
        activity.dialog.dismiss();
    }
}
