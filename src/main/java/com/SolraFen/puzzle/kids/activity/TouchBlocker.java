package com.SolraFen.puzzle.kids.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Attached to a covering view so the board cannot be touched while that view is shown.
 */
class TouchBlocker implements View.OnTouchListener
{
    final SlidePuzzleActivity activity;

    TouchBlocker(SlidePuzzleActivity paramSlidePuzzleActivity)
    {
        activity = paramSlidePuzzleActivity;
    }

    // Consumes every touch so it does not reach the views below.
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        return true;
    }
}
