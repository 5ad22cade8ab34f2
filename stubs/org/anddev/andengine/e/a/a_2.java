// Stand-in for the obfuscated game engine's touch event (drawing nothing): scene x, y and the MotionEvent action.
package org.anddev.andengine.e.a;

public class a_2 {
	private final int action;
	private final float x;
	private final float y;

	public a_2(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	/** x */
	public final float b() { return x; }
	/** y */
	public final float c() { return y; }
	/** action: 0 down, 1 up, 2 move, as MotionEvent */
	public final int e() { return action; }
}
