package com.garsalin.objects;

/**
 * Restore idle frame after diving animation is done.
 */
final class DeepDiveEnd implements Runnable {

	final Goalkeeper goalkeeper;

	DeepDiveEnd(Goalkeeper goalkeeper) {
		this.goalkeeper = goalkeeper;
	}

	/**
	 * Runs 400 ms after playDeepDive. 0, 10 and 20 equal frameIdle, frameLeftStart and
	 * frameRightStart. Clearing diving lets b() resume its own selection.
	 */
	@Override
	public final void run() {
		/* Idle frames. */
		if (this.goalkeeper.tilt == 0) {
			this.goalkeeper.J().a(0);
		}
		/* Select left animations. */
		else if (this.goalkeeper.tilt < 0) {
			this.goalkeeper.J().a(10);
		}
		/* Select right animations. */
		else if (this.goalkeeper.tilt > 0) {
			this.goalkeeper.J().a(20);
		}
		
		this.goalkeeper.diving = false;
	}
}
