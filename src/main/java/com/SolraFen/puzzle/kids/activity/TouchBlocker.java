package com.SolraFen.puzzle.kids.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Attached to a covering view so the board cannot be touched while that view is shown.
 */
class TouchBlocker implements View.OnTouchListener
{
    final SlidePuzzleActivity activity;

    TouchBlocker(SlidePuzzleActivity activity)
    {
        this.activity = activity;
    }

    // Consumes every touch so it does not reach the views below.
    public boolean onTouch(View view, MotionEvent event)
    {
        return true;
    }
}
