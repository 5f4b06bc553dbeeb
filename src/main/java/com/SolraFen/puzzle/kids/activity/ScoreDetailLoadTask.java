/*
 * Background loader for the score detail screen: onPreExecute shows the progress dialog on the
 * main thread, doInBackground reads the level's records into the activity's scores field, and
 * onPostExecute, back on the main thread, dismisses the dialog and either fills the list or shows
 * the empty state.
 */
package com.SolraFen.puzzle.kids.activity;

import android.os.AsyncTask;

import com.SolraFen.puzzle.kids.a.ScoreListAdapter;
import com.SolraFen.puzzle.kids.db.ScoreStore;

/**
 * Loads one level's scores behind the screen's progress dialog and lists them with the best row
 * highlighted.
 */
class ScoreDetailLoadTask extends AsyncTask<Void, Void, Void>
{
    final ScoreDetailActivity activity;
    final String levelKey;

    ScoreDetailLoadTask(ScoreDetailActivity activity, String levelKey)
    {
        this.activity = activity;
        this.levelKey = levelKey;
    }

    protected void onPreExecute()
    {
        activity.progressDialog.show();
    }

    protected Void doInBackground(Void... params)
    {
        activity.scores = ScoreStore.getRecords(activity.context, levelKey);
        return null;
    }

    protected void onPostExecute(Void result)
    {
        activity.progressDialog.dismiss();
        // When the list is null the list view is given no adapter.
        if (activity.scores == null)
        {
            activity.showNoScores();
            return;
        }
        activity.scoreCount = activity.scores.size();
        activity.scoreAdapter = new ScoreListAdapter(activity);
        // ScoreStore picks the best record's position, which becomes the adapter's selected row.
        activity.scoreAdapter.setSelectedPosition(ScoreStore.getBestScore(activity.scores));
        activity.scoreAdapter.setScores(activity.scores);
        activity.listView.setAdapter(activity.scoreAdapter);
    }
}
