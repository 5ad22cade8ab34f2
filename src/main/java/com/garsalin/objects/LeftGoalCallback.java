/*
 * Runs when the left-wall squash ends: it calls e() with the now positive velocityX, posts 10007
 * and clears busy so b() resumes its checks.
 */
package com.garsalin.objects;

import android.os.Message;

final class LeftGoalCallback implements org.anddev.andengine.d.d.a.c
{
	LeftGoalCallback(Ball2 ball)
	{
		this.ball = ball;
	}

	@Override
	public final void a(Object item)
	{
		ball.e(ball.velocityX, ball.velocityY);

		Message msg = ball.handler.obtainMessage(10007, -1, -1);
		msg.sendToTarget();

		ball.busy = false;
	}

	final Ball2 ball;
}
