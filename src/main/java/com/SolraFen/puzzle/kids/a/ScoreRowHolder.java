/*
 * Caches the four text views of one score row for reuse.
 */
package com.SolraFen.puzzle.kids.a;

import android.widget.TextView;

class ScoreRowHolder {
	TextView noView;
	TextView timeView;
	TextView movesView;
	TextView helpTakenView;
}
