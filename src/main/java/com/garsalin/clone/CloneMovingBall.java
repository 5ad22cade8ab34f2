/*
 * Mirrors the opponent's ball from token arrays: applyCommand feeds tokens to d and e and clears
 * outOfDrawingArea, and b() calls v() when k leaves 0..640 - p() or l leaves 80..960 - q().
 */
package com.garsalin.clone;

import org.anddev.andengine.opengl.c.b.d;

public final class CloneMovingBall extends org.anddev.andengine.d.e.a_2 {

	private final String tag = "CloneMovingBall";

	private final boolean debug = false;

	private Boolean enabled = true;

	private Boolean outOfDrawingArea = false;

	public CloneMovingBall (final d pCloneBallTexture, final Boolean pIsEnabled) {
		super((640 - pCloneBallTexture.b()) / 2, (int) ((960 - pCloneBallTexture.c()) * 0.66666), pCloneBallTexture);

		this.enabled = pIsEnabled;

		if (pIsEnabled == false) {
			this.a(false);
		}
	}

	public final void applyCommand (final String[] tokens) {
		if (enabled) {
			this.outOfDrawingArea = false;
			try {
				// Tokens 1-2 go to d and 3-4 to e; a missing or unparseable token 3 or 4 throws
				// after d has run, so a(true) is skipped.
				d(Float.valueOf(tokens[1]), Float.valueOf(tokens[2]));
				e(Float.valueOf(tokens[3]), Float.valueOf(tokens[4]));
				this.a(true);
			} catch (Exception e) {			
			}
		}
	}

	@Override
	protected final void b(final float pSecondsElapsed) {

		// The flag makes v() run once per exit. Only the next applyCommand re-arms it.
		if (!this.outOfDrawingArea
				&& (k < 0 || k + p() > 640 || l <= 80 || l + q() > 960)) {
			v();
			this.outOfDrawingArea = true;
		}

		super.b(pSecondsElapsed);
	}
}
