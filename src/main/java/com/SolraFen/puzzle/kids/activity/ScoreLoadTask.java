/*
 * Reads the best record of each difficulty on a background thread into the activity's fields,
 * using the same easy_level, medium_level and hard_level keys the puzzle saves under, then on the
 * main thread writes one line per level into the matching text view and dismisses the progress
 * dialog.
 */
package com.SolraFen.puzzle.kids.activity;

import android.os.AsyncTask;
import android.widget.TextView;

import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.db.ScoreStore;
import com.SolraFen.puzzle.kids.model.ScoreRecord;

/**
 * Loads the best score of each level behind the screen's progress dialog and shows them.
 */
class ScoreLoadTask extends AsyncTask<Void, Void, Void>
{
    final ScoreActivity activity;

    ScoreLoadTask(ScoreActivity activity)
    {
        this.activity = activity;
    }

    protected void onPreExecute()
    {
        activity.progressDialog.show();
    }

    protected Void doInBackground(Void... params)
    {
        // The three reads run in turn on the worker thread and touch no views.
        activity.easyBest = ScoreStore.getBestRecord(activity.context, "easy_level");
        activity.mediumBest = ScoreStore.getBestRecord(activity.context, "medium_level");
        activity.hardBest = ScoreStore.getBestRecord(activity.context, "hard_level");
        return null;
    }

    protected void onPostExecute(Void result)
    {
        showBest(activity.easyHighScoreView, activity.easyBest);
        showBest(activity.mediumHighScoreView, activity.mediumBest);
        showBest(activity.hardHighScoreView, activity.hardBest);
        activity.progressDialog.dismiss();
    }

    // A level without a score shows the no-score text.
    private void showBest(TextView view, ScoreRecord best)
    {
        // A level with a best record shows its moves and time through the best_score format
        // string.
        if (best == null)
            view.setText(R.string.no_score);
        else
            view.setText(activity.getString(R.string.best_score, best.getMoves(), best.getTime()));
    }
}
