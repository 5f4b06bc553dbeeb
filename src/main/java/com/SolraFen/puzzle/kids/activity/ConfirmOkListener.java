package com.SolraFen.puzzle.kids.activity;

import android.view.View;

/**
 * Confirms a difficulty change during a game: dialogId is the chosen difficulty (3, 4 or 5).
 */
class ConfirmOkListener implements View.OnClickListener
{
    final SettingsActivity activity;
    final int dialogId;

    ConfirmOkListener(SettingsActivity paramSettingsActivity, int paramDialogId)
    {
        activity = paramSettingsActivity;
        dialogId = paramDialogId;
    }

    public void onClick(View paramView)
    {
        activity.selectDifficulty(dialogId);
        activity.refreshDifficultyText();
        activity.dialog.dismiss();
    }
}
