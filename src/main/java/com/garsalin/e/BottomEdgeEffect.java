/*
 * Drop-down edge sprite at x 0 and y 960 - c()/2 of its region; its b(float) passes 0 to b when
 * F() is false and K() nonzero.
 */
package com.garsalin.e;

public final class BottomEdgeEffect extends org.anddev.andengine.d.e.a_2
{
	public BottomEdgeEffect(org.anddev.andengine.opengl.c.b.d textureRegion)
	{
		super(0.0F, 960 - textureRegion.c() / 2, textureRegion);
	}

	@Override
	protected final void b(float f)
	{
		if ((!F()) && (K() != 0)) {
			b(0);
		}
		super.b(f);
	}
	
	
}
