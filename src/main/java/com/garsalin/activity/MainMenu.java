/*
 * Hub screen of the game: each button starts another activity. Training and play-against-Android
 * start GameBoard directly with CONNECT_TYPE 0 and differ only in the play-for-score flag.
 * Multiplayer opens ConnectionType for a result (request 0) and turns its ConnectType answer into
 * a GameBoard launch with a CONNECT_TYPE from 1 to 6, plus a device address or IP where one
 * applies. Quit opens a confirmation dialog (request 1); on OK it switches Bluetooth off if it is
 * on, then finishes. The back key goes through the same quit dialog and the menu key opens the
 * options.
 */
package com.garsalin.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.garsalin.R;

public class MainMenu extends Activity {
	
	
	/** main menu button event handlers **/
	public void trainingClickHandler(View view) {
		// Training passes false for CONNECT_PLAY_FOR_SCORE, while the play-against-Android handler
		// passes true with the same connect type.
		Intent gameBoardIntent = new Intent(MainMenu.this, GameBoard.class);
		gameBoardIntent.putExtra("CONNECT_TYPE", 0);
		gameBoardIntent.putExtra("CONNECT_PLAY_FOR_SCORE", false);
		startActivity(gameBoardIntent);
	}

	public void playAgainstAdroidClickHandler(View view) {
		Intent gameBoardIntent = new Intent(MainMenu.this, GameBoard.class);
		gameBoardIntent.putExtra("CONNECT_TYPE", 0);
		gameBoardIntent.putExtra("CONNECT_PLAY_FOR_SCORE", true);
		startActivity(gameBoardIntent);
	}
	
	public void multiplayerClickHandler(View view) {
		// Request code 0 is matched by the first case in onActivityResult.
		startActivityForResult(new Intent(MainMenu.this,
				ConnectionType.class),
				0);
	}

	public void howtoClickHandler(View view) {
		startActivity(new Intent(MainMenu.this, HowToPlay.class));
	}

	public void optionClickHandler(View view) {
		startActivity(new Intent(MainMenu.this, Option.class));
	}

	public void highscoreClickHandler(View view) {
		startActivity(new Intent(MainMenu.this, Highscore.class));
	}

	public void aboutClickHandler(View view) {
		startActivity(new Intent(MainMenu.this, About.class));
	}

	public void quitClickHandler(View view) {
		// Passes message type 3 and the quit confirmation text; the answer returns under request
		// code 1.
		Intent customMsgDialogIntent = new Intent(MainMenu.this,
				CustomMsgDialog.class);
		customMsgDialogIntent.putExtra("CustMsgType", 3);
		customMsgDialogIntent.putExtra("CustMsgText",
				getString(R.string.msg_confirmation_quit));
		startActivityForResult(customMsgDialogIntent, 1);		
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 0 is the ConnectionType answer and 1 is the quit confirmation; any cancelled result does
		// nothing.
		switch(requestCode) {
		case 0: // game type (bluetooth, Wi-Fi, internet)
			// ConnectionType
			if(resultCode == Activity.RESULT_OK) {
				Intent gameBoardIntent;
				
				gameBoardIntent = new Intent(MainMenu.this, GameBoard.class);

				// build correct connection type
				switch (data.getExtras().getInt("ConnectType")) {
				case 1: // Bluetooth
					gameBoardIntent.putExtra("CONNECT_TYPE", 1);
					gameBoardIntent.putExtra("CONNECT_BT_DEVICE",
							data.getExtras().getString(
									BluetoothDeviceList.deviceAddressKey));
					startActivity(gameBoardIntent);
					break;

				case 2: // Hosting Wi-Fi
					gameBoardIntent.putExtra("CONNECT_TYPE", 2);
					startActivity(gameBoardIntent);
					break;

				case 3: // joining Wi-Fi
					gameBoardIntent.putExtra("CONNECT_TYPE", 3);
					gameBoardIntent.putExtra("CONNECT_IP_ADDRESS",
							data.getExtras().getString("GetIpAddress"));
					startActivity(gameBoardIntent);
					break;

				case 4: // Hosting Internet
					gameBoardIntent.putExtra("CONNECT_TYPE", 4);
					startActivity(gameBoardIntent);
					break;

				case 5: // joining Internet
					gameBoardIntent.putExtra("CONNECT_TYPE", 5);
					gameBoardIntent.putExtra("CONNECT_IP_ADDRESS",
							data.getExtras().getString("GetIpAddress"));
					startActivity(gameBoardIntent);
					break;

				// Type 6 is passed on with no address or IP.
				case 6:
					gameBoardIntent.putExtra("CONNECT_TYPE", 6);
					startActivity(gameBoardIntent);
					break;
				
				} // switch
				
			} // if
			
			break; // game type (bluetooth, Wi-Fi, internet)
			
		case 1: // Quit-game message
			if(resultCode == Activity.RESULT_OK) {
				// The null check covers devices without a Bluetooth adapter. Bluetooth is switched
				// off only after the user confirms the quit.
				BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
					bluetoothAdapter.disable();
				} // if
				
				finish();
			} // if
			
			break;
		} // switch
		
	} // onActivityResult

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mainmenu);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// force the screen to stay in portrait
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"font/yataghan.ttf");
		Button btnTraining = (Button) findViewById(R.id.btnTraining);
		btnTraining.setTypeface(tf);
		Button btnPlayAgainstAndroid = (Button) findViewById(R.id.btnPlayAgainstAndroid);
		btnPlayAgainstAndroid.setTypeface(tf);
		Button btnMultiplayer = (Button) findViewById(R.id.btnMultiplayer);
		btnMultiplayer.setTypeface(tf);
		Button btnHowToPlay = (Button) findViewById(R.id.btnHowToPlay);
		btnHowToPlay.setTypeface(tf);
		Button btnOption = (Button) findViewById(R.id.btnOption);
		btnOption.setTypeface(tf);
		Button btnHighscore = (Button) findViewById(R.id.btnHighscore);
		btnHighscore.setTypeface(tf);
		Button btnAbout = (Button) findViewById(R.id.btnAbout);
		btnAbout.setTypeface(tf);		
		Button btnQuit = (Button) findViewById(R.id.btnQuit);
		btnQuit.setTypeface(tf);
		
	} // onCreate

	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the quit dialog instead of closing straight away. Both handlers ignore their
		// View argument, so passing null is allowed. Returning true consumes every key.
		if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)) {
			quitClickHandler(null);
		} else if ((keyCode == KeyEvent.KEYCODE_MENU
				&& event.getAction() == KeyEvent.ACTION_DOWN)) {
			optionClickHandler(null);
		} // if

		return true;
	}
	
} // class MainMenu
