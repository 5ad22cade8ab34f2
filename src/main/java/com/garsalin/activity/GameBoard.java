/*
 * Runs one match screen for training and for two-device play over Bluetooth, Wi-Fi or the
 * internet. gameState is the shared record that key presses, handler tasks and incoming messages
 * all read and move. onCreate picks gameMode and the first state from the CONNECT_TYPE extra and
 * builds the score, layer and connection objects. c() later builds the scene and the scoreboard,
 * effects, clone and overlay objects on it. Peer messages are one letter plus space-separated
 * arguments, decoded in decodeMsgFromOtherDevice, and this class itself sends D, E, F, J and K. A
 * match ends through endGame or endGameLost, whose result screen answers in onActivityResult with
 * replay or leave.
 */
package com.garsalin.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.garsalin.R;
import com.garsalin.network.BluetoothService;
import com.garsalin.network.ConnectionManager;
import com.garsalin.e.GoalEffects;
import com.garsalin.clone.CloneManager;
import com.garsalin.game.GameMode;
import com.garsalin.game.GameState;
import com.garsalin.game.Score;
import com.garsalin.objects.GameLayer;
import com.garsalin.match.MatchOverlay;
import com.garsalin.d.ScoreBoard;
import com.garsalin.sound.SoundManager;

import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class GameBoard extends LayoutGameActivity {

	/**
	 * Gates every Log.d call in this class; being false, none of them run.
	 */
	static final Boolean DEBUG = false;

	GameLayer gameLayer = null;
	ConnectionManager connectionManager = null;
	GameMode gameMode = GameMode.TRAINING;
	Score score = null;
	/**
	 * Most branches below decide by this value, and the incoming letters A and G move it to a
	 * rolling state.
	 */
	GameState gameState = GameState.NONE_GAME_STATE;
	SoundManager soundManager = null;
	private BluetoothService bluetoothService = null;
	ScoreBoard scoreBoard = null;
	GoalEffects goalEffects = null;
	CloneManager cloneManager = null;
	MatchOverlay matchOverlay = null;

	private org.anddev.andengine.d.c.b scene = null;
	private org.anddev.andengine.c.a.a_2 camera = null; 

	/**
	 * Set when the opponent's J arrives before this side chose Play again; onActivityResult then
	 * skips the waiting dialog.
	 */
	Boolean opponentReplayed = false;
	/**
	 * Set by K, or by E once the match is over; makes Play again end in the opponent-left dialog
	 * instead of a new match.
	 */
	Boolean opponentLeft = false;
	/**
	 * True while the replay waiting dialog shown by this side is up; the opponent's J clears it.
	 */
	Boolean waitingShown = false;
	Boolean loading = true;
	/**
	 * Read only for training, from CONNECT_PLAY_FOR_SCORE, and passed on to ConnectionManager.
	 */
	boolean playForScore = false;

	/**
	 * Receives the numbered messages and delayed tasks posted throughout this class; quitGame
	 * clears all of them at once after a finished match.
	 */
	final Handler handler = new GameHandler( this );


//----------------------------------------------------------------------
	// Helper methods
	//----------------------------------------------------------------------

	static void decodeMsgFromOtherDevice( GameBoard board, String msg ) {
		if( DEBUG ) {
			Log.d("GameBoard", "decodeMsgFromOtherDevice " + msg);
		}
		// Splits on single spaces, so parts[0] is the message letter and the rest are its
		// arguments; an empty message gives one empty part that matches no letter, and any unknown
		// letter is ignored.
		String[] parts = msg.split( " " );
		if( parts[0].compareTo( "A" ) == 0 ) {
			board.scoreBoard.showMyTurn();
			// launch receives the whole array, letter included.
			board.gameLayer.playerBall.launch( parts );
			if( board.cloneManager.isCloneEnabled() ) {
				board.cloneManager.resetCloneBall();
				// With the clone on, the clone ball is reset and the local ball's state is sent
				// straight back to the peer.
				board.connectionManager.send( board.gameLayer.playerBall.toStateMessage() );
			}
			board.gameState = GameState.BALL_ROLLING_ON_MY_BOARD;
		}
		else if( parts[0].compareTo( "C" ) == 0 ) {
			// sendToTarget only queues message 10003; the handler deals with it later.
			board.handler.obtainMessage( 10003, -1, -1 ).sendToTarget();
		}
		else if( parts[0].compareTo( "D" ) == 0 ) {
			if( DEBUG ) {
				Log.d("GameBoard", "MSG_MULTIPLAYER_PAUSED_GAME");
			}
			// D and L differ only in the flag passed to showPointResult; D comes from the peer's
			// onKeyDown at a start position.
			board.matchOverlay.showPointResult( false );
		}
		else if( parts[0].compareTo( "L" ) == 0 ) {
			if( DEBUG ) {
				Log.d("GameBoard", "MSG_MULTIPLAYER_PAUSED_GAME_GET_POINT");
			}
			board.matchOverlay.showPointResult( true );
		}
		else if( parts[0].compareTo( "E" ) == 0 ) {
			board.handler.obtainMessage( 10021, -1, -1 ).sendToTarget();
		}
		else if( parts[0].compareTo( "F" ) == 0 ) {
			if( DEBUG ) {
				Log.d("GameBoard", "MSG_MULTIPLAYER_FORWARD_GAME_AFTER_PAUSE");
			}
			// F comes from the peer's resumeGame and closes the pause dialog here.
			board.matchOverlay.hideDialog();
		}
		else if( parts[0].compareTo( "G" ) == 0 ) {
			// Receiving G marks the ball as rolling on the opponent's board before the clone
			// follows it.
			board.gameState = GameState.BALL_ROLLING_ON_OPPONENT_BOARD;
			board.cloneManager.moveCloneBall( parts );
		}
		else if( parts[0].compareTo( "H" ) == 0 ) {
			board.cloneManager.moveCloneGoalkeeper( parts );
		}
		else if( parts[0].compareTo( "I" ) == 0 ) {
			board.scoreBoard.setCompName( parts[1] );
		}
		else if( parts[0].compareTo( "J" ) == 0 ) {
			// The waiting dialog is hidden only if this board actually showed it; that J answers
			// this board's own J, so nothing is kept for the next match.
			if( board.waitingShown ) {
				board.matchOverlay.hideDialog();
				board.waitingShown = false;
			}
			else {
				// The peer chose Play again first; onActivityResult reads this to skip the waiting
				// dialog.
				board.opponentReplayed = true;
			}
		}
		else if( parts[0].compareTo( "K" ) == 0 ) {
			// K comes from a peer that declined Play again and is read in onActivityResult.
			board.opponentLeft = true;
		}
	}

	/**
	 * Marks the match over, puts the balls away and plays the winner's finale, then opens the
	 * result screen 3500 ms later through the handler; quitGame cancels that task if the player
	 * quits in between.
	 */
	final void endGame( boolean myWin ) {
		gameState = GameState.GAME_OVER;
		gameLayer.playerBall.resetToStart();
		cloneManager.parkCloneBall();
		matchOverlay.hideDialog();

		if (myWin) {
			goalEffects.playBlueGoalFinale();
		}
		else {
			goalEffects.playRedGoalFinale();
		}

		handler.postDelayed( new OpenGameResultTask( this ), 3500 );

	}

	/**
	 * Like endGame with a loss, but it leaves the clone ball where it is and opens the
	 * play-for-score task instead of the result screen.
	 */
	static void endGameLost( GameBoard board ) {
		board.gameState = GameState.GAME_OVER;
		board.gameLayer.playerBall.resetToStart();
		board.matchOverlay.hideDialog();
		board.goalEffects.playRedGoalFinale();
		board.handler.postDelayed( new OpenPlayForScoreTask( board ), 3500 );
	}

	/**
	 * In training the activity just closes. In multiplayer with a match under way, the quitting
	 * side sends E, records the opponent's win and ends as a loss. While still connecting or
	 * waiting, it only closes. Once the match is over (finale or play again), it sends E, drops
	 * the result screen still due and closes.
	 */
	static void quitGame( GameBoard board ) {
		board.matchOverlay.hideDialog();
		// Tested before the mode check, so a finished training match also sends E and drops the
		// pending tasks.
		if( board.gameState == GameState.GAME_OVER || board.gameState == GameState.PLAY_AGAIN ) {
			board.handler.removeCallbacksAndMessages( null );
			board.connectionManager.send( "E" );
			board.finish();
		}
		else if( board.gameMode == GameMode.TRAINING ) {
			board.finish();
		}
		else if( board.gameState != GameState.WAITING_FOR_OPPONENT
				&& board.gameState != GameState.CONNECTING_TO_OPPONENT ) {
			board.connectionManager.send( "E" );
			// Forced before endGame, so isMyWin in onActivityResult later reports a loss for this
			// side.
			board.score.forceOpponentWin();
			board.endGame( false );
		}
		else {
			board.finish();
		}
	}

	/**
	 * Reacts to the opponent leaving by state: during the replay handshake it shows a dialog,
	 * after the finale it only sets a flag, and mid-match it gives this side the win.
	 */
	static void opponentQuit( GameBoard board ) {
		if( board.gameState == GameState.PLAY_AGAIN ) {
			Intent newIntent = new Intent( board, CustomMsgDialog.class );
			newIntent.putExtra( "CustMsgType", 1 );
			newIntent.putExtra( "CustMsgText", board.getString( R.string.opponent_left_the_game ) );
			// Request code 2 makes onActivityResult finish the activity whatever the answer.
			board.startActivityForResult( newIntent, 2 );
		}
		// In GAME_OVER the match is over too: E counts as a K, so the result screen's Play again
		// then tells that the opponent left.
		else if( board.gameState == GameState.GAME_OVER ) {
			board.opponentLeft = true;
		}
		else {
			board.matchOverlay.hideDialog();
			board.score.forceMyWin();
			board.endGame( true );
		}
	}

	/**
	 * Re-shows the waiting dialog while no opponent has connected; otherwise closes the dialog
	 * and, in multiplayer, sends F so the peer closes its own.
	 */
	static void resumeGame( GameBoard board ) {
		if( board.gameState == GameState.WAITING_FOR_OPPONENT ) {
			board.matchOverlay.showWaiting( board );
		}
		else {
			board.matchOverlay.hideDialog();
			if( board.gameMode != GameMode.TRAINING ) {
				board.connectionManager.send( "F" );
			}
		}
	}

	/**
	 * Does nothing, leaving the loading screen up, unless the layer and its goalkeeper exist and
	 * a_() returns true.
	 */
	static void checkArenaReady( GameBoard board ) {
		if( board.gameLayer != null ) {
			GameLayer layer = board.gameLayer;
			if( layer.goalkeeper != null && layer.goalkeeper.a_() ) {
				// runOnUiThread makes HideLoadingTask run on the UI thread whichever thread calls
				// this.
				board.runOnUiThread( new HideLoadingTask( board ) );
			}
		}
	}

	static void postShowLoading( GameBoard board ) {
		// new Handler() binds to the calling thread's Looper, so this needs a thread that has one;
		// ShowLoadingTask runs there after 100 ms.
		new Handler().postDelayed( new ShowLoadingTask( board ), 100 );
	}


	//----------------------------------------------------------------------
	// Abstract methods (from LayoutGameActivity)
	//----------------------------------------------------------------------

	@Override
	public final org.anddev.andengine.c.a_2 a() {
		if( DEBUG ) {
			Log.d("GameBoard", "onLoadEngine");
		}
		// Keeps the camera in a field and returns the object built from the PORTRAIT constant and
		// that camera.
		this.camera = new org.anddev.andengine.c.a.a_2();
		return new org.anddev.andengine.c.a_2( new org.anddev.andengine.c.c.a_2( org.anddev.andengine.c.c.b.PORTRAIT,
				new org.anddev.andengine.c.c.a.c(), this.camera ) );
	}

	@Override
	public final void b() {
		if( DEBUG ) {
			Log.d("GameBoard", "onLoadResources");
		}
		this.gameLayer.loadTextures( this.a, this );
	}

	@Override
	public final org.anddev.andengine.d.c.b c() {
		if( DEBUG ) {
			Log.d("GameBoard", "onLoadScene");
		}
		this.scene = new org.anddev.andengine.d.c.b();
		this.scene.a( new org.anddev.andengine.d.c.a.b( (byte) 0 ) );
		this.a.a( new org.anddev.andengine.d.g.c() );

		// bluetoothService is assigned only in onStart for the Bluetooth modes, so the manager
		// gets null in every other mode.
		this.connectionManager.setBluetoothService( this.bluetoothService );

		this.gameLayer.attachBackground( this.scene );

		// cloneManager, scoreBoard, goalEffects and matchOverlay are assigned only in this method;
		// the message, key and quit paths above dereference them, so they rely on c() having run.
		cloneManager = new CloneManager( this.a, this, scene, gameMode );

		this.gameLayer.attachSprites( this.scene, this.handler, this, gameMode, this.a );

		scoreBoard = new ScoreBoard( this.a, this, scene );
		if (gameMode == GameMode.TRAINING) {
			scoreBoard.setCompName("Comp");
		}

		goalEffects = new GoalEffects( this.a, this, scene, this.handler );

		matchOverlay = new MatchOverlay( this.a, this, scene, gameMode, handler );

		// Update handler with 3 seconds delay
		this.scene.a( new org.anddev.andengine.c.b.b.b( 3.0f, true, new GameUpdateListener( this ) ) );

		this.scene.a( new FrameUpdateListener( this ) );

		return this.scene;
	}

	@Override
	public final void d() {
		if( DEBUG ) {
			Log.d("GameBoard", "onLoadComplete");
		}
		if (gameMode == GameMode.TRAINING) {
			// Only training releases here; in multiplayer this class calls release only in
			// onActivityResult, for the side that lost.
			gameLayer.release();
		}
	}

	@Override
	protected int layoutId() {
		return R.layout.gameboard;
	}

	@Override
	protected int renderViewId() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	//----------------------------------------------------------------------
	// Overriden methods
	//----------------------------------------------------------------------

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
		
		if( DEBUG ) {
			Log.d("GameBoard", "onActivityResult " + resultCode );
		}
		
		switch( requestCode ) {

		case 0:
			// Play again or quit game
			if( resultCode == RESULT_OK ) {
				if (this.gameMode != GameMode.TRAINING) {
					gameLayer.resetMovingBalls();
					// The loser of the last match starts the next one: losing releases from this
					// side's start, winning waits at the opponent's start with the clone ball
					// shown.
					if( !this.score.isMyWin() ) {
						gameLayer.release();
						this.gameState = GameState.BALL_ON_MY_START_POSITION;
					}
					else {
						gameLayer.playerBall.a( false );
						this.cloneManager.showCloneBall();
						this.gameState = GameState.BALL_ON_OPPONENT_START_POSITION;
					}
					// An opponent who already left turns Play again into the left-game dialog,
					// whose request code 2 then finishes the activity.
					if( this.opponentLeft ) {
						Intent newIntent = new Intent( this, CustomMsgDialog.class );
						newIntent.putExtra( "CustMsgType", 1 );
						newIntent.putExtra( "CustMsgText", this.getString( R.string.opponent_left_the_game ) );

						this.startActivityForResult( newIntent, 2 );

					}
					else {
						// Replay handshake: each side sends J, and whichever chooses second finds
						// opponentReplayed set and shows no dialog. Example: the peer picks Play
						// again first, its J sets opponentReplayed here, so this side only sends J
						// and that J closes the peer's waiting dialog.
						if( !this.opponentReplayed ) {
							this.matchOverlay.showWaiting( this );
							this.waitingShown = true;
						}
						this.connectionManager.send( "J" );
						this.gameState = GameState.PLAY_AGAIN;
					}
					// Reset only after isMyWin was read above, so the choice of starting side
					// still sees the finished match.
					this.score.reset();
					this.scoreBoard.setScores( this.score.getMyGoalsText(), this.score.getOpponentGoalsText() );
				}
				else {
					// Reset and go back to playing
					gameLayer.release();
					this.gameState = GameState.BALL_ON_MY_START_POSITION;
					gameLayer.resetMovingBalls();
					this.score.reset();
					this.scoreBoard.setScores( this.score.getMyGoalsText(), this.score.getOpponentGoalsText() );
				}
				// Cleared on every OK answer so no handshake flag carries into the next match.
				this.opponentReplayed = false;
				this.opponentLeft = false;

			}
			else {
				if (this.gameMode != GameMode.TRAINING) {
					if( !this.opponentLeft ) {
						// K tells the peer this side is not replaying; skipped when the peer has
						// already gone.
						this.connectionManager.send( "K" );
					}
					// The activity's own reference and the manager's are stopped separately, each
					// behind its own null check.
					if( this.bluetoothService != null ) {
						this.bluetoothService.stop();
					}
					if( this.connectionManager.bluetoothService != null ) {
						this.connectionManager.bluetoothService.stop();
					}
				}
				finish();
			}
			break;

		case 2:
			// Request 2 is the opponent-left dialog; any answer ends the activity.
			finish();
			break;
		}
		
	}

	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		
		super.onCreate( savedInstanceState );
		
		if( DEBUG ) {
			Log.d("GameBoard", "onCreate");
			Log.d("GameBoard", "CONNECT_TYPE" + String.valueOf(this.getIntent().getExtras().getInt( "CONNECT_TYPE" )));
		}
		
		final Typeface typefaceFont = Typeface.createFromAsset( this.getAssets(), "font/yataghan.ttf" );
		// Stay empty unless a create mode below fills them, and go to ConnectionManager as they
		// are.
		String ipAddress = "";
		String btDevice = "";

		// View
		TextView tvTemp = (TextView)findViewById( R.id.tvLoading );
		tvTemp.setTypeface( typefaceFont );

		// User parameters
		switch( this.getIntent().getExtras().getInt( "CONNECT_TYPE" )) {

		// Type 0 is training, 1-2 Bluetooth, 3-4 Wi-Fi, 5-6 internet; the odd types create and
		// start by connecting, the even ones above 0 join and start waiting. getExtras() must be
		// non-null here.
		case 0:
			this.gameMode = GameMode.TRAINING;
			this.gameState = GameState.BALL_ON_MY_START_POSITION;
			this.playForScore = this.getIntent().getExtras().getBoolean( "CONNECT_PLAY_FOR_SCORE" );
			break;

		case 1:
			this.gameMode = GameMode.MULTIPLAYER_BT_CREATE;
			this.gameState = GameState.CONNECTING_TO_OPPONENT;
			btDevice = this.getIntent().getExtras().getString( "CONNECT_BT_DEVICE" );
			break;

		case 2:
			this.gameMode = GameMode.MULTIPLAYER_BT_JOIN;
			this.gameState = GameState.WAITING_FOR_OPPONENT;
			break;

		case 3:
			this.gameMode = GameMode.MULTIPLAYER_WIRELESS_CREATE;
			this.gameState = GameState.CONNECTING_TO_OPPONENT;
			ipAddress = this.getIntent().getExtras().getString( "CONNECT_IP_ADDRESS" );
			break;

		case 4:
			this.gameMode = GameMode.MULTIPLAYER_WIRELESS_JOIN;
			this.gameState = GameState.WAITING_FOR_OPPONENT;
			break;
			
		case 5:
			this.gameMode = GameMode.MULTIPLAYER_INTERNET_CREATE;
			this.gameState = GameState.CONNECTING_TO_OPPONENT;
			ipAddress = this.getIntent().getExtras().getString( "CONNECT_IP_ADDRESS" );
			break;
			
		case 6:
			this.gameMode = GameMode.MULTIPLAYER_INTERNET_JOIN;
			this.gameState = GameState.WAITING_FOR_OPPONENT;
			break;

		default:
			// finish() only schedules the close, so the objects below are still built for an
			// unknown type.
			this.finish();
			break;
		}

		this.score = new Score();
		this.score.reset();
		this.gameLayer = new GameLayer();
		// Built after the switch so it gets the chosen mode, device and address.
		this.connectionManager = new ConnectionManager( this.gameMode, this.handler, btDevice, ipAddress, this.playForScore, this );
		this.soundManager = new SoundManager( this );
		// Volume keys then adjust the music stream; onKeyDown hands them to super for that.
		this.setVolumeControlStream( AudioManager.STREAM_MUSIC  );
	}

	@Override
	protected void onDestroy() {
		if( DEBUG ) {
			Log.d("GameBoard", "onDestroy");
		}
		// Cleanup stuff
		this.gameLayer.goalkeeper.stopSensing();
		this.gameLayer.playerBall.stopHaptics();
		this.soundManager.release();
		if( this.bluetoothService != null ) {
			this.bluetoothService.stop();
		}
		// Either reference may be null outside the Bluetooth modes, hence the separate checks
		// before the manager itself stops.
		if( this.connectionManager.bluetoothService != null ) {
			this.connectionManager.bluetoothService.stop();
		}
		this.connectionManager.stop();

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean consumed = true;

		if( ( keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN ) ||
				( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN ) ) {
			// confirm user quit
			if( this.gameMode != GameMode.TRAINING && ( this.gameState == GameState.BALL_ROLLING_ON_MY_BOARD || this.gameState == GameState.BALL_ROLLING_ON_OPPONENT_BOARD ) ) {
				// While a ball rolls in multiplayer the key opens no quit dialog: it queues
				// message 10002, resets the clone ball if it is on the opponent's side, and
				// restarts play through StartGameTask after 1200 ms.
				handler.obtainMessage( 10002, -1, -1 ).sendToTarget();
				if( this.gameState == GameState.BALL_ROLLING_ON_OPPONENT_BOARD ) { 
					this.cloneManager.resetCloneBall();
				}
				handler.postDelayed( new StartGameTask( this ), 1200 );
			}
			else {
				this.matchOverlay.showQuitDialog( this.gameMode, false );
			}
			// At a start position the peer is sent D and shows its point-result dialog; mid-roll,
			// SendLeftTask follows after 1200 ms.
			if( this.gameMode != GameMode.TRAINING ) {
				if( this.gameState == GameState.BALL_ON_MY_START_POSITION || this.gameState == GameState.BALL_ON_OPPONENT_START_POSITION ) {
					this.connectionManager.send( "D" );
				}
				if( this.gameState == GameState.BALL_ROLLING_ON_MY_BOARD || this.gameState == GameState.BALL_ROLLING_ON_OPPONENT_BOARD ) {
					handler.postDelayed( new SendLeftTask( this ), 1200 );
				}
			}
		}

		else if( ( keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN ) ||
				( keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_DOWN ) ) {
			consumed = super.onKeyDown( keyCode, event );
		}

		// Any other key, and any Menu or Back event that is not ACTION_DOWN, is consumed with no
		// action.
		return consumed;
	}

	@Override
	public synchronized void onResume() {
		super.onResume();
		if( DEBUG ) {
			Log.d( "GameBoard", "onResume" );
		}

		if( this.gameMode == GameMode.MULTIPLAYER_BT_CREATE || this.gameMode == GameMode.MULTIPLAYER_BT_JOIN ) {
			// Restarts the service only when getState() returns 0; the field is null until
			// onStart, which Android runs before onResume, has fetched it.
			if( this.bluetoothService != null && this.bluetoothService.getState() == 0 ) {
				this.bluetoothService.start();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if( DEBUG ) {
			Log.d( "GameBoard", "onStart" );
		}

		switch( this.gameMode ) {

		case MULTIPLAYER_BT_CREATE:
		case MULTIPLAYER_BT_JOIN:
			// Fetched once; later onStart calls keep the same service.
			if( this.bluetoothService == null ) {
				this.bluetoothService = this.connectionManager.getBluetoothService();
			}
			break;
		case MULTIPLAYER_WIRELESS_CREATE:
		case MULTIPLAYER_INTERNET_CREATE:
			// Wi-Fi and internet modes start the manager on every onStart, create and join alike;
			// training matches no case and starts nothing.
			this.connectionManager.start( this.handler );
			break;
		case MULTIPLAYER_WIRELESS_JOIN:
		case MULTIPLAYER_INTERNET_JOIN:
			this.connectionManager.start( this.handler );
			break;
		}
	}
}
