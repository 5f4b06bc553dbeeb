/*
 * Clears the settings screen's difficultyDialogShown flag on every dismissal, from a button or the
 * back key alike, so recreation does not reopen the dialog.
 */
package com.SolraFen.puzzle.kids.activity;

import android.content.DialogInterface;

/**
 * Once the difficulty dialog is gone it is no longer restored after recreation.
 */
class DifficultyDismissListener implements DialogInterface.OnDismissListener
{
    final SettingsActivity activity;

    DifficultyDismissListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialog)
    {
        activity.difficultyDialogShown = false;
    }
}
