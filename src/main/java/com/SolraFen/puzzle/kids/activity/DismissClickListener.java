/*
 * Click handler that only closes the activity's current dialog and changes nothing else in the
 * game.
 */
package com.SolraFen.puzzle.kids.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
    final SlidePuzzleActivity activity;

    DismissClickListener(SlidePuzzleActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.dialog.dismiss();
    }
}
