package com.SolraFen.puzzle.kids.activity;

import android.view.View;

/**
 * Closes the confirmation dialog and changes nothing.
 */
class ConfirmCancelListener implements View.OnClickListener
{
    final SettingsActivity activity;

    ConfirmCancelListener(SettingsActivity paramSettingsActivity)
    {
        activity = paramSettingsActivity;
    }

    public void onClick(View paramView)
    {
        activity.dialog.dismiss();
    }
}
