/*
 * Coordinates one Bluetooth link through three worker threads: AcceptThread listens, ConnectThread
 * dials out and ConnectedThread carries data. state is 0 after stop, 1 after start, 2 after
 * connect and 3 after connected, and these methods change it and the thread fields only while
 * holding this object's lock. Events reach the caller as messages posted to handler.
 */
package com.garsalin.network;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.util.UUID;

public final class BluetoothService
{
	static final UUID serviceUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private AcceptThread acceptThread;
	ConnectThread connectThread;
	private ConnectedThread connectedThread;
	final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	int state = 0;
	final Handler handler;

	public BluetoothService(Handler handler)
	{
		this.handler = handler;
	}

	private synchronized void setConnectedState()
	{
		this.state = 3;

		// report the new state to the handler
		this.handler.obtainMessage(10009, 3, -1).sendToTarget();
	}

	public final synchronized int getState()
	{
		return this.state;
	}

	public final synchronized void connect(BluetoothDevice device)
	{
		if ((this.state == 2) && (connectThread != null))
		{
			connectThread.cancel();
			connectThread = null;
		}

		if (connectedThread != null)
		{
			connectedThread.cancel();
			connectedThread = null;
		}

		connectThread = new ConnectThread(this, device);
		connectThread.start();
		// The new thread cannot enter connected() before this method returns, because both need
		// the same lock, so state 2 is set before 3.
		this.state = 2;
	}

	public final synchronized void connected(BluetoothSocket socket)
	{
		if (connectThread != null)
		{
			connectThread.cancel();
			connectThread = null;
		}

		if (connectedThread != null)
		{
			connectedThread.cancel();
			connectedThread = null;
		}

		if (acceptThread != null)
		{
			acceptThread.cancel();
			acceptThread = null;
		}

		connectedThread = new ConnectedThread(this, socket);
		connectedThread.start();

		setConnectedState();
	}

	public final void write(byte[] out)
	{
		ConnectedThread r;
		synchronized (this)
		{
			if (this.state != 3)
				return;

			// The thread is fetched under the lock but written to outside it, so a slow write does
			// not block other calls on this service.
			r = connectedThread;
		}
		r.write(out);
	}

	public final synchronized void start()
	{
		try
		{
			if (connectThread != null)
			{
				connectThread.cancel();
				connectThread = null;
			}

			if (connectedThread != null)
			{
				connectedThread.cancel();
				connectedThread = null;
			}

			this.state = 1;

			// An existing listener is kept, so start() after a dropped link resumes listening
			// without opening a second server socket.
			if (acceptThread == null)
			{
				acceptThread = new AcceptThread(this);
				acceptThread.start();
			}
		}
		catch (Exception e) {
		}
	}

	public final synchronized void stop()
	{
		if (connectThread != null)
		{
			connectThread.cancel();
			connectThread = null;
		}

		if (connectedThread != null)
		{
			connectedThread.cancel();
			connectedThread = null;
		}

		if (acceptThread != null)
		{
			acceptThread.cancel();
			acceptThread = null;
		}

		this.state = 0;
	}
}
