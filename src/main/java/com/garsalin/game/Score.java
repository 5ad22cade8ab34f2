package com.garsalin.game;

/**
 * Score for both players.
 */
public final class Score {

	/** Anzahl an Punkten, die für Sieg benoetigt werden. */
	private final int m_MaxGoalsToWin = 5;
	
	/** Tore von Spieler 1. */
	private int m_MyGoals = 0;
	
	/** Tore von Spieler 2. */
	private int m_OpponentGoals = 0;
	
	
	public Score() {
	}

	/**
	 * Reset score.
	 */
	public final void reset() {
		m_MyGoals = 0;
		m_OpponentGoals = 0;
	}
	
	/**
	 * Get my goals.
	 * @return My goals.
	 */
	public final String getMyGoalsText() {
		return String.valueOf(m_MyGoals);
	}
	
	/**
	 * Get opponent's goals.
	 * @return Opponent's goals.
	 */
	public final String getOpponentGoalsText() {
		return String.valueOf(m_OpponentGoals);
	}

	/**
	 * Add goal for me.
	 */
	public final void addMyGoal() {
		m_MyGoals++;
	}
	
	/**
	 * Add goal for opponent.
	 */
	public final void addOpponentGoal() {
		m_OpponentGoals++;
	}
	
	/**
	 * Check if game is over.
	 */
	public final boolean isGameOver() {
		// Either count equal to 5 ends the game. forceMyWin and forceOpponentWin set exactly that
		// value.
		if ((m_MyGoals == m_MaxGoalsToWin) || (m_OpponentGoals == m_MaxGoalsToWin)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Set game win for me.
	 */
	public final void forceMyWin() {
		m_MyGoals = m_MaxGoalsToWin;
	}
	
	/**
	 * Set game win for opponent.
	 */
	public final void forceOpponentWin() {
		m_OpponentGoals = m_MaxGoalsToWin;
	}
	
	/**
	 * Did I win or not?
	 * @return TRUE: I'm the winner.
	 */
	public final Boolean isMyWin() {
		// Checks only my count, so a forced opponent win returns false unless my count is also 5.
		if (m_MyGoals == m_MaxGoalsToWin)
			return true;
		else
			return false;
	}
}
