/*
 * Client-side thread: it builds an RFCOMM socket to the chosen device under serviceUuid, stops
 * device discovery, then blocks in connect(). On success it hands the socket to the service's
 * connected(). If no socket could be made, or connecting fails, it posts 10010 and ends.
 */
package com.garsalin.network;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Message;

import java.io.IOException;

final class ConnectThread extends Thread
{
	private final BluetoothSocket socket;
	private final BluetoothDevice device;
	private String name = "Insecure";
	final BluetoothService service;

	public ConnectThread(BluetoothService service, BluetoothDevice device)
	{
		this.service = service;
		this.device = device;

		BluetoothSocket tmp = null;

		try
		{
			tmp = device.createRfcommSocketToServiceRecord(BluetoothService.serviceUuid);
		}
		catch (IOException e)
		{
		}

		socket = tmp;
	}

	public final void cancel()
	{
		try
		{
			if (socket != null)
				socket.close();
		}
		catch (IOException e)
		{

		}
	}

	@Override
	public final void run()
	{
		setName("ConnectThread" + name);

		service.adapter.cancelDiscovery();
		// No socket could be made for the device: reported as a failed connection.
		if (socket == null)
		{
			service.handler.obtainMessage(10010, -1, -1).sendToTarget();
			return;
		}
		try
		{
			socket.connect();
		}
		catch (IOException connectError)
		{
			try
			{
				socket.close();
			}
			catch (IOException closeError)
			{
			}

			Message msg = service.handler.obtainMessage(10010, -1, -1);
			msg.sendToTarget();
			return;
		}

		synchronized (service)
		{
			// Cleared first so that connected(), which cancels any current connectThread, does not
			// close the socket that just connected.
			service.connectThread = null;
		}

		service.connected(socket);
	}
}
