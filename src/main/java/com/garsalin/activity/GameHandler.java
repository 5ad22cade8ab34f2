package com.garsalin.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.garsalin.R;
import com.garsalin.game.GameMode;
import com.garsalin.game.GameState;

/**
 * Runs the board's message codes, each named by its debug log text. Codes not listed here are
 * ignored.
 */
final class GameHandler extends Handler {
	final GameBoard board;
	
	GameHandler(GameBoard board) {
		super();
		this.board = board;
	}

    public final void handleMessage(Message msg) {
        switch (msg.what) {
	        case 10001 : {
	        	if (board.debug) Log.d("GameBoard", "MESSAGE_SEND_BALL");
	        	
	    		board.scoreboard.showOpponentTurn();
	    		
	    		// The opponent's turn is shown before the ball's target is sent under the
	    		// HANDLER_SEND_MSG key.
	    		board.messenger.sendBall(msg.getData().getString("HANDLER_SEND_MSG"), board.gameLayer.playerBall.getTarget());
	    		
	    		board.state = GameState.BALL_ROLLING_ON_OPPONENT_BOARD;
	            break;
	        }
	        case 10002 : {
	    		if (board.debug) Log.d("GameBoard", "MESSAGE_BALL_DROP_DOWN_MY");
	    		// In training with restart on, a dropped ball goes to the board and no point is
	    		// scored.
	    		if ((board.gameMode == GameMode.TRAINING) && board.trainingRestart) {
	    			board.onTrainingBallDropped();
	    		} else { 		
	    		
		    		board.scoring.addOpponentPoint();
		    		// The opponent is told about its point before the game-over check, so this
		    		// also goes out on the final point.
		    		board.messenger.send("C ");
		    		    		
		    		if (board.scoring.isGameOver()) {
		    			board.endGame(false);
		    		} else {
		    			// The turn banner changes only if the ball was still rolling on the
		    			// opponent's board.
		    			if (board.state == GameState.BALL_ROLLING_ON_OPPONENT_BOARD) {
		    				board.scoreboard.showMyTurn();
		    			}
		    			
		    			board.state = GameState.BALL_ON_MY_START_POSITION;
		    			
		    			board.turnTimer.startMyTurn();
		    			
		    			board.turnIndicator.setMyTurn();
		    			
		    			board.gameLayer.resetBall();
		    		}
		    		
		    		// The score is redrawn on both paths, including after the game has ended.
		    		board.scoreboard.showScore(board.scoring.getMyScore(),board.scoring.getOpponentScore());
	    		}
	            break;
	        }
	        case 10003 : {
	    		if (board.debug) Log.d("GameBoard", "MESSAGE_BALL_DROP_DOWN_OPPONENT");
	    		
	    		board.scoring.addMyPoint();
	    		    		
	    		if (board.scoring.isGameOver()) {
	    			board.endGame(true);
	    		} else {
	    			if (board.state == GameState.BALL_ROLLING_ON_MY_BOARD) {
	    				board.scoreboard.showOpponentTurn();
	    			}
	    			
	    			board.state = GameState.BALL_ON_OPPONENT_START_POSITION;
	    			
	    			// Training has no link, so the ball resets locally instead of waiting for one
	    			// from the opponent.
	    			if (board.gameMode == GameMode.TRAINING) {
	    				board.gameLayer.resetBall();
	    				board.scoreboard.resetTurn();
	    			} else {
	    				board.gameLayer.playerBall.setActive(false);
		    			board.opponentLink.awaitBall();
	    			}
	    			
	    			board.gameLayer.startOpponentTurn();
		    		

	    			board.turnTimer.startOpponentTurn();
	    			
	    			board.turnIndicator.setOpponentTurn();
	    			    			
	    		}
	    		 
	    		
	    		// Redrawn here as well when the game ends.
	    		board.scoreboard.showScore(board.scoring.getMyScore(),board.scoring.getOpponentScore());

	            break;
	        }
	        case 10004 : {
	        	if (board.debug) Log.d("GameBoard", "MESSAGE_MY_TARGET_PRESSED");
	        	
	            board.gameLayer.shootBall();
	            // The state switches to rolling on my board before the ball message is built and
	            // sent.
	            board.state = GameState.BALL_ROLLING_ON_MY_BOARD;
                
	            board.messenger.send(board.gameLayer.playerBall.toMessage());
	        	break;
	        }
	        case 10007 : {
	        	if (board.debug) Log.d("GameBoard", "MESSAGE_EFFECT_LIGHT_LEFT");
	        	// Sent only while the link is connected. Both effect lights send the same ball
	        	// message.
	        	if (board.opponentLink.isConnected()) {
	        		board.messenger.send(board.gameLayer.playerBall.toMessage());
	        	}
	            break;
	        }
	        case 10008 : {
	        	if (board.debug) Log.d("GameBoard", "MESSAGE_EFFECT_LIGHT_RIGHT");
	        	if (board.opponentLink.isConnected()) {
	        		board.messenger.send(board.gameLayer.playerBall.toMessage());
	        	}
	        	break;
	        }
	        case 10009 : {
	        	if (board.debug) Log.d("GameBoard", "MESSAGE_MULTIPLAYER_CONNECTED");
	        	
	        	// Retrying stops once connected. Game modes other than these six set no state
	        	// here, but still start the handshake.
	        	board.networkManager.stopRetry();
    	   
	        	// the creating side starts with the ball
	        	switch (board.gameMode) {
	        		case MULTIPLAYER_BT_CREATE :
	        		case MULTIPLAYER_WIRELESS_CREATE :
	        		case MULTIPLAYER_INTERNET_CREATE : {
	        			Toast.makeText(board, R.string.msg_connection_established, Toast.LENGTH_LONG).show();
	        			board.gameLayer.resetBall();
	        			board.state = GameState.BALL_ON_MY_START_POSITION;
	        			break;
	        		}
	        		case MULTIPLAYER_BT_JOIN :
	        		case MULTIPLAYER_WIRELESS_JOIN :
	        		case MULTIPLAYER_INTERNET_JOIN : {
	        			Toast.makeText(board, R.string.msg_connection_established, Toast.LENGTH_LONG).show();
	        			board.opponentLink.awaitBall();
	        			board.scoreboard.showOpponentTurn();
	        			board.state = GameState.BALL_ON_OPPONENT_START_POSITION;
	        			break;
	        		}
	        		
	        	}
	        	
        		board.messenger.startHandshake(board);
	        	        	
	            break;
	        }
	        case 10010 : {
	    		Intent i = new Intent(board, CustomMsgDialog.class);
	    		i.putExtra("CustMsgType", 1);
	    		i.putExtra("CustMsgText", board.getString(R.string.msg_connection_failed));
	    		// Request code 2 keeps this dialog's result apart from the result screens, which
	    		// use code 0.
	    		board.startActivityForResult(i, 2);
	            break;
	        }
	        case 10012 : {
	        	if (board.debug) Log.d("GameBoard", "MESSAGE_READ");
	        	
	        	String readString = msg.getData().getString("HANDLER_READ_MSG");
	        	
	        	board.handleRead(readString);
	            break;
	        }
	        case 10015 : {
	        	if (board.debug) Log.d("GameBoard", "MESSAGE_TOAST");
	        	
					Toast.makeText(board,
							msg.getData().getString("HANDLER_TOAST_MASG"),
							Toast.LENGTH_LONG).show();
	            break;
	        }
	        case 10016 : {
	        	if (board.debug) Log.d("GameBoard", "MESSAGE_QUIT_GAME");
	        	
	            board.finish();
	            
	            break;
	        }
	        case 10018 : {
	        	board.resetGame();
	        	
	        	break;
	        }
	        case 10020 : {
    			
	        	// The keeper position is sent only in the four play states, and only while the
	        	// link is connected.
	        	if ((board.state == GameState.BALL_ON_MY_START_POSITION) || (board.state == GameState.BALL_ON_OPPONENT_START_POSITION)
	        			|| (board.state == GameState.BALL_ROLLING_ON_MY_BOARD) || (board.state == GameState.BALL_ROLLING_ON_OPPONENT_BOARD)) {
	    			if (board.opponentLink.isConnected()) { 
		    			board.messenger.send(board.gameLayer.goalkeeper.toMessage());
	    			}
	    		}
                break;
            }
	    	case 10021 : {
	    		board.onTurnTimeout();
	    		
	    	   	break;
	    	}
	    	case 10022 : {
	    		board.onTurnStart();
	    		
	    	   	break;
	    	}
	        

        }
    }
}
