package com.garsalin.network;

import android.os.Bundle;
import android.os.Message;

final class EmulatedReadTask implements Runnable
{
	EmulatedReadTask(EmulatedDevice parent, float speed)
	{
		this.device = parent;
		this.speed = speed;
	}

	@Override
	public final void run()
	{
		// In play for score, every run sends a shot. Otherwise each run posts 10003 with chance 1 in
		// rollRange, and a shot in all other cases.
		if (device.playForScore)
		{
			Message msg = device.handler.obtainMessage(10012);
			Bundle bundle = new Bundle();

			// Uses the same code 10012 and key as a real read in ConnectedThread, so the handler
			// treats both alike.
			bundle.putString("HANDLER_READ_MSG", EmulatedDevice.randomShotMessage(speed));
			msg.setData(bundle);
			device.handler.sendMessage(msg);
		}
		else if (device.targetRoll == device.random.nextInt(device.rollRange))
		{
			Message msg = device.handler.obtainMessage(10003, -1, -1);
			msg.sendToTarget();
		}
		else
		{
			Message msg = device.handler.obtainMessage(10012);
			Bundle bundle = new Bundle();

			bundle.putString("HANDLER_READ_MSG", EmulatedDevice.randomShotMessage(speed));

			msg.setData(bundle);
			device.handler.sendMessage(msg);
		}
	}

	final EmulatedDevice device;
	private final float speed;
}
