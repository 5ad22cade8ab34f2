// Stand-in for the obfuscated game engine's entity modifier (drawing nothing): a step that lasts its duration.
package org.anddev.andengine.d.d.a;

public class b {
	private final float duration;
	private float elapsed;

	protected b(float duration) {
		this.duration = duration;
	}

	/** advances; returns the seconds left over once ended, or -1 while running */
	public float step(float seconds) {
		elapsed += seconds;
		return elapsed >= duration ? elapsed - duration : -1;
	}

	/** called once when it has ended on its entity */
	public void finish() { }
}
