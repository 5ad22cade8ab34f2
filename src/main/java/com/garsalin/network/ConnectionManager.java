package com.garsalin.network;

import android.content.Context;
import android.os.Handler;

import com.garsalin.activity.GameBoard;
import com.garsalin.config.GameConfig;
import com.garsalin.game.GameMode;

/**
 * The board's link to the other side: the emulated device in training, a BluetoothService for the
 * Bluetooth modes and a TCP socket for the Wi-Fi and internet modes.
 */
public final class ConnectionManager
{
	static final int port = 5077;
	public BluetoothService bluetoothService = null;
	private final GameMode mode;
	private final String ipAddress;
	private EmulatedDevice emulatedDevice = null;
	private SocketThread socketThread = null;

	public ConnectionManager(GameMode mode, Handler handler, String btDevice, String ipAddress, boolean playForScore, Context context)
	{
		this.mode = mode;
		this.ipAddress = ipAddress;

		switch (mode)
		{
		case TRAINING:
			emulatedDevice = new EmulatedDevice(handler, context, playForScore);
			break;

		case MULTIPLAYER_BT_CREATE:
			bluetoothService = new BluetoothService(handler);
			bluetoothService.connect(bluetoothService.adapter.getRemoteDevice(btDevice));
			break;

		case MULTIPLAYER_BT_JOIN:
			// GameBoard.onResume starts the listening
			bluetoothService = new BluetoothService(handler);
			break;

		default:
			break;
		}
	}

	public final BluetoothService getBluetoothService()
	{
		return bluetoothService;
	}

	public final void setBluetoothService(BluetoothService service)
	{
		bluetoothService = service;
	}

	/**
	 * Opens the TCP link once; later calls, from later onStart calls, keep the running one.
	 */
	public final void start(Handler handler)
	{
		if (socketThread == null)
		{
			boolean create = (mode == GameMode.MULTIPLAYER_WIRELESS_CREATE || mode == GameMode.MULTIPLAYER_INTERNET_CREATE);
			socketThread = new SocketThread(handler, create ? ipAddress : null);
			socketThread.start();
		}
	}

	/**
	 * Closes the TCP link, as BluetoothService.stop does the Bluetooth one.
	 */
	public final void stop()
	{
		if (socketThread != null)
		{
			socketThread.cancel();
		}
	}

	/**
	 * In training nothing is sent.
	 */
	public final void send(String msg)
	{
		if (bluetoothService != null)
		{
			bluetoothService.write(msg.getBytes());
		}
		else if (socketThread != null)
		{
			socketThread.write(msg.getBytes());
		}
	}

	/**
	 * In training the emulated device answers the ball after a delay.
	 */
	public final void sendBall(String msg, float speed)
	{
		if (emulatedDevice != null)
		{
			emulatedDevice.handler.postDelayed(new EmulatedReadTask(emulatedDevice, speed), 1500);
		}
		else
		{
			send(msg);
		}
	}

	public final void startHandshake(GameBoard board)
	{
		send("I " + new GameConfig(board).getTeamName());
	}
}
