/*
 * Right edge sprite at x 640 - b()/2 of its region and y 80; its b(float) passes 0 to b when F()
 * is false and K() nonzero.
 */
package com.garsalin.e;

public final class RightEdgeEffect extends org.anddev.andengine.d.e.a_2 {
  public RightEdgeEffect(org.anddev.andengine.opengl.c.b.d textureRegion) {
    super(640 - textureRegion.b() / 2, 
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
