/*
 * Click handler that replays the current level from the win dialog. It stops sound, shows the
 * board, hides the result view, restarts the level and closes the dialog.
 */
package com.SolraFen.puzzle.kids.activity;

import android.view.View;

import com.SolraFen.puzzle.kids.util.SoundPlayer;

class RetryClickListener implements View.OnClickListener
{
    final SlidePuzzleActivity activity;

    RetryClickListener(SlidePuzzleActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        SoundPlayer.stop();
        // Shows the board again, since the congratulation animation hid it.
        activity.boardLayout.setVisibility(View.VISIBLE);
        activity.resultView.setVisibility(View.GONE);
        activity.restartLevel();
        activity.dialog.dismiss();
    }
}
