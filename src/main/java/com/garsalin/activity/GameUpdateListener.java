package com.garsalin.activity;

import android.util.Log;

import java.util.Random;

import com.garsalin.game.GameState;
import com.garsalin.geometry.Geometry;

final class GameUpdateListener implements org.anddev.andengine.c.b.b.a_2 {
	final GameBoard board;
	
	GameUpdateListener(GameBoard board) {
		super();
		this.board = board;
	}

	/**
	 * Refreshes the loading view while loading, re-aims my rolling ball on every call, and moves
	 * the bouncing balls while either board has a rolling ball.
	 */
	@Override
	public final void a(org.anddev.andengine.c.b.b.b timerHandler) {
		if (GameBoard.DEBUG) Log.d("GameBoard", "registerUpdateHandler-onTimePassed " + String.valueOf(board.gameState));
		
		if (board.loading) {
			GameBoard.checkArenaReady(board);
		}
			
		if (board.gameState == GameState.BALL_ROLLING_ON_MY_BOARD) {
	    	// A new speed is drawn on every call, so my ball's pace changes during the roll.
	    	Random rn = new Random();	
	    	// random speed between 20 and 49
			board.gameLayer.playerBall.accelerate(rn.nextInt(30) + 20);
			
			// aim the velocity at the target
			// The results come back through the static resultX and resultY fields, so they are
			// read straight after the call.
			Geometry.computeVelocity(board.gameLayer.playerBall.getVelocityX(), board.gameLayer.playerBall.getVelocityY(), board.gameLayer.playerBall.getSpeed());
			board.gameLayer.playerBall.setVelocityX(Geometry.resultX);
			board.gameLayer.playerBall.setVelocityY(Geometry.resultY);
			
			board.gameLayer.playerBall.setVelocity(board.gameLayer.playerBall.getVelocityX(), board.gameLayer.playerBall.getVelocityY());
		}
		
		if ((board.gameState == GameState.BALL_ROLLING_ON_MY_BOARD) || (board.gameState == GameState.BALL_ROLLING_ON_OPPONENT_BOARD)) {
			
			// move the bouncing balls
			board.gameLayer.lowMovingBall.dropIfWaitedTooLong();
			board.gameLayer.highMovingBall.dropIfWaitedTooLong();
		}
		
	}
	
}
