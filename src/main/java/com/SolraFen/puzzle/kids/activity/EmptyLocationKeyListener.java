/*
 * Inherits DifficultyKeyListener's back-key handling without change for the empty-location dialog.
 */
package com.SolraFen.puzzle.kids.activity;

/**
 * The back key closes the empty location dialog, as it does the difficulty dialog.
 */
class EmptyLocationKeyListener extends DifficultyKeyListener
{
    EmptyLocationKeyListener(SettingsActivity activity)
    {
        super(activity);
    }
}
