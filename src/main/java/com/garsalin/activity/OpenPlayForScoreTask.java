package com.garsalin.activity;

import android.content.Intent;

final class OpenPlayForScoreTask implements Runnable {
	final GameBoard board;
	
	OpenPlayForScoreTask(GameBoard board) {
		super();
		this.board = board;
	}

	/**
	 * Runs postShowLoading first, then opens the result with only my name and score.
	 */
	public final void run() {
		
		GameBoard.postShowLoading(board);
		
		Intent intent = new Intent(board, PlayForScoreResult.class);
		
		intent.putExtra("INTENT_EXTRA_MY_NAME", board.scoreBoard.getPlayerName());
		intent.putExtra("INTENT_EXTRA_MY_SCORE", board.score.getMyGoalsText());
		
		board.startActivityForResult(intent, 0);
	}

}
