/*
 * Asks whether to create or join a multiplayer game over the link chosen earlier, which arrives as
 * the CONNECT_TYPE extra and is kept in connectType for the button handlers. Create opens a device
 * list for Bluetooth (request 0) or an IP entry screen for Wi-Fi and Internet (request 2). The
 * device address or IP it returns is then passed back with JoinOrCreate set to 1. Join returns
 * JoinOrCreate set to 2, and for Bluetooth it first asks the system to make the device
 * discoverable (request 1). Cancel, back and menu return RESULT_CANCELED.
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
import android.widget.TextView;

import com.garsalin.R;

public class JoinOrCreate extends Activity {
	
	/**
	 * Stays -1 until onCreate reads the extra. Only 0 (Bluetooth), 1 (Wi-Fi) and 2 (Internet) are
	 * handled, so any other value makes both button handlers do nothing.
	 */
	private int connectType = -1;
	
	/**
	 * Reports a join with no address attached, unlike the create paths, which report 1 plus an
	 * address or IP.
	 */
	private void finishWithJoin() {
		Intent data;
		data = new Intent();
		data.putExtra("JoinOrCreate", 2);
		setResult(RESULT_OK, data);
		finish();
	}	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The reply is filled and sent only in the RESULT_OK branches; other results leave this
		// screen open.
		Intent intent = new Intent();
		
		switch(requestCode)
		{
		// In the OK branch the returned data must carry extras, because getExtras() is read
		// without a check.
		case 0:
			// result coming from BluetoothDeviceList
			if(resultCode == Activity.RESULT_OK) {
				// data contains the device address
				intent.putExtra(BluetoothDeviceList.deviceAddressKey,
						data.getExtras().getString(BluetoothDeviceList.deviceAddressKey));
				
				intent.putExtra("JoinOrCreate", 1);
				setResult(RESULT_OK, intent);
				finish();
			}
			break; // BluetoothDeviceList
			
		// The system discoverable request reports acceptance by returning the granted duration as
		// the result code. That is why 300 here must match the duration asked for in
		// btnJoinGameClickHandler.
		case 1:
			// result coming from the discoverable request
			if(resultCode == 300)
				finishWithJoin();
			break; // discoverable request
			
		case 2:
			// result coming from GetIpAddress
			if(resultCode == Activity.RESULT_OK) {
				// data contains the IP address
				intent.putExtra("GetIpAddress",
						data.getExtras().getString("GetIpAddress"));

				intent.putExtra("JoinOrCreate", 1);
				setResult(RESULT_OK, intent);
				finish();
			}
			break; // GetIpAddress
		} // switch
		
	} // onActivityResult

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.joinorcreate);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// force the screen to stay in portrait
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"font/yataghan.ttf");

		Button btnCreateGame = (Button) findViewById(R.id.btnCreateGame);
		btnCreateGame.setTypeface(tf);

		Button btnJoinGame= (Button) findViewById(R.id.btnJoinGame);
		btnJoinGame.setTypeface(tf);

		Button btnJoinOrCreateCancel = (Button) findViewById(R.id.btnJoinOrCreateCancel);
		btnJoinOrCreateCancel.setTypeface(tf);

		TextView tvTrialShow = (TextView) findViewById(R.id.tvTrialShow);
		tvTrialShow.setTypeface(tf);

		// check what capabilities to show and set up
		Bundle extras = getIntent().getExtras();
		// getInt returns 0 when the key is absent, which would select the Bluetooth branches.
		connectType = extras.getInt("CONNECT_TYPE");
		
	}
	
	/**
	 * Back and menu cancel like the Cancel button; every other key is consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
				|| (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN)) {
			setResult(RESULT_CANCELED, new Intent());
			finish();
			return true;
		}

		return true;
	}

	
	/* button event handlers */
	public void btnJoinOrCreateCancelClickHandler(View view) {
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	
	public void btnJoinGameClickHandler(View view) {
		switch (connectType) {
		case 0: // Bluetooth
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			// If the adapter is already connectable and discoverable, the system dialog is skipped
			// and the join is reported at once.
			if (bluetoothAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
				Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
				// Asks for 300 seconds of discoverability; the result code checked in
				// onActivityResult is this same number.
				intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
				startActivityForResult(intent, 1);
			} else {
				finishWithJoin();
			} // if
			break;

		case 1: // Wi-Fi
		case 2: // Internet
			finishWithJoin();
			break;
			
		} // switch
		
	} // btnJoinGameClickHandler
	
	
	public void btnCreateGameClickHandler(View view) {
		switch (connectType) {
		case 0: // Bluetooth
			startActivityForResult(new Intent(JoinOrCreate.this,
					BluetoothDeviceList.class),
					0);
			break;

		case 1: // Wi-Fi
		case 2: // Internet
			// Wi-Fi and Internet share one IP entry screen and one request code, and
			// onActivityResult handles both the same way.
			startActivityForResult(new Intent(JoinOrCreate.this, GetIpAddress.class), 2);
			break;

		} // switch
		
	} // btnCreateGameClickHandler
	

} // class JoinOrCreate
