package com.garsalin.activity;

final class StartGameTask implements Runnable {
	final GameBoard board;
	
	StartGameTask(GameBoard board) {
		super();
		this.board = board;
	}
	/**
	 * Starts the network connection for the board's current game mode.
	 */
	public final void run() {
		board.matchOverlay.showQuitDialog(board.gameMode, true);
	}
}
