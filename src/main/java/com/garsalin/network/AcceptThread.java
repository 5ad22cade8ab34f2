/*
 * Server-side thread of the connection service: it opens an RFCOMM listening socket under
 * serviceUuid and accepts incoming links until the service state reaches 3. Each accepted socket
 * is judged under the service's lock: it is handed to connected() in states 1 and 2 and closed in
 * states 0 and 3. If the socket cannot be created, message 10010 is posted.
 */
package com.garsalin.network;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

final class AcceptThread extends Thread
{
	private final BluetoothServerSocket serverSocket;
	private String name = "Secure";
	final BluetoothService service;

	public AcceptThread(BluetoothService service)
	{
		this.service = service;

		BluetoothServerSocket listeningSocket = null;
		try
		{
			// get a server socket
			listeningSocket = service.adapter.listenUsingRfcommWithServiceRecord("BluetoothServiceSecure", BluetoothService.serviceUuid);
		}
		catch (IOException e)
		{
		}

		serverSocket = listeningSocket;
	}

	public final void cancel()
	{
		try
		{
			if (serverSocket != null)
				serverSocket.close();
		}
		catch (IOException e)
		{
		}
	}

	@Override
	public final void run()
	{
		setName("AcceptThread" + name);

		// No listening socket could be made: reported as a failed connection.
		if (serverSocket == null)
		{
			service.handler.obtainMessage(10010, -1, -1).sendToTarget();
			return;
		}

		while (service.state != 3)
		{
			BluetoothSocket socket;
			try
			{
				socket = serverSocket.accept();
			}
			catch (IOException e)
			{
				// cancel() closes the server socket, which makes a blocked accept() throw, so
				// closing is how this loop is ended from outside.
				return;
			}

			if (socket != null)
			{
				synchronized (service)
				{
					switch (service.state)
					{
					case 0:
					case 3:

						try
						{
							socket.close();
						}
						catch (IOException e)
						{
						}

						break;

					case 1:
					case 2:

						socket.getRemoteDevice();
						service.connected(socket);
						break;

					default:
						break;
					}
				}
			}
		}
	}
}
