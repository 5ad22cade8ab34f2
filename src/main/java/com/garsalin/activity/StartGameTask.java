package com.garsalin.activity;

final class StartGameTask implements Runnable {
	final GameBoard board;
	
	StartGameTask(GameBoard board) {
		super();
		this.board = board;
	}
	/**
	 * Shows the quit dialog that gives the point to the opponent.
	 */
	public final void run() {
		board.matchOverlay.showQuitDialog(board.gameMode, true);
	}
}
