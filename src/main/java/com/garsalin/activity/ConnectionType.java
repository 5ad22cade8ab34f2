/*
 * Lets the user pick how to connect: Bluetooth and Wi-Fi open the JoinOrCreate screen with a
 * CONNECT_TYPE extra, while the Internet button only shows a notice. The JoinOrCreate result is
 * turned into a single ConnectType code returned to the caller, and the request code used at
 * launch decides which pair of codes applies. Wi-Fi is offered only if onCreate found the Wi-Fi
 * network connected. Cancel, Back and Menu return RESULT_CANCELED.
 */
package com.garsalin.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.garsalin.R;

public class ConnectionType extends Activity
{
	
	/**
	 * Returns true as soon as an adapter exists, because enable() only requests the radio to turn
	 * on and it may still be off when the next screen opens. A missing adapter shows a toast and
	 * returns false, and any exception is swallowed, which also gives false.
	 */
	private boolean ensureBluetoothEnabled()
	{
		boolean ok = false;
		
		try
		{
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

			if (bluetoothAdapter == null) {
				
				Toast.makeText(this, getString(R.string.bluetooth_not_available),	Toast.LENGTH_LONG).show();
				
			} else {
				if (!bluetoothAdapter.isEnabled()) {
					bluetoothAdapter.enable();
				}
				ok = true;
			}
			
		}
		catch (Exception e)
		{	
		}
		
		return ok;
	}
	
	public void btnBluetoothClickHandler(View view)
	{
		if (this.ensureBluetoothEnabled())
		{
			Intent intent = new Intent(this, JoinOrCreate.class);
            intent.putExtra("CONNECT_TYPE", 0);
            // Request code 0 routes the result to the Bluetooth branch of onActivityResult, which
            // maps JoinOrCreate to ConnectType 1 or 2.
            this.startActivityForResult(intent, 0);
		}
	}

	public void btnConnectionTypeCancelClickHandler(View view)
	{
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}
	
	public void btnInternetClickHandler(View view)
	{
		Toast.makeText(this, R.string.msg_mobile3g_coming_soon, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Starts false and is set only in onCreate, so Wi-Fi is refused unless the network was
	 * connected when this screen was created.
	 */
	private Boolean wirelessSupported = false;
	public void btnWirelessClickHandler(View view)
	{
		if (wirelessSupported)
		{
			Intent intent = new Intent(this, JoinOrCreate.class);
            intent.putExtra("CONNECT_TYPE", 1);
            // Request code 1 selects the Wi-Fi branch, which maps JoinOrCreate to ConnectType 3 or
            // 4.
            this.startActivityForResult(intent, 1);
		}
		else
		{
			Toast.makeText(this, R.string.msg_wifi_not_available, Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{    	
        // In each branch, a JoinOrCreate value of 1 gives an odd ConnectType with an address
        // extra, and 2 gives the next even code. For example, request 0 with JoinOrCreate 1
        // returns ConnectType 1 plus the device address. Any other JoinOrCreate value, or a result
        // that is not OK, sets nothing and leaves this screen open.
        switch (requestCode) 
        {
        
	        // Request code 2 returns ConnectType 5 or 6, passing GetIpAddress through for the join
	        // case.
	        case 2:
	        {
	            if (resultCode == Activity.RESULT_OK)
	            {	            		
	            	Intent intent = new Intent();
	            	switch(data.getExtras().getInt("JoinOrCreate"))
	            	{
	            		case 1:
	            		{
	            			intent.putExtra("GetIpAddress", data.getExtras().getString("GetIpAddress"));
	            			intent.putExtra("ConnectType", 5);
							setResult(Activity.RESULT_OK, intent);					
							finish();
	            			break;
	            		}
	            		case 2:
	            		{
	            			intent.putExtra("ConnectType", 6);
							setResult(Activity.RESULT_OK, intent);					
							finish();
	            			
	            			break;
	            		}
	            	}
	            }
	            break;
	        }
	        
	        case 0:
	        {
	            if (resultCode == Activity.RESULT_OK)
	            {	            		
	            	Intent intent = new Intent();
	            	switch(data.getExtras().getInt("JoinOrCreate"))
	            	{
	            		case 1:
	            		{
	            			// The device address is passed back under the same key
	            			// BluetoothDeviceList uses, so the caller reads it with
	            			// BluetoothDeviceList.deviceAddressKey.
	            			intent.putExtra(BluetoothDeviceList.deviceAddressKey, data.getExtras().getString(BluetoothDeviceList.deviceAddressKey));
	            			intent.putExtra("ConnectType", 1);
							setResult(Activity.RESULT_OK, intent);					
							finish();
	            			break;
	            		}
	            		case 2:
	            		{
	            			intent.putExtra("ConnectType", 2);
							setResult(Activity.RESULT_OK, intent);					
							finish();
	            			break;
	            		}
	            	}
	            }           
	            break;
	        }

	        case 1:
	        {
	         	if (resultCode == Activity.RESULT_OK)
	            {	            		
	            	Intent intent = new Intent();
	            	switch(data.getExtras().getInt("JoinOrCreate"))
	            	{
	            		case 1:
	            		{
	            			intent.putExtra("GetIpAddress", data.getExtras().getString("GetIpAddress"));
	            			intent.putExtra("ConnectType", 3);
							setResult(Activity.RESULT_OK, intent);					
							finish();
	            			break;
	            		}
	            		case 2:
	            		{
	            			intent.putExtra("ConnectType", 4);
							setResult(Activity.RESULT_OK, intent);					
							finish();
	            			break;
	            		}
	            	}
	            }
	         	
	        	break;
	        }
        }

    }

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.connectiontype);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);                
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        Typeface myfont = Typeface.createFromAsset(getAssets(), "font/yataghan.ttf");
        ((Button)findViewById(R.id.btnBluetooth)).setTypeface(myfont);
        ((Button)findViewById(R.id.btnWireless)).setTypeface(myfont);
        ((Button)findViewById(R.id.btnInternet)).setTypeface(myfont);
        ((Button)findViewById(R.id.btnConnectionTypeCancel)).setTypeface(myfont);
        
        try
		{
			ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo wifiNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        
	        // Wi-Fi must be both available and connected; any exception in this block leaves
	        // wirelessSupported false.
	        if (wifiNetworkInfo.isAvailable())
	        {
	            if (wifiNetworkInfo.isConnected())
	            {	                
	                wirelessSupported = true;
	            }	            
	        }
 		}
 		catch (Exception e)
 		{
 		}
        
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
				|| (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN))
		{
			this.setResult(RESULT_CANCELED, new Intent());
			this.finish();
		}
		
		// Every key is consumed; only a Back or Menu key-down cancels.
		return true;
	}

}
