/*
 * Handles a tap on a Bluetooth device entry: it stops discovery, cuts the device address from the
 * end of the tapped text and returns it to the calling screen as an OK result before closing the
 * list.
 */
package com.garsalin.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class BluetoothDeviceClickListener implements AdapterView.OnItemClickListener {
	final BluetoothDeviceList deviceList;
	
	BluetoothDeviceClickListener(BluetoothDeviceList devicelist) {
		super();
		this.deviceList = devicelist;
	}

	public final void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		
		deviceList.bluetoothAdapter.cancelDiscovery();
		
		// The row must be a TextView, and its text must end with the address, as in the name,
		// newline, address entries the discovery receiver adds.
		TextView tv = (TextView) v;
		String name = tv.getText().toString();
		// the device address makes up the last 17 characters of the entry
		String address = name.substring(name.length()-17);
		
		Intent returnIntent = new Intent();
		returnIntent.putExtra(BluetoothDeviceList.deviceAddressKey, address);
		deviceList.setResult(Activity.RESULT_OK,returnIntent);     
	    deviceList.finish();

		
	}
	
}
