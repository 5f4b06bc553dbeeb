/*
 * Compares two score records by parsing their seconds text as integers, so "7" comes before "42"
 * as numbers do, and flips the sign of the result for a descending order.
 */
package com.SolraFen.puzzle.kids;

import com.SolraFen.puzzle.kids.model.ScoreRecord;

import java.util.Comparator;

/**
 * Orders score records by their seconds, which are held as text. With ascending true the fewest
 * seconds come first.
 */
public class ScoreComparator implements Comparator<ScoreRecord> {
	private final boolean ascending;

	public ScoreComparator(boolean ascending) {
		this.ascending = ascending;
	}

	@Override
	public int compare(ScoreRecord first, ScoreRecord second) {
		// Text that is not a whole number makes parseInt throw NumberFormatException.
		int order = Integer.compare(Integer.parseInt(first.getSeconds()),
				Integer.parseInt(second.getSeconds()));
		return ascending ? order : -order;
	}
}
