/*
 * Left edge sprite at (0, 80); its b(float) passes 0 to b when F() is false and K() nonzero.
 */
package com.garsalin.e;

public final class LeftEdgeEffect extends org.anddev.andengine.d.e.a_2 {
	public LeftEdgeEffect(org.anddev.andengine.opengl.c.b.d textureRegion) {
		super(0.0F, 
				80.0F, 
				textureRegion);
	}

	@Override
	protected final void b(float f) {
		if ((!F()) && (K() != 0))
			b(0);
		super.b(f);
	}
}
