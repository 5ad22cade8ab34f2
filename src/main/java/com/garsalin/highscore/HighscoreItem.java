/*
 * Read-only record of one high-score entry: its id, date string, player name and score are set
 * once by the constructor and only read back through the getters.
 */
package com.garsalin.highscore;

public final class HighscoreItem {
	private int id;
	private String date;
	private String playerName;
	private int score;
	
	public HighscoreItem(int id, String date, String playerName, int score) {
		this.id         = id;
		this.date       = date;
		this.playerName = playerName;
		this.score      = score;
	}
	
	public final int getId() {
		return id;
	}
	
	public final String getDate() {
		return date;
	}
	
	public final String getPlayerName() {
		return playerName;
	}
	
	public final int getScore() {
		return score;
	}

}
