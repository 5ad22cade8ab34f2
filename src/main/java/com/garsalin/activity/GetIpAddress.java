/*
 * Asks the player for the IP address of the device to connect to and returns it to the caller as
 * the GetIpAddress extra with RESULT_OK. An entry equal to this device's own Wi-Fi address is
 * refused with a toast, and the screen stays open. Cancel, Back and Menu all return
 * RESULT_CANCELED.
 */
package com.garsalin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garsalin.R;

public class GetIpAddress extends Activity {

	@Override
	public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		this.setContentView( R.layout.getipaddress );
		this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN );
		this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );

		Typeface typefaceFont = Typeface.createFromAsset(this.getAssets(), "font/yataghan.ttf");
		Button btnTemp = (Button)findViewById( R.id.btnGetIpAddressOk );
		btnTemp.setTypeface( typefaceFont );
		btnTemp = (Button)findViewById( R.id.btnGetIpAddressCancel );
		btnTemp.setTypeface( typefaceFont );
		TextView tvTemp = (TextView)findViewById( R.id.tvGetIpAddress );
		tvTemp.setTypeface( typefaceFont );
	}

	//---------------------------------------------------
	// Clickhandlers
	//---------------------------------------------------

	public void btnGetIpAddressOkClickHandler( View view ) {

		EditText etTemp = (EditText)findViewById( R.id.editTextGetIpAddress );
		String ipAddress = etTemp.getText().toString();

		WifiManager wifiManager = (WifiManager) this.getSystemService( WIFI_SERVICE );
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int ipInt = wifiInfo.getIpAddress();
		// getIpAddress packs the address low byte first, so masking from bit 0 upward gives the
		// dotted parts in order: an int whose bytes from lowest to highest are w, x, y, z formats
		// as w.x.y.z.
		String myIp = String.format( "%d.%d.%d.%d", ( ipInt & 0xff ), ( ipInt >> 8 & 0xff ), ( ipInt >> 16 & 0xff ), ( ipInt >> 24 & 0xff ));

		// Exact text comparison: only an entry matching the formatted string character for
		// character is refused.
		if( ipAddress.compareTo( myIp ) == 0 ) {
			Toast.makeText( this, this.getString( R.string.cannot_connect_to_own_device ), Toast.LENGTH_LONG ).show();
		}
		else {
			Intent newIntent = new Intent();
			newIntent.putExtra( "GetIpAddress", ipAddress );
			this.setResult(RESULT_OK, newIntent);
			this.finish();
		}
	}

	public void btnGetIpAddressCancelClickHandler( View view ) {

		Intent newIntent = new Intent();
		this.setResult(RESULT_CANCELED, newIntent);
		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if( ( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN ) ||
				( keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN ) ) {

			Intent newIntent = new Intent();
			this.setResult(RESULT_CANCELED, newIntent);
			this.finish();

		}

		// Returns true for every key, so keys other than Back and Menu are swallowed as well.
		return true;
	}

}
