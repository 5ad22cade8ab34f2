/*
 * Opens the game result screen with both names and both scores as extras, and tells it whether to
 * show its save button: hidden in training, shown in every other mode. The result returns to the
 * board under request code 0.
 */
package com.garsalin.activity;

import android.content.Intent;
import android.view.View;

import com.garsalin.game.GameMode;

final class OpenGameResultTask implements Runnable {
	final GameBoard board;
	
	OpenGameResultTask(GameBoard board) {
		super();
		this.board = board;
	}

	public final void run() {
		
		Intent intent = new Intent(board, ShowGameResult.class);
		intent.putExtra("INTENT_EXTRA_MY_NAME", board.scoreBoard.getPlayerName());
		intent.putExtra("INTENT_EXTRA_OPPONENT_NAME", board.scoreBoard.getCompName());
		intent.putExtra("INTENT_EXTRA_MY_SCORE", board.score.getMyGoalsText());
		intent.putExtra("INTENT_EXTRA_OPPONENT_SCORE", board.score.getOpponentGoalsText());
		
		if (board.gameMode == GameMode.TRAINING) {
			intent.putExtra("INTENT_EXTRA_SAVE_BUTTON", View.INVISIBLE);
		} else {
			intent.putExtra("INTENT_EXTRA_SAVE_BUTTON", View.VISIBLE);
		}
		
		board.startActivityForResult(intent, 0);
	}

}
