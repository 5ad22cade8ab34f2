// Stand-in for the obfuscated game engine's entity (drawing nothing): position, size, velocity, modifiers, children.
package org.anddev.andengine.d;

import java.util.ArrayList;
import java.util.List;

public class a implements org.anddev.andengine.d.c.e {
	protected float k;
	protected float l;
	private float width;
	private float height;
	private boolean visible = true;
	private float velocityX;
	private float velocityY;
	private final List<org.anddev.andengine.d.d.a.b> modifiers = new ArrayList<org.anddev.andengine.d.d.a.b>();
	private final List<a> children = new ArrayList<a>();

	public a(float x, float y, float width, float height) {
		this.k = x;
		this.l = y;
		this.width = width;
		this.height = height;
	}

	protected final void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** x */
	public final float r() { return k; }
	/** y */
	public final float s() { return l; }
	public final float getX() { return k; }
	public final float getY() { return l; }
	/** width */
	public final float p() { return width; }
	/** height */
	public final float q() { return height; }
	public final float getWidth() { return width; }

	/** set visible */
	public final void a(boolean visible) { this.visible = visible; }
	/** is visible */
	public final boolean a_() { return visible; }

	/** set position */
	public final void d(float x, float y) {
		k = x;
		l = y;
	}

	/** set velocity */
	public final void e(float x, float y) {
		velocityX = x;
		velocityY = y;
	}
	public final void setVelocity(float x, float y) { e(x, y); }
	/** set velocity x */
	public final void h(float x) { velocityX = x; }
	/** velocity x */
	public final float t() { return velocityX; }
	/** velocity y */
	public final float u() { return velocityY; }
	/** stop moving */
	public final void v() { e(0, 0); }

	/** scale centre; nothing is drawn, so scales are not kept */
	public final void f(float x, float y) { }
	/** set scale x, y */
	public final void c(float x, float y) { }
	/** set scale */
	public final void i(float scale) { }

	/** register a modifier; it runs in b(float) until it ends */
	public final void a(org.anddev.andengine.d.d.a.b modifier) { modifiers.add(modifier); }
	/** clear modifiers */
	public final void E() { modifiers.clear(); }

	/** attach a child */
	public final void a(a child) { children.add(child); }

	public final boolean collidesWith(a other) {
		return k < other.k + other.width && other.k < k + width
				&& l < other.l + other.height && other.l < l + height;
	}

	public final boolean contains(float x, float y) {
		return x >= k && x <= k + width && y >= l && y <= l + height;
	}

	/** touched inside this area: true when handled */
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent) { return false; }

	public final void tick(float seconds) { b(seconds); }

	/** one frame: move by the velocity, run the modifiers, update the children */
	protected void b(float seconds) {
		k += velocityX * seconds;
		l += velocityY * seconds;
		for (org.anddev.andengine.d.d.a.b modifier : new ArrayList<org.anddev.andengine.d.d.a.b>(modifiers)) {
			if (modifiers.contains(modifier) && modifier.step(seconds) >= 0) {
				modifiers.remove(modifier);
				modifier.finish();
			}
		}
		for (a child : new ArrayList<a>(children)) {
			child.b(seconds);
		}
	}
}
