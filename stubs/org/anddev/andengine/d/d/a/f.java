// Stand-in for the obfuscated game engine's modifier sequence (drawing nothing): runs its modifiers in turn, then tells its listener.
package org.anddev.andengine.d.d.a;

public class f extends b {
	private final c listener;
	private final b[] modifiers;
	private int current;

	public f(c listener, b... modifiers) {
		super(0);
		this.listener = listener;
		this.modifiers = modifiers;
	}

	public f(b... modifiers) {
		this(null, modifiers);
	}

	@Override
	public float step(float seconds) {
		float left = seconds;
		while (current < modifiers.length) {
			left = modifiers[current].step(left);
			if (left < 0) {
				return -1;
			}
			current++;
		}
		return left;
	}

	@Override
	public void finish() {
		if (listener != null) {
			listener.a(this);
		}
	}
}
