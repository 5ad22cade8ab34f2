// Stand-in for the obfuscated game engine's scale modifier (drawing nothing): it only takes its duration.
package org.anddev.andengine.d.d.a;

public class e extends b {
	public e(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
		super(duration);
	}

	public e() {
		this(0.5F, 1.0F, 0.0F, 1.0F, 0.0F);
	}
}
