/*
 * Runs when the bottom sequence ends: it calls reset(false), restoring speed 200 and zero
 * velocity, then posts 10002 and clears busy.
 */
package com.garsalin.objects;

import android.os.Message;

final class GameOverCallback implements org.anddev.andengine.d.d.a.c
{
	GameOverCallback(Ball2 ball)
	{
		this.ball = ball;
	}

	@Override
	public final void a(Object item)
	{
		ball.reset(false);

		Message msg = ball.handler.obtainMessage(10002, -1, -1);
		msg.sendToTarget();

		ball.busy = false;
	}

	final Ball2 ball;
}
