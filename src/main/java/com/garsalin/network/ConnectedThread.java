/*
 * Carries data over an established socket. run() reads in a loop and posts each chunk as string
 * message 10012, while write() sends bytes and echoes them to the handler as 10013. The service
 * calls cancel() when it replaces or stops this link.
 */
package com.garsalin.network;

import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ConnectedThread extends Thread
{
	private final BluetoothSocket socket;
	private final InputStream inputStream;
	private final OutputStream outputStream;
	final BluetoothService service;
	private volatile boolean cancelled = false;

	public ConnectedThread(BluetoothService service, BluetoothSocket socket)
	{
		this.service = service;
		this.socket = socket;

		InputStream tmpIn = null;
		OutputStream tmpOut = null;
		try
		{
			tmpIn = socket.getInputStream();
			tmpOut = socket.getOutputStream();
		}
		catch (IOException e) {
		}

		inputStream = tmpIn;
		outputStream = tmpOut;
	}

	public final void cancel()
	{
		// The flag is set before closing, so the read failure caused by the close is treated as a
		// cancel, not as a dropped link.
		cancelled = true;
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
		}
	}

	public final void write(byte[] buffer)
	{
		try
		{
			outputStream.write(buffer);

			service.handler.obtainMessage(10013, -1, -1, buffer).sendToTarget();
		}
		catch (IOException e)
		{
		}
	}

	@Override
	public final void run()
	{
		byte[] buffer = new byte[1024];

		while (true)
		{
			try
			{
				int bytes = this.inputStream.read(buffer);
				// Each message holds whatever one read() returned, up to 1024 bytes, so one sent
				// message may arrive split or several may arrive joined.
				String readMessage = new String(buffer, 0, bytes);
				Message message = service.handler.obtainMessage(10012);
				Bundle bundle = new Bundle();

				bundle.putString("HANDLER_READ_MSG", readMessage);
				message.setData(bundle);
				service.handler.sendMessage(message);
			}
			catch (IOException e)
			{
				// A broken link posts 10011, then start() cancels this thread and returns the
				// service to listening. A link closed by cancel (stop or a new connect) leaves the
				// service as it is.
				service.handler.obtainMessage(10011, -1, -1).sendToTarget();
				if (!cancelled)
					service.start();

				break;
			}
		}
	}
}
