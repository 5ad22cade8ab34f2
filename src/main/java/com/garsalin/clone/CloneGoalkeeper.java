/*
 * Mirrors the opponent's goalkeeper from token arrays: applyCommand reads numbers through
 * parseFloatOr, and b() checks k against 5 and 635 - p() before calling the superclass.
 */
package com.garsalin.clone;

import org.anddev.andengine.opengl.c.b.d;

public final class CloneGoalkeeper extends org.anddev.andengine.d.e.a_2 {

	public CloneGoalkeeper (final d pGoalkeeperTexture, final Boolean pIsEnabled) {
		super(320 - (pGoalkeeperTexture.b() / 2), 830, pGoalkeeperTexture);

		if (pIsEnabled == false) {
			this.a(false);
		}
	}

	private static float parseFloatOr (final String[] tokens, final int i, final float def) {
		try {
			if (tokens.length > i) {
				return Float.valueOf(tokens[i]);
			}
		} catch (Exception ignored) { }
		return def;
	}

	public final void applyCommand (final String[] tokens) {
		try {
			e(parseFloatOr(tokens, 2, 0), 0F);
			// d runs only when token 2 is 0 or missing or unparseable; e.g. {"H", "300", "0"}
			// passes 300 to d, while {"H", "300", "50"} skips d.
			if (parseFloatOr(tokens, 2, 0) == 0) {
				d(parseFloatOr(tokens, 1, 100), l);
			}

		} catch (Exception e) {			
		}
	}

	@Override
	protected final void b(final float pSecondsElapsed) {
		if (k < 5) {
			e(0.0f, 0.0f);
			d(5f, l);
		} else if (k + p() > 640 - 5) {
			e(0.0f, 0.0f);
			d(640 - 5 - p(), l);
		}

		super.b(pSecondsElapsed);
	}
}
