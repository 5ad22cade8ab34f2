/*
 * Callback that SlideBanner.slideOut hands to its modifier; it keeps that banner.
 */
package com.garsalin.d;

final class BannerHideListener implements org.anddev.andengine.d.d.a.c {
  final SlideBanner banner;

  BannerHideListener(SlideBanner banner) {
    this.banner = banner;
  }
  
  @Override
  public final void a(Object modifierSpawnEntity)
  {
  }
}
