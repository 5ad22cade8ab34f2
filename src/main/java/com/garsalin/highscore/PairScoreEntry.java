/*
 * Holds one two-player result as its id, its date and a display label built once in the
 * constructor.
 */
package com.garsalin.highscore;

public final class PairScoreEntry {
	private int id;
	private String date;
	private String label;
	
	public PairScoreEntry(int id, String date,  String player1, int score1, String player2, int score2 ) {
		this.id   = id;
		this.date = date;
		// Example: names A and B with scores 5 and 4 give "A   5 - 4   B".
		label 	  = player1+"   "+String.valueOf(score1)+" - "+String.valueOf(score2)+"   "+player2;		
	}
	
	public final int getId() {
		return id;
	}
	
	public final String getDate() {
		return date;
	}
	
	public final String getLabel() {
		return label;
	}

}
