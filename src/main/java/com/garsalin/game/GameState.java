package com.garsalin.game;

/**
 * Adding or reordering constants changes ordinal() values. Anything that stores or sends ordinals
 * must change with it.
 */
public enum GameState {
	/** No state like that. */
	NONE_GAME_STATE,
	
	/** Host waits for Opponent. */
	WAITING_FOR_OPPONENT,
	
	/** Joiner try's to connect to Host. */
	CONNECTING_TO_OPPONENT,
	
	/** Ball in starting position on my m_Board. */
	BALL_ON_MY_START_POSITION,
	
	/** Ball in starting position on opponents m_Board. */
	BALL_ON_OPPONENT_START_POSITION,
	
	/** My shot rolling on my m_Board. */
	BALL_ROLLING_ON_MY_BOARD,
	
	/** My shot rolling on opponents m_Board. */
	BALL_ROLLING_ON_OPPONENT_BOARD,
	
	/** Request 'play again'. */
	PLAY_AGAIN,
	
	/** Game Over. */
	GAME_OVER;
}
