/*
 * Holds the difficulty picked before the confirmation appeared and, on OK, hands it to the
 * settings screen, refreshes its difficulty text, then closes the dialog.
 */
package com.SolraFen.puzzle.kids.activity;

import android.view.View;

/**
 * Confirms a difficulty change during a game: difficulty is the chosen one (3, 4 or 5).
 */
class ConfirmOkListener implements View.OnClickListener
{
    final SettingsActivity activity;
    final int difficulty;

    ConfirmOkListener(SettingsActivity activity, int difficulty)
    {
        this.activity = activity;
        this.difficulty = difficulty;
    }

    public void onClick(View view)
    {
        activity.selectDifficulty(difficulty);
        activity.refreshDifficultyText();
        activity.dialog.dismiss();
    }
}
