/*
 * Click handler for the win dialog's forward button. It stops any playing sound and closes the
 * dialog, then either finishes the activity or moves to the next level, depending on the flag
 * given at construction.
 */
package com.SolraFen.puzzle.kids.activity;

import android.view.View;

import com.SolraFen.puzzle.kids.util.SoundPlayer;

class NextLevelClickListener implements View.OnClickListener
{
    final SlidePuzzleActivity activity;
    final boolean finishActivity;

    NextLevelClickListener(SlidePuzzleActivity activity, boolean finishActivity)
    {
        this.activity = activity;
        this.finishActivity = finishActivity;
    }

    public void onClick(View view)
    {
        SoundPlayer.stop();
        activity.dialog.dismiss();
        if (this.finishActivity)
        {
            activity.finish();
        }
        else
        {
            activity.nextLevel();
        }
    }
}
