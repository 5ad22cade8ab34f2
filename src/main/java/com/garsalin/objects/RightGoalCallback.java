/*
 * Runs when the right-wall squash ends: it calls e() with the now negative velocityX, posts 10008
 * and clears busy so b() resumes its checks.
 */
package com.garsalin.objects;

import android.os.Message;

final class RightGoalCallback implements org.anddev.andengine.d.d.a.c
{
	RightGoalCallback(Ball2 ball)
	{
		this.ball = ball;
	}

	@Override
	public final void a(Object item)
	{
		ball.e(ball.velocityX, ball.velocityY);

		Message msg = ball.handler.obtainMessage(10008, -1, -1);
		msg.sendToTarget();

		ball.busy = false;
	}

	final Ball2 ball;
}
