package com.garsalin.activity;

import android.content.Intent;

final class OpenPlayForScoreTask implements Runnable {
	final GameBoard board;
	
	OpenPlayForScoreTask(GameBoard board) {
		super();
		this.board = board;
	}

	/**
	 * Runs prepareForScore first, then opens the result with only my name and score.
	 */
	public final void run() {
		
		board.prepareForScore();
		
		Intent intent = new Intent(board, PlayForScoreResult.class);
		
		intent.putExtra("INTENT_EXTRA_MY_NAME", board.scoreboard.getMyName());
		intent.putExtra("INTENT_EXTRA_MY_SCORE", board.scoring.getMyScore());
		
		board.startActivityForResult(intent, 0);
	}

}
