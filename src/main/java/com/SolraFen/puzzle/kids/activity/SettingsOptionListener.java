/*
 * Handles clicks in the settings pickers, where each option's row and its radio button share one
 * case body. Easy, medium and hard map to difficulty 3, 4 and 5. First, last and random map to
 * location 0, 1 and 2. A difficulty change while a game is running goes through a confirmation
 * dialog, while a location change applies at once.
 */
package com.SolraFen.puzzle.kids.activity;

import android.view.View;

import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.util.AdsHelper;

class SettingsOptionListener implements View.OnClickListener
{
    final SettingsActivity activity;

    SettingsOptionListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.easy:
        	// While a game runs, picking the difficulty already stored does nothing and leaves the
        	// picker open. Picking a different one opens a confirmation that carries the target
        	// value 3 along with the confirmation texts.
        	if(activity.gameRunning)
        	{
        		if(AdsHelper.getDifficulty(activity.context) != 3)
        		{
        			activity.showConfirmationDialog(activity.getString(R.string.confirmation), activity.getString(R.string.difficulty_level_confirmation), activity.getString(R.string.yes), activity.getString(R.string.no), false, 3);
        		}
        	}
        	else
        	{
        		// With no game running, the choice is selected and the shown difficulty text
        		// refreshed before the picker closes, so the settings screen already shows the new
        		// value.
        		activity.selectDifficulty(3);
        		activity.refreshDifficultyText();
        		activity.dialog.dismiss();
        	}
        	break;
        // Same body as the easy row, so tapping the radio button or its row gives the same result.
        case R.id.easy_radiobutton:
        	if(activity.gameRunning)
        	{
        		if(AdsHelper.getDifficulty(activity.context) != 3)
        		{
        			activity.showConfirmationDialog(activity.getString(R.string.confirmation), activity.getString(R.string.difficulty_level_confirmation), activity.getString(R.string.yes), activity.getString(R.string.no), false, 3);
        		}
        	}
        	else
        	{
        		activity.selectDifficulty(3);
        		activity.refreshDifficultyText();
        		activity.dialog.dismiss();
        	}
        	break;
        // Medium follows the same flow as easy but with the value 4, both for the comparison and
        // for the confirmation.
        case R.id.medium:
        	if(activity.gameRunning)
        	{
        		if(AdsHelper.getDifficulty(activity.context) != 4)
        		{
        			activity.showConfirmationDialog(activity.getString(R.string.confirmation), activity.getString(R.string.difficulty_level_confirmation), activity.getString(R.string.yes), activity.getString(R.string.no), false, 4);
        		}
        	}
        	else
        	{
        		activity.selectDifficulty(4);
        		activity.refreshDifficultyText();
        		activity.dialog.dismiss();
        	}
        	break;
        case R.id.medium_radiobutton:
        	if(activity.gameRunning)
        	{
        		if(AdsHelper.getDifficulty(activity.context) != 4)
        		{
        			activity.showConfirmationDialog(activity.getString(R.string.confirmation), activity.getString(R.string.difficulty_level_confirmation), activity.getString(R.string.yes), activity.getString(R.string.no), false, 4);
        		}
        	}
        	else
        	{
        		activity.selectDifficulty(4);
        		activity.refreshDifficultyText();
        		activity.dialog.dismiss();
        	}
        	break;
        // Hard follows the same flow with the value 5.
        case R.id.hard:
        	if(activity.gameRunning)
        	{
        		if(AdsHelper.getDifficulty(activity.context) != 5)
        		{
        			activity.showConfirmationDialog(activity.getString(R.string.confirmation), activity.getString(R.string.difficulty_level_confirmation), activity.getString(R.string.yes), activity.getString(R.string.no), false, 5);
        		}
        	}
        	else
        	{
        		activity.selectDifficulty(5);
        		activity.refreshDifficultyText();
        		activity.dialog.dismiss();
        	}
        	break;
        case R.id.hard_radiobutton:
        	if(activity.gameRunning)
        	{
        		if(AdsHelper.getDifficulty(activity.context) != 5)
        		{
        			activity.showConfirmationDialog(activity.getString(R.string.confirmation), activity.getString(R.string.difficulty_level_confirmation), activity.getString(R.string.yes), activity.getString(R.string.no), false, 5);
        		}
        	}
        	else
        	{
        		activity.selectDifficulty(5);
        		activity.refreshDifficultyText();
        		activity.dialog.dismiss();
        	}
        	break;
        // Location choices are not checked against gameRunning: they select, refresh the label and
        // close the picker at once. For example, tapping last calls selectLocation(1).
        case R.id.first:
        	activity.selectLocation(0);
        	activity.refreshLocationText();
        	activity.dialog.dismiss();
        	break;
        case R.id.first_radiobutton:
        	activity.selectLocation(0);
        	activity.refreshLocationText();
        	activity.dialog.dismiss();
        	break;
        case R.id.last:
        	activity.selectLocation(1);
        	activity.refreshLocationText();
        	activity.dialog.dismiss();
        	break;
        case R.id.last_radiobutton:
        	activity.selectLocation(1);
        	activity.refreshLocationText();
        	activity.dialog.dismiss();
        	break;
        case R.id.random:
        	activity.selectLocation(2);
        	activity.refreshLocationText();
        	activity.dialog.dismiss();
        	break;
        case R.id.random_radiobutton:
        	activity.selectLocation(2);
        	activity.refreshLocationText();
        	activity.dialog.dismiss();
        	break;
        }
    }
}
