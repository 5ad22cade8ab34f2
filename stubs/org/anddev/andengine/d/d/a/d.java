// Stand-in for the obfuscated game engine's timed modifier (drawing nothing): it only takes its duration.
package org.anddev.andengine.d.d.a;

public class d extends b {
	public d(float duration) {
		super(duration);
	}
}
