/*
 * Turns a tap on the photo grid into an intent for the puzzle screen, passing the tapped position
 * as level_index, which the puzzle reads as an index into the photo list, defaulting to 0.
 */
package com.SolraFen.puzzle.kids.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Starts the puzzle on the tapped photo of the grid.
 */
class PhotoClickListener implements AdapterView.OnItemClickListener
{
    final ChoosePhotosGridActivity activity;

    PhotoClickListener(ChoosePhotosGridActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(activity.context, SlidePuzzleActivity.class);
        intent.putExtra("level_index", position);
        activity.startActivity(intent);
    }
}
