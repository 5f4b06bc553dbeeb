/*
 * Plain holder for one score row: the puzzle fills level with a difficulty key, time as mm:ss,
 * seconds and moves as whole-number text and hintTaken from the hint setting, and ScoreComparator
 * parses seconds back into a number.
 */
package com.SolraFen.puzzle.kids.model;

/**
 * One saved score. Every value but the id is held as text, as the database returns it.
 */
public class ScoreRecord {
	private int id;
	private String level;
	private String time;
	private String seconds;
	private String moves;
	/**
	 * Holds the text true or false.
	 */
	private String hintTaken;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSeconds() {
		return seconds;
	}

	public void setSeconds(String seconds) {
		this.seconds = seconds;
	}

	public String getMoves() {
		return moves;
	}

	public void setMoves(String moves) {
		this.moves = moves;
	}

	public String getHintTaken() {
		return hintTaken;
	}

	public void setHintTaken(String hintTaken) {
		this.hintTaken = hintTaken;
	}
}
