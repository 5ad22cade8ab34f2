package com.garsalin.d;

public final class SlidingBall
  extends org.anddev.andengine.d.e.a_2
{
  /**
   * The pin positions 105 and 523 lie one unit inside these limits, so neither check matches on
   * the next call.
   */
  private final float leftLimit = 104.0F;
  private final float rightLimit = 524.0F;
  
  public SlidingBall(org.anddev.andengine.opengl.c.b.d textureRegion) {
    super(80.0F, 58.0F, textureRegion);
  }
  
  @Override
  protected final void b(float f) {
    // Stop the ball and pin it just inside the track once it reaches either end
    if (k <= leftLimit) {
      v();
      d(105.0F, 58.0F);
    } else if (k >= rightLimit) {
      v();
      d(523.0F, 58.0F);
    }
    super.b(f);
  }
}
