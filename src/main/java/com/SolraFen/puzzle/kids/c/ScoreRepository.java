/*
 * Lazily created single instance holding the three photo drawables in play order, so level indices
 * 0, 1 and 2 map to photo1, photo2 and photo3.
 */
package com.SolraFen.puzzle.kids.c;

import com.SolraFen.puzzle.kids.R;

import java.util.ArrayList;

/**
 * Holds the photos that the puzzles are made from, in play order.
 */
public class ScoreRepository {
	private static ScoreRepository instance;
	private final ArrayList<Integer> photos = new ArrayList<Integer>();

	private ScoreRepository() {
		photos.add(R.drawable.photo1);
		photos.add(R.drawable.photo2);
		photos.add(R.drawable.photo3);
	}

	public static ScoreRepository getInstance() {
		if (instance == null)
			instance = new ScoreRepository();
		return instance;
	}

	/**
	 * The drawable ids of the photos.
	 */
	public ArrayList<Integer> getPhotos() {
		// The list itself, not a copy.
		return photos;
	}
}
