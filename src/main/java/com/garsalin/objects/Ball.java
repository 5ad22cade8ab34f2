/*
 * Runs a wait counter for an object placed at x 0 and startY. dropIfWaitedTooLong counts calls
 * and, once frames passes a random waitTime, calls a(true) and e(speed, 0). b() turns the sign of
 * the e speed at 0 and 640, and reset restores the start values.
 */
package com.garsalin.objects;

import java.util.Random;

/**
 * Moving object.
 */
public final class Ball extends org.anddev.andengine.d.e.a_2 {

	private float speed = 100F;
	/**
	 * Package-visible so BallResetCallback can overwrite it with 9..15 right after calling reset.
	 */
	int waitTime = 10;
	private int frames = 0;
	private Boolean dropped = false;
	private boolean fastMode = false;
	private float startY;

	public Ball(final float pStartY, final org.anddev.andengine.opengl.c.b.d pTextureRegion, 
			final float pSpeed, final boolean pIsFastMode) {
		super(0, pStartY, pTextureRegion);
		
		startY = pStartY;

		speed = pSpeed;
		fastMode = pIsFastMode;

		/* Set initial waiting time. */
		Random m_Random = new Random();
		if (fastMode) {
			// nextInt(7) yields 0..6, so fast waits are 13..19 calls and normal waits 5..9.
			waitTime = 13 + m_Random.nextInt(7);
		} else {
			waitTime = 5 + m_Random.nextInt(5);
		}
	}

	public final void playAppearEffect() {
		dropped = false;
        org.anddev.andengine.d.d.a.c listener = new BallResetCallback(this);
        org.anddev.andengine.d.d.a.f modifier = new org.anddev.andengine.d.d.a.f(listener,
        		new org.anddev.andengine.d.d.a.e(0.1f, 1.0f, 0.0f, 1.0f, 0.0f));
        
        /* Move center. */
        f(p() / 2, q() / 2);
        a(modifier);
	}
	
	public final void dropIfWaitedTooLong() {
		// frames returns to 0 only in reset, so once past the wait this fires on every call while
		// a_() is false.
		frames++;
		if (a_() == false 		/* Don't drop visible ball again. */
				&& frames > waitTime) {
			d(0.0f, s());

			a(true);
			e(speed, 0);
			dropped = true;
		}
	}

	@Override
	protected final void b(final float pSecondsElapsed) {
		if (k < 0) {
			e(speed, 0.0f);
		} else if (k + p() > 640) {
			e(-speed, 0);
		}

		super.b(pSecondsElapsed);
	}

	/**
	 * Reset ball to initial position.
	 */
	public final void reset() {
		e(0, 0);
		d(0, startY);
		
		a(false);
		c(1, 1);

		frames = 0;
		dropped = false;

		/* Set new waiting time. */
		Random m_Random = new Random();
		if (fastMode) {
			waitTime = 13 + m_Random.nextInt(7);
		} else {
			waitTime = 5 + m_Random.nextInt(5);
		}
	}
	
	/**
	 * Check if ball has dropped.
	 * @return TRUE: ball has dropped.
	 */
	public final Boolean isDropped() {
		return dropped;
	}
}
