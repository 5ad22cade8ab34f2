// Stand-in for the obfuscated game engine's sprite (drawing nothing): an entity the size of its texture region.
package org.anddev.andengine.d.e;

public class d extends org.anddev.andengine.d.a {
	public d(float x, float y, org.anddev.andengine.opengl.c.b.b region) {
		super(x, y, region.b(), region.c());
	}

	/** blend function: nothing is drawn */
	public final void a(int blendFunction) { }

	/** alpha: nothing is drawn */
	public final void g(float alpha) { }
}
