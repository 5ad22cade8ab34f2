/*
 * Dispatches messages posted to the game board's handler by their what code, so connection, ball
 * and timer events are handled on the handler's thread. Each code changes shared board state: turn
 * display, score, game state, effects and sounds, or messages sent over the connection manager.
 * The two ball-drop codes decide who scored and whether the game ends. The connected code picks
 * the starting side by game mode, then starts the handshake.
 */
package com.garsalin.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.garsalin.R;
import com.garsalin.game.GameMode;
import com.garsalin.game.GameState;

final class GameHandler extends Handler {
	final GameBoard board;
	
	/**
	 * The no-argument Handler constructor binds to the looper of the creating thread, so this must
	 * be built on a thread with a looper, and every message below runs there.
	 */
	GameHandler(GameBoard board) {
		super();
		this.board = board;
	}

    public final void handleMessage(Message msg) {
        switch (msg.what) {
	        // Once the state leaves rolling on my board, the frame listener stops checking
	        // collisions and the timer stops steering the ball.
	        case 10001 : {
	        	if (GameBoard.DEBUG) Log.d("GameBoard", "MESSAGE_SEND_BALL");
	        	
	    		board.scoreBoard.showOpponentTurn();
	    		
	    		board.connectionManager.sendBall(msg.getData().getString("HANDLER_SEND_MSG"), board.gameLayer.playerBall.getSpeed());
	    		
	    		board.gameState = GameState.BALL_ROLLING_ON_OPPONENT_BOARD;
	            break;
	        }
	        case 10002 : {
	    		if (GameBoard.DEBUG) Log.d("GameBoard", "MESSAGE_BALL_DROP_DOWN_MY");
	    		// In play for score, a dropped ball ends the game as lost and no point is
	    		// scored.
	    		if ((board.gameMode == GameMode.TRAINING) && board.playForScore) {
	    			GameBoard.endGameLost(board);
	    		} else { 		
	    		
		    		board.score.addOpponentGoal();
		    		// "C " tells the other device that my ball dropped, so it can count its own
		    		// goal.
		    		board.connectionManager.send("C ");
		    		    		
		    		// On game over, endGame(false) replaces the turn reset, but the score text
		    		// below is refreshed in both cases.
		    		if (board.score.isGameOver()) {
		    			board.endGame(false);
		    		} else {
		    			// The turn display switches only when the state before this drop was
		    			// rolling on the opponent board.
		    			if (board.gameState == GameState.BALL_ROLLING_ON_OPPONENT_BOARD) {
		    				board.scoreBoard.showMyTurn();
		    			}
		    			
		    			board.gameState = GameState.BALL_ON_MY_START_POSITION;
		    			
		    			board.soundManager.startMyTurn();
		    			
		    			board.goalEffects.playRedGoal();
		    			
		    			board.gameLayer.release();
		    		}
		    		
		    		board.scoreBoard.setScores(board.score.getMyGoalsText(),board.score.getOpponentGoalsText());
	    		}
	            break;
	        }
	        case 10003 : {
	    		if (GameBoard.DEBUG) Log.d("GameBoard", "MESSAGE_BALL_DROP_DOWN_OPPONENT");
	    		
	    		board.score.addMyGoal();
	    		    		
	    		if (board.score.isGameOver()) {
	    			board.endGame(true);
	    		} else {
	    			if (board.gameState == GameState.BALL_ROLLING_ON_MY_BOARD) {
	    				board.scoreBoard.showOpponentTurn();
	    			}
	    			
	    			board.gameState = GameState.BALL_ON_OPPONENT_START_POSITION;
	    			
	    			if (board.gameMode == GameMode.TRAINING) {
	    				board.gameLayer.release();
	    				board.scoreBoard.playIntro();
	    			} else {
	    				board.gameLayer.playerBall.a(false);
		    			board.cloneManager.showCloneBall();
	    			}
	    			
	    			// Both moving balls are reset for the next turn in every mode.
	    			board.gameLayer.resetMovingBalls();
		    		

	    			board.soundManager.startOpponentTurn();
	    			
	    			board.goalEffects.playBlueGoal();
	    			    			
	    		}
	    		 
	    		
	    		board.scoreBoard.setScores(board.score.getMyGoalsText(),board.score.getOpponentGoalsText());

	            break;
	        }
	        case 10004 : {
	        	if (GameBoard.DEBUG) Log.d("GameBoard", "MESSAGE_MY_TARGET_PRESSED");
	        	
	            board.gameLayer.launchPlayerBall();
	            board.gameState = GameState.BALL_ROLLING_ON_MY_BOARD;
                
	            // Unlike the light effect codes, this state send does not check whether the clone
	            // is enabled.
	            board.connectionManager.send(board.gameLayer.playerBall.toStateMessage());
	        	break;
	        }
	        // Both light effect codes do the same thing: they resync the ball state with the
	        // opponent when the clone is enabled.
	        case 10007 : {
	        	if (GameBoard.DEBUG) Log.d("GameBoard", "MESSAGE_EFFECT_LIGHT_LEFT");
	        	if (board.cloneManager.isCloneEnabled()) {
	        		board.connectionManager.send(board.gameLayer.playerBall.toStateMessage());
	        	}
	            break;
	        }
	        case 10008 : {
	        	if (GameBoard.DEBUG) Log.d("GameBoard", "MESSAGE_EFFECT_LIGHT_RIGHT");
	        	if (board.cloneManager.isCloneEnabled()) {
	        		board.connectionManager.send(board.gameLayer.playerBall.toStateMessage());
	        	}
	        	break;
	        }
	        case 10009 : {
	        	if (GameBoard.DEBUG) Log.d("GameBoard", "MESSAGE_MULTIPLAYER_CONNECTED");
	        	
	        	// The connecting or waiting dialog closes once connected. Game modes other than
	        	// these six set no state here, but still start the handshake.
	        	board.matchOverlay.hideDialog();
    	   
	        	// the creating side starts with the ball
	        	switch (board.gameMode) {
	        		case MULTIPLAYER_BT_CREATE :
	        		case MULTIPLAYER_WIRELESS_CREATE :
	        		case MULTIPLAYER_INTERNET_CREATE : {
	        			Toast.makeText(board, R.string.msg_connection_established, Toast.LENGTH_LONG).show();
	        			board.gameLayer.release();
	        			board.gameState = GameState.BALL_ON_MY_START_POSITION;
	        			break;
	        		}
	        		case MULTIPLAYER_BT_JOIN :
	        		case MULTIPLAYER_WIRELESS_JOIN :
	        		case MULTIPLAYER_INTERNET_JOIN : {
	        			Toast.makeText(board, R.string.msg_connection_established, Toast.LENGTH_LONG).show();
	        			board.cloneManager.showCloneBall();
	        			board.scoreBoard.showOpponentTurn();
	        			board.gameState = GameState.BALL_ON_OPPONENT_START_POSITION;
	        			break;
	        		}
	        		
	        	}
	        	
        		// The handshake starts after the start state is set, whatever the mode.
        		board.connectionManager.startHandshake(board);
	        	        	
	            break;
	        }
	        case 10010 : {
	    		// A failed connection opens the custom message dialog with type 1 and request code
	    		// 2, so its answer returns to the board under code 2.
	    		Intent i = new Intent(board, CustomMsgDialog.class);
	    		i.putExtra("CustMsgType", 1);
	    		i.putExtra("CustMsgText", board.getString(R.string.msg_connection_failed));
	    		board.startActivityForResult(i, 2);
	            break;
	        }
	        case 10012 : {
	        	if (GameBoard.DEBUG) Log.d("GameBoard", "MESSAGE_READ");
	        	
	        	String readString = msg.getData().getString("HANDLER_READ_MSG");
	        	
	        	// The raw text from the HANDLER_READ_MSG extra is parsed by the board.
	        	GameBoard.decodeMsgFromOtherDevice(board, readString);
	            break;
	        }
	        case 10015 : {
	        	if (GameBoard.DEBUG) Log.d("GameBoard", "MESSAGE_TOAST");
	        	
					// The extra key HANDLER_TOAST_MASG must match the sender's key exactly, or the
					// toast gets no text.
					Toast.makeText(board,
							msg.getData().getString("HANDLER_TOAST_MASG"),
							Toast.LENGTH_LONG).show();
	            break;
	        }
	        case 10016 : {
	        	if (GameBoard.DEBUG) Log.d("GameBoard", "MESSAGE_QUIT_GAME");
	        	
	            board.finish();
	            
	            break;
	        }
	        case 10018 : {
	        	GameBoard.resumeGame(board);
	        	
	        	break;
	        }
	        case 10020 : {
    			
	        	// The goalkeeper state is sent only in these four ball states; in any other game
	        	// state, nothing goes out.
	        	if ((board.gameState == GameState.BALL_ON_MY_START_POSITION) || (board.gameState == GameState.BALL_ON_OPPONENT_START_POSITION)
	        			|| (board.gameState == GameState.BALL_ROLLING_ON_MY_BOARD) || (board.gameState == GameState.BALL_ROLLING_ON_OPPONENT_BOARD)) {
	    			if (board.cloneManager.isCloneEnabled()) { 
		    			board.connectionManager.send(board.gameLayer.goalkeeper.describeState());
	    			}
	    		}
                break;
            }
	    	case 10021 : {
	    		GameBoard.opponentQuit(board);
	    		
	    	   	break;
	    	}
	    	case 10022 : {
	    		GameBoard.quitGame(board);
	    		
	    	   	break;
	    	}
	        

        }
    }
}
