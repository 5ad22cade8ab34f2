/*
 * Sprite at a given x and y 10. slideIn and slideOut each pass true to a, set f from p()/2 and
 * q(), and attach a modifier built with a show or hide listener.
 */
package com.garsalin.d;

public final class SlideBanner
  extends org.anddev.andengine.d.e.a_2 {
	public SlideBanner(float x, org.anddev.andengine.opengl.c.b.d textureRegion) {
		super(x, 10.0F, textureRegion);
	}
  
	public final void slideIn() {
		a(true);
		org.anddev.andengine.d.d.a.f modifier = 
				new org.anddev.andengine.d.d.a.f(new BannerShowListener(this), 
						new org.anddev.andengine.d.d.a.e(0.1F, 1.0F, 0.2F, 1.0F, 0.2F));
		f(p() / 2.0F, q());
		a(modifier);
	}
	
  public final void slideOut() {
	  // slideOut sets i to 0.2F and mirrors slideIn's five modifier values pairwise;
	  // BannerShowListener restores i to 1.0F.
	  i(0.2F);
	  a(true);
	  org.anddev.andengine.d.d.a.f modifier = 
	  new org.anddev.andengine.d.d.a.f(new BannerHideListener(this), 
										new org.anddev.andengine.d.d.a.e(0.1F, 0.2F, 1.0F, 0.2F, 1.0F));
	  f(p() / 2.0F, q());
	  a(modifier);
  }
}
