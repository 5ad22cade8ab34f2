/*
 * Ends the launch sequence: it calls e() with the parsed velocity and clears busy and nearGoal.
 */
package com.garsalin.objects;

final class StopCallback implements org.anddev.andengine.d.d.a.c
{
	StopCallback(Ball2 ball)
	{
		this.ball = ball;
	}

	@Override
	public final void a(Object item)
	{
		ball.e(ball.velocityX, ball.velocityY);
		ball.busy = false;
		ball.nearGoal = false;
	}

	final Ball2 ball;
}
