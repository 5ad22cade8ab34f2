/*
 * Fills the Bluetooth device list while discovery runs and updates the screen when discovery ends.
 * Each found device that is not yet paired is added to the list adapter as its name and address on
 * two lines. When discovery finishes, the scan buttons come back and the message view either says
 * no device was found or is hidden, depending on whether the adapter holds any entry.
 */
package com.garsalin.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garsalin.R;

final class BluetoothDiscoveryReceiver extends BroadcastReceiver {
	final BluetoothDeviceList deviceList;
	
	BluetoothDiscoveryReceiver(BluetoothDeviceList devicelist) {
		super();
		this.deviceList = devicelist;
	}

	public final void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			// Get the BluetoothDevice object from the Intent
			BluetoothDevice device = intent
					.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// paired devices are not listed here
			if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
				deviceList.deviceListAdapter.add(device.getName() + "\n"
						+ device.getAddress());
			}
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			// This check and the one below are exclusive: an empty list shows the message, while a
			// single entry or more hides it.
			if (deviceList.deviceListAdapter.getCount() == 0) {
				(deviceList.findViewById(R.id.tvBluetoothDeviceListMsg)).setVisibility(View.VISIBLE);
				((TextView) deviceList.findViewById(R.id.tvBluetoothDeviceListMsg)).setText(R.string.none_device_found);
			}
			
			
			(deviceList.findViewById(R.id.btnScanForBtDevices)).setVisibility(View.VISIBLE);
			(deviceList.findViewById(R.id.btnScanForBtDevicesCancel)).setVisibility(View.VISIBLE);
			if (deviceList.deviceListAdapter.getCount() != 0) {
				(deviceList.findViewById(R.id.tvBluetoothDeviceListMsg)).setVisibility(View.INVISIBLE);
			}
		}
	}
}
