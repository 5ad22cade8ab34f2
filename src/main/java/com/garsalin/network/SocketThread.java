package com.garsalin.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TCP link for the Wi-Fi and internet modes: connects to ipAddress, or listens when it is null.
 * Posts 10009 when connected, 10010 when that fails, and each read as 10012, as the Bluetooth
 * threads do. Writes leave on their own thread, off the main thread. cancel() closes the listener
 * or the link; a cancelled thread posts no failure.
 */
final class SocketThread extends Thread
{
	private final String ipAddress;
	final Handler handler;
	private final ExecutorService writer = Executors.newSingleThreadExecutor();
	private OutputStream outputStream;
	private ServerSocket serverSocket;
	private Socket socket;
	private boolean cancelled = false;

	SocketThread(Handler handler, String ipAddress)
	{
		this.handler = handler;
		this.ipAddress = ipAddress;
	}

	/**
	 * Data is dropped until the link is up, and a failed write is dropped without notice.
	 */
	public final void write(final byte[] buffer)
	{
		final OutputStream out;
		synchronized (this)
		{
			out = outputStream;
		}
		if (out == null)
			return;

		writer.execute(new Runnable()
		{
			public void run()
			{
				try
				{
					out.write(buffer);
				}
				catch (IOException e)
				{
				}
			}
		});
	}

	public final synchronized void cancel()
	{
		cancelled = true;
		try
		{
			if (serverSocket != null)
				serverSocket.close();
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
		setName("SocketThread");

		Socket socket;
		InputStream inputStream;
		try
		{
			if (ipAddress == null)
			{
				ServerSocket serverSocket = new ServerSocket(ConnectionManager.port);
				synchronized (this)
				{
					this.serverSocket = serverSocket;
					if (cancelled)
						serverSocket.close();
				}
				socket = serverSocket.accept();
				serverSocket.close();
			}
			else
			{
				socket = new Socket(ipAddress, ConnectionManager.port);
			}
			synchronized (this)
			{
				this.socket = socket;
				if (cancelled)
					socket.close();
			}
			// one write, one read: messages are not framed
			socket.setTcpNoDelay(true);
			inputStream = socket.getInputStream();
			synchronized (this)
			{
				outputStream = socket.getOutputStream();
			}
		}
		catch (IOException e)
		{
			synchronized (this)
			{
				if (!cancelled)
					handler.obtainMessage(10010, -1, -1).sendToTarget();
			}
			return;
		}

		handler.obtainMessage(10009, 3, -1).sendToTarget();

		byte[] buffer = new byte[1024];
		while (true)
		{
			try
			{
				int bytes = inputStream.read(buffer);
				if (bytes < 0)
					throw new IOException();

				Message message = handler.obtainMessage(10012);
				Bundle bundle = new Bundle();
				bundle.putString("HANDLER_READ_MSG", new String(buffer, 0, bytes));
				message.setData(bundle);
				handler.sendMessage(message);
			}
			catch (IOException e)
			{
				handler.obtainMessage(10011, -1, -1).sendToTarget();
				break;
			}
		}
	}
}
