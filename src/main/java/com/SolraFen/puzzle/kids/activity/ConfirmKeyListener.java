/*
 * Reuses the difficulty dialog's back-key handling unchanged for the confirmation dialog, through
 * the same activity's dialog field.
 */
package com.SolraFen.puzzle.kids.activity;

/**
 * The back key closes the confirmation dialog, as it does the difficulty dialog.
 */
class ConfirmKeyListener extends DifficultyKeyListener
{
    ConfirmKeyListener(SettingsActivity activity)
    {
        super(activity);
    }
}
