/*
 * Dialog key listener that takes only the back key: it closes the dialog held in the settings
 * screen's dialog field and returns true, so default back handling does not also run.
 */
package com.SolraFen.puzzle.kids.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key closes the settings screen's open dialog; other keys go on as usual.
 */
class DifficultyKeyListener implements DialogInterface.OnKeyListener
{
    final SettingsActivity activity;

    DifficultyKeyListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Returning false leaves every other key to the dialog's normal handling.
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return false;
        activity.dialog.dismiss();
        return true;
    }
}
