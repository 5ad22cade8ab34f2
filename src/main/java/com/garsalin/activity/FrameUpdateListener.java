/*
 * Runs on each frame update and resolves the player ball's collisions, but only while the ball
 * rolls on my board. A hit on the goalkeeper turns the ball upward, and a hit on the keeper's
 * outer thirds also rotates its velocity by a random amount chosen from the velocity's angle. A
 * hit on a dropped moving ball flips the vertical velocity. After a save or a bounce, the ball
 * state goes to the opponent when the clone is enabled; a save also plays the restart tone and can
 * add a training point.
 */
package com.garsalin.activity;

import java.util.Random;

import com.garsalin.game.GameMode;
import com.garsalin.game.GameState;
import com.garsalin.geometry.Geometry;

final class FrameUpdateListener implements org.anddev.andengine.c.b.a_2 {
	final GameBoard board;
	
	FrameUpdateListener(GameBoard board) {
		super();
		this.board = board;
	}

	@Override
	public final void a(float pSecondsElapsed) {

		// collisions are only handled while the ball rolls on my board
		if (board.gameState == GameState.BALL_ROLLING_ON_MY_BOARD) {
				
				// Set only by a keeper save. It triggers the restart tone, the ball send and the
				// play-for-score point.
				boolean keeperSaved=false;
				
				// handle collision ball <-> goalkeeper
				if (!board.gameLayer.playerBall.isBusy() && !board.gameLayer.playerBall.isNearGoal() && (board.gameLayer.playerBall.getVelocityY() > 0) && board.gameLayer.playerBall.collidesWith(board.gameLayer.goalkeeper)) {
					
					// The keeper splits into thirds: with the keeper at x 100 and width 60,
					// leftBorder is 120 and rightBorder is 140. A ball center below 120 gives the
					// left dive, above 140 the deep dive, and anything in between the straight
					// save.
					float leftBorder = board.gameLayer.goalkeeper.getX() + (board.gameLayer.goalkeeper.getWidth() / 3.0F);
					float rightBorder = board.gameLayer.goalkeeper.getX() + (board.gameLayer.goalkeeper.getWidth() * 2 / 3.0F);
					
					float ballCenterX = board.gameLayer.playerBall.getX() + board.gameLayer.playerBall.getWidth() / 2.0F;
					float ballCenterY = board.gameLayer.playerBall.getY() + board.gameLayer.playerBall.getWidth() / 2.0F;
					
					// A save needs downward motion (velocity Y above zero), and this always makes
					// it negative, so the ball leaves upward even when only the straight save
					// follows.
					board.gameLayer.playerBall.setVelocityY(-Math.abs(board.gameLayer.playerBall.getVelocityY()));
					
					if (ballCenterX < leftBorder) {
						// left reflect goalkeeper
						Random rn = new Random();
						
						board.gameLayer.goalkeeper.playLeftRightDive();
						
						// baseAngle picks the range of the random turn. Above -30 the turn is 0 to
						// 54. Otherwise it is 0 to 34 when above -50, and 0 to 19 below that. The
						// sign of the turn follows the ball's horizontal direction.
						double baseAngle = Geometry.computeAngle(leftBorder, rightBorder, board.gameLayer.playerBall.getVelocityX(), board.gameLayer.playerBall.getVelocityY());
						double rotAngle;
						
						
						// handle reflection attitude
						if (baseAngle > -30) {
							if (board.gameLayer.playerBall.getVelocityX() > 0) {
								rotAngle = rn.nextInt(55);
							} else {
								rotAngle = -rn.nextInt(55);
							}
						} else {
							// ball needs reflection away from goalkeeper conflict area (+/- 30)
							if (board.gameLayer.playerBall.getVelocityX() > 0) {
								if (baseAngle > -50) {
									rotAngle = rn.nextInt(35);
								} else {
									rotAngle = -rn.nextInt(20);
								}
								
							} else {
								if (baseAngle > -50) {
									rotAngle = -rn.nextInt(35);
								} else {
									rotAngle = rn.nextInt(20);
								}
							}
						}							
						
						// rotatePoint leaves its output in the static resultX and resultY fields,
						// so they are read right after the call, before any other Geometry call
						// can overwrite them.
						Geometry.rotatePoint(ballCenterX, ballCenterY, board.gameLayer.playerBall.getVelocityX(), board.gameLayer.playerBall.getVelocityY(), rotAngle);
						
						board.gameLayer.playerBall.setVelocityX(Geometry.resultX);
						board.gameLayer.playerBall.setVelocityY(Geometry.resultY);

						
					} else if (ballCenterX > rightBorder) {
						// right reflect goalkeeper
						Random rn = new Random();
						
						board.gameLayer.goalkeeper.playDeepDive();
						
						double baseAngle = Geometry.computeAngle(leftBorder, rightBorder, board.gameLayer.playerBall.getVelocityX(), board.gameLayer.playerBall.getVelocityY());
						double rotAngle;
						
						// Mirrors the left branch with every sign flipped: for velocity X 3 and
						// baseAngle -10, the turn is between -54 and 0 here, but between 0 and 54
						// on the left.
						if (baseAngle > -30) {
							if (board.gameLayer.playerBall.getVelocityX() > 0) {
								rotAngle = -rn.nextInt(55);
							} else {
								rotAngle = rn.nextInt(55);
							}
						} else {
							// ball needs reflection away from goalkeeper conflict area (+/- 30)
							if (board.gameLayer.playerBall.getVelocityX() > 0) {
								if (baseAngle > -50) {
									rotAngle = -rn.nextInt(35);
								} else {
									rotAngle = rn.nextInt(20);
								}
								
							} else {
								if (baseAngle > -50) {
									rotAngle = rn.nextInt(35);
								} else {
									rotAngle = -rn.nextInt(20);
								}
							}
						}

						Geometry.rotatePoint(ballCenterX, ballCenterY, board.gameLayer.playerBall.getVelocityX(), board.gameLayer.playerBall.getVelocityY(), rotAngle);
						
						board.gameLayer.playerBall.setVelocityX(Geometry.resultX);
						board.gameLayer.playerBall.setVelocityY(Geometry.resultY);

					} else {
						// reflect same x - reverse y
						board.gameLayer.goalkeeper.playShotDive();
					}
					
					// Every save branch ends here, including the straight save that only had its
					// vertical sign changed, so the final components reach the ball through
					// setVelocity.
					board.gameLayer.playerBall.setVelocity(board.gameLayer.playerBall.getVelocityX(), board.gameLayer.playerBall.getVelocityY());
					
					keeperSaved = true;
				} 

				// Each keeper save plays the restart tone. In play for score, it also adds a
				// point for me.
				if (keeperSaved) {
					board.soundManager.restart();
					if (board.cloneManager.isCloneEnabled()) {
						// Sending the state keeps the opponent's clone ball in step with the
						// changed velocity.
						board.connectionManager.send(board.gameLayer.playerBall.toStateMessage());
					}

					// Only a training game played for score counts saves. The score board is
					// refreshed right after, so the shown text matches the new count.
					if (board.gameMode == GameMode.TRAINING && board.playForScore) {
		    			board.score.addMyGoal();
			    		board.scoreBoard.setScores(board.score.getMyGoalsText(),board.score.getOpponentGoalsText());
					}
				}

			// Set by either moving-ball bounce, so the state is sent once after the bounce
			// handling below.
			boolean checkBounce = false;
			
			// check collision with moving balls
			if (board.gameLayer.lowMovingBall.isDropped() && board.gameLayer.playerBall.collidesWith(board.gameLayer.lowMovingBall)) {
				// low ball collision - bouncing
				
				board.gameLayer.lowMovingBall.playAppearEffect();
								
				// invert the ball's y velocity
				board.gameLayer.playerBall.setVelocityY(-1 * board.gameLayer.playerBall.getVelocityY());
				// As with a save, the flipped component only takes effect once it is passed to
				// setVelocity.
				board.gameLayer.playerBall.setVelocity(board.gameLayer.playerBall.getVelocityX(), board.gameLayer.playerBall.getVelocityY());
				
				board.gameLayer.playerBall.buzz();
				
				checkBounce = true;
			} else if (board.gameLayer.highMovingBall.isDropped() && board.gameLayer.playerBall.collidesWith(board.gameLayer.highMovingBall)) {
				board.gameLayer.highMovingBall.playAppearEffect();
				
				board.gameLayer.playerBall.setVelocityY(-1 * board.gameLayer.playerBall.getVelocityY());
				board.gameLayer.playerBall.setVelocity(board.gameLayer.playerBall.getVelocityX(), board.gameLayer.playerBall.getVelocityY());
				
				board.gameLayer.playerBall.buzz();

				checkBounce = true;
			}
		
			// A save and a bounce in the same frame each send the state, so two messages go out
			// for that frame.
			if (checkBounce) {
				if (board.cloneManager.isCloneEnabled()) {
					board.connectionManager.send(board.gameLayer.playerBall.toStateMessage());
				}
			}
		}

	}
}
