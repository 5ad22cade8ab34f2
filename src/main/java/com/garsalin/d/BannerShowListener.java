/*
 * Callback that SlideBanner.slideIn hands to its modifier; its a(Object) passes false to the
 * banner's a, then 1.0F to i.
 */
package com.garsalin.d;

final class BannerShowListener implements org.anddev.andengine.d.d.a.c {
  final SlideBanner banner;

  BannerShowListener(SlideBanner banner) {
    this.banner = banner;
  }
  
  @Override
  public final void a(Object modifierSpawnEntity) {
	  banner.a(false);
	  banner.i(1.0F);
  }
}
