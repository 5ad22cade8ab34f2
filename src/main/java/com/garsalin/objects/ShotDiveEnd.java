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
	 * Runs 400 ms after playShotDive. Clearing diving lets b() resume selection.
	 */
	@Override
	public final void run() {
		/* Idle frames. */
		if (goalkeeper.tilt == 0) {
			goalkeeper.J().a(goalkeeper.frameIdle);
		}
		/* Select left animations. */
		else if (goalkeeper.tilt < 0) {
			goalkeeper.J().a(goalkeeper.frameLeftStart);
		}
		/* Select right animations. */
		else if (goalkeeper.tilt > 0) {
			goalkeeper.J().a(goalkeeper.frameRightStart);
		}
		
		goalkeeper.diving = false;
	}
}
