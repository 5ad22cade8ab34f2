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
	 * Runs 400 ms after playDeepDive. Clearing diving lets b() resume its own selection.
	 */
	@Override
	public final void run() {
		/* Idle frames. */
		if (this.goalkeeper.tilt == 0) {
			this.goalkeeper.J().a(this.goalkeeper.frameIdle);
		}
		/* Select left animations. */
		else if (this.goalkeeper.tilt < 0) {
			this.goalkeeper.J().a(this.goalkeeper.frameLeftStart);
		}
		/* Select right animations. */
		else if (this.goalkeeper.tilt > 0) {
			this.goalkeeper.J().a(this.goalkeeper.frameRightStart);
		}
		
		this.goalkeeper.diving = false;
	}
}
