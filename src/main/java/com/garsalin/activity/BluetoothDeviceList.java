package com.garsalin.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalin.R;

import java.util.Set;

public class BluetoothDeviceList extends Activity {
    // Return Intent extra
	public static String deviceAddressKey = "BluetoothDeviceAddress";
    
	
	BluetoothAdapter bluetoothAdapter;
	ArrayAdapter deviceListAdapter;
	
    private OnItemClickListener itemClickListener = new BluetoothDeviceClickListener(this);
    
	// The BroadcastReceiver that listens for discovered devices and
    // for the end of discovery
    private final BroadcastReceiver discoveryReceiver = new BluetoothDiscoveryReceiver(this);
    
	final void loadPairedDevices() {
		
		deviceListAdapter.clear();
		
		Set<BluetoothDevice> pairedDevices = this.bluetoothAdapter.getBondedDevices();
		
		// If there are paired devices
		if (pairedDevices.size() > 0) {
		    // Loop through paired devices
		    for (BluetoothDevice device : pairedDevices) {
		        // Add the name and address to an array adapter to show in a ListView
		        deviceListAdapter.add(device.getName() + "\n" + device.getAddress());
		    }
		}
	}
	

	public void btnScanForBtDevicesCancelClickHandler(View view)
	{
		setResult(RESULT_CANCELED);
        finish();
	}
	
	public void btnScanForBtDevicesClickHandler(View view)
	{
		//Hide scan button, show message
		loadPairedDevices();
		
		view.setVisibility(View.INVISIBLE);
		this.findViewById(R.id.btnScanForBtDevices).setVisibility(View.INVISIBLE);
		this.findViewById(R.id.tvBluetoothDeviceListMsg).setVisibility(View.VISIBLE);
		this.findViewById(R.id.tvBluetoothDeviceListMsg).setVisibility(View.VISIBLE);
		((TextView)this.findViewById(R.id.tvBluetoothDeviceListMsg)).setText(R.string.scanning_for_bt_devices);
		
		// If we're already discovering, stop it
        if (bluetoothAdapter.isDiscovering()) {
        	bluetoothAdapter.cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        bluetoothAdapter.startDiscovery();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);

        // Setup the window
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        
        setContentView(R.layout.bluetoothdevicelist);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);                
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // Set result CANCELED in case the user backs out
        setResult(Activity.RESULT_CANCELED);
        
        // Initialize the array adapter for the device list
        deviceListAdapter = new ArrayAdapter(this, R.layout.bluetoothdevicename);
        ListView listView = (ListView) findViewById(R.id.tvBluetoothDeviceList);
        listView.setAdapter(deviceListAdapter);
        listView.setOnItemClickListener(itemClickListener);

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(discoveryReceiver, filter);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(discoveryReceiver, filter);

        // Get the local Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Typeface myfont = Typeface.createFromAsset(getAssets(), "font/yataghan.ttf");
        ((Button)findViewById(R.id.btnScanForBtDevices)).setTypeface(myfont);
        ((Button)findViewById(R.id.btnScanForBtDevicesCancel)).setTypeface(myfont);
        ((TextView)findViewById(R.id.tvBluetoothDeviceListTitle)).setTypeface(myfont);
        ((TextView)findViewById(R.id.tvBluetoothDeviceListMsg)).setTypeface(myfont);
        ((TextView)findViewById(R.id.tvBluetoothDeviceListMsg)).setText(R.string.loading_paired_devices);
        
        ((Button)findViewById(R.id.btnScanForBtDevices)).setVisibility(View.INVISIBLE);
        
    	Handler handler = new Handler();
    	handler.postDelayed(new ScanResetTask(this), 3000);        
    }
    
    @Override
	protected void onDestroy() {
		 super.onDestroy();

	        // Make sure we're not doing discovery anymore
	        if (bluetoothAdapter != null) {
	        	bluetoothAdapter.cancelDiscovery();
	        }

	        // Unregister broadcast listeners
	        this.unregisterReceiver(discoveryReceiver);
	}
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if((keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN)
			|| (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN))
		{
			setResult(RESULT_CANCELED);
            finish();
		}
		
		return true;
	}
	
}
