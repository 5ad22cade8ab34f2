/*
 * Resets the device list screen for a new scan: the paired devices are reloaded, the scan button
 * shows again and the message view is hidden.
 */
package com.garsalin.activity;

import android.view.View;
import android.widget.Button;

import com.garsalin.R;

final class ScanResetTask implements Runnable {
	final BluetoothDeviceList deviceList;
	
	ScanResetTask(BluetoothDeviceList devicelist) {
		super();
		this.deviceList = devicelist;
	}

	public final void run() {
		deviceList.loadPairedDevices();
		((Button) deviceList.findViewById(R.id.btnScanForBtDevices)).setVisibility(View.VISIBLE);
		(deviceList.findViewById(R.id.tvBluetoothDeviceListMsg)).setVisibility(View.INVISIBLE);
	}
}
