package com.garsalin.activity;

final class SendLeftTask implements Runnable {
	final GameBoard board;
	
	SendLeftTask(GameBoard board) {
		super();
		this.board = board;
	}

	/**
	 * Sends the single message "L" to the opponent through the connection manager.
	 */
	public final void run() {
		board.connectionManager.send("L");
	}
}
