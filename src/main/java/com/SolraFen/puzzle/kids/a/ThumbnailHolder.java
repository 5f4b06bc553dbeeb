/*
 * Caches a grid cell's image view so recycled cells skip lookups.
 */
package com.SolraFen.puzzle.kids.a;

import android.widget.ImageView;

class ThumbnailHolder {
	ImageView thumbnail;
}
