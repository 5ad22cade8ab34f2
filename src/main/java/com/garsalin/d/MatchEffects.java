/*
 * Builds the turn-indicator layer. It loads three textures from pic/, each into its own atlas
 * registered through engine.f(), then attaches a background sprite, one SlidingBall and two
 * SlideBanners to scene.a(). The public methods only forward to those three objects. ScoreBoard
 * and its delayed step runnables call them in order: one banner slides in, the ball rolls, and a
 * banner slides out.
 */
package com.garsalin.d;

import android.content.Context;

public final class MatchEffects
{
  private org.anddev.andengine.opengl.c.b.d ballRegion;
  private org.anddev.andengine.opengl.c.b.d smallBallRegion;
  private org.anddev.andengine.opengl.c.b.b leftBannerRegion;

  private org.anddev.andengine.d.e.d background;
  private SlidingBall ball;
  private SlideBanner leftBanner;
  private SlideBanner rightBanner;
  private org.anddev.andengine.opengl.c.a_2 leftBannerAtlas;
  private org.anddev.andengine.opengl.c.a_2 ballAtlas;
  private org.anddev.andengine.opengl.c.a_2 smallBallAtlas;

  public MatchEffects(org.anddev.andengine.c.a_2 engine, Context appContext, org.anddev.andengine.d.c.b scene) {
    org.anddev.andengine.opengl.c.b.c.a("pic/");
    org.anddev.andengine.opengl.b.b.a("font/");

    leftBannerAtlas = new org.anddev.andengine.opengl.c.a_2(512, 128, org.anddev.andengine.opengl.c.e.i);
    leftBannerRegion = org.anddev.andengine.opengl.c.b.c.a(leftBannerAtlas, appContext, "display_effect_bg.png");
    engine.f().a(leftBannerAtlas);
    
    ballAtlas = new org.anddev.andengine.opengl.c.a_2(64, 64, org.anddev.andengine.opengl.c.e.i);
    ballRegion = org.anddev.andengine.opengl.c.b.c.a(ballAtlas, appContext, "ball_yellow_display_effect.png", 1, 1);
    engine.f().a(ballAtlas);
    
    smallBallAtlas = new org.anddev.andengine.opengl.c.a_2(16, 16, org.anddev.andengine.opengl.c.e.i);
    smallBallRegion = org.anddev.andengine.opengl.c.b.c.a(smallBallAtlas, appContext, "ball_yellow_display_effect_12px.png", 1, 1);
    engine.f().a(smallBallAtlas);
    
    // The background shares x 80 with leftBanner, and both sit at y 10, the y that SlideBanner
    // gives every banner.
    background = new org.anddev.andengine.d.e.d(80.0F, 10.0F, leftBannerRegion);
    background.a(770);
    background.g(0.2F);
    scene.a().a(background);

    ball = new SlidingBall(smallBallRegion);
    scene.a().a(ball);
    
    leftBanner = new SlideBanner(80.0F, ballRegion);
    scene.a().a(leftBanner);
    
    rightBanner = new SlideBanner(500.0F, ballRegion);
    // Only the right banner gets a(false) here; playIntro and the turn methods pass the flags for
    // both banners again later.
    rightBanner.a(false);
    scene.a().a(rightBanner);
  }

  public final void slideInLeft() {
    leftBanner.slideIn();
  }

  public final void setLeftVisible(Boolean visible) {
    leftBanner.a(visible);
  }

  public final void slideOutLeft() {
    leftBanner.slideOut();
  }

  public final void setRightVisible(Boolean visible) {
    rightBanner.a(visible);
  }

  public final void slideInRight() {
    rightBanner.slideIn();
  }

  public final void slideOutRight() {
    rightBanner.slideOut();
  }

  public final void rollBallRight() {
    // x 105 is one unit past SlidingBall's left limit of 104, and rollBallLeft's 523 is one short
    // of 524, so the limit check in SlidingBall.b does not fire at the start. 105 pairs with 1100
    // and 523 with -1100.
    ball.d(105.0F, 58.0F);
    ball.h(1100.0F);
  }

  public final void rollBallLeft() {
    ball.d(523.0F, 58.0F);
    ball.h(-1100.0F);
  }

  public final void resetBall() {
    ball.d(105.0F, 58.0F);
  }
}
