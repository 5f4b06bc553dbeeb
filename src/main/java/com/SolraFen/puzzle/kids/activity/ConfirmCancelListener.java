/*
 * Closes whatever dialog the settings screen's shared dialog field holds when cancel is tapped,
 * leaving the difficulty as it was.
 */
package com.SolraFen.puzzle.kids.activity;

import android.view.View;

/**
 * Closes the confirmation dialog and changes nothing.
 */
class ConfirmCancelListener implements View.OnClickListener
{
    final SettingsActivity activity;

    ConfirmCancelListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.dialog.dismiss();
    }
}
