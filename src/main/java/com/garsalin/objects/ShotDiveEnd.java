package com.garsalin.objects;

/**
 * Restore idle frame after diving animation is done.
 */
final class ShotDiveEnd implements Runnable {

	final Goalkeeper goalkeeper;

	ShotDiveEnd(Goalkeeper goalkeeper) {
		this.goalkeeper = goalkeeper;
	}

	/**
	 * Runs 400 ms after playShotDive. 0, 10 and 20 equal frameIdle, frameLeftStart and
	 * frameRightStart. Clearing diving lets b() resume selection.
	 */
	@Override
	public final void run() {
		/* Idle frames. */
		if (goalkeeper.tilt == 0) {
			goalkeeper.J().a(0);
		}
		/* Select left animations. */
		else if (goalkeeper.tilt < 0) {
			goalkeeper.J().a(10);
		}
		/* Select right animations. */
		else if (goalkeeper.tilt > 0) {
			goalkeeper.J().a(20);
		}
		
		goalkeeper.diving = false;
	}
}
