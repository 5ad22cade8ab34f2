package com.garsalin.objects;

import android.os.Bundle;
import android.os.Message;

final class SpawnCallback implements org.anddev.andengine.d.d.a.c
{
	SpawnCallback(Ball2 ball, Float exitX)
	{
		this.ball = ball;
		this.exitX = exitX;
	}

	@Override
	public final void a(Object item)
	{
		ball.a(false);
		ball.i(1.0F);
		ball.e(0.0F, 0.0F);
		// Parks the ball hidden at 320,480 until the next launch. this.exitX holds the k value
		// taken at the top exit, which becomes the message's first field.
		ball.d(320.0F, 480.0F);

		ball.nearGoal = false;

		Message msg = ball.handler.obtainMessage(10001);
		Bundle bundle = new Bundle();
		bundle.putString("HANDLER_SEND_MSG", ball.toSpawnMessage(this.exitX));
		msg.setData(bundle);
		ball.handler.sendMessage(msg);

		// busy is cleared last, after the message has been queued.
		ball.busy = false;
	}

	final Ball2 ball;
	private final Float exitX;
}
