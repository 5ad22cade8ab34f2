package com.garsalin.objects;

import java.util.Random;

/**
 * Call after drop effect of a moving ball.
 */
final class BallResetCallback implements org.anddev.andengine.d.d.a.c {
	
	final Ball ball;
	
	BallResetCallback(Ball ball) {
		this.ball = ball;
	}

	@Override
	public void a(Object pShapeModifier) {
		/* Move ball to initial position. */
		ball.reset();
		
		/* Set new waiting time. */
		Random m_Random = new Random();
		// Overrides the value reset() just chose. After the effect, both kinds of ball wait 9 to
		// 15 calls.
		ball.waitTime = 9 + m_Random.nextInt(7);
	}
}
