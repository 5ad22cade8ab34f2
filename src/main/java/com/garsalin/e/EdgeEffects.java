/*
 * Sets up four edge sprites. It loads four textures from pic/, each on its own atlas registered
 * through engine.f(), and wraps them in the four edge sprite classes. These are attached to
 * scene.a() in the order bottom, top, left, right. Each show method calls H() on one sprite, and
 * that sprite's own b(float) override passes 0 to b once F() is false.
 */
package com.garsalin.e;

import android.content.Context;

public final class EdgeEffects {
	private org.anddev.andengine.opengl.c.b.d leftRegion;
	private org.anddev.andengine.opengl.c.b.d rightRegion;
	private org.anddev.andengine.opengl.c.b.d dropRegion;
	private org.anddev.andengine.opengl.c.b.d teleportRegion;
	
	private org.anddev.andengine.opengl.c.a_2 leftAtlas;
	private org.anddev.andengine.opengl.c.a_2 rightAtlas;
	private org.anddev.andengine.opengl.c.a_2 dropAtlas;
	private org.anddev.andengine.opengl.c.a_2 teleportAtlas;

	private LeftEdgeEffect leftEdge;
	private RightEdgeEffect rightEdge;
	private BottomEdgeEffect bottomEdge;
	private TopEdgeEffect topEdge;

	public EdgeEffects(org.anddev.andengine.c.a_2 engine, 
						Context appContext,
						org.anddev.andengine.d.c.b scene) {
		org.anddev.andengine.opengl.c.b.c.a("pic/");
    
		leftAtlas = new org.anddev.andengine.opengl.c.a_2(32, 1024, org.anddev.andengine.opengl.c.e.i);
		// The tall 32x1024 atlases load their image with 2, 1, while the wide 1024x32 ones below
		// use 1, 2.
		leftRegion = org.anddev.andengine.opengl.c.b.c.a(leftAtlas, appContext, "light_effect_left.png", 2, 1);
		engine.f().a(leftAtlas);
		
		rightAtlas = new org.anddev.andengine.opengl.c.a_2(32, 1024, org.anddev.andengine.opengl.c.e.i);
		rightRegion = org.anddev.andengine.opengl.c.b.c.a(rightAtlas, appContext, "light_effect_right.png", 2, 1);
		engine.f().a(rightAtlas);
		
		dropAtlas = new org.anddev.andengine.opengl.c.a_2(1024, 32, org.anddev.andengine.opengl.c.e.i);
		dropRegion = org.anddev.andengine.opengl.c.b.c.a(dropAtlas, appContext, "light_effect_drop_down.png", 1, 2);
		engine.f().a(dropAtlas);
		
		teleportAtlas = new org.anddev.andengine.opengl.c.a_2(1024, 32, org.anddev.andengine.opengl.c.e.i);
		teleportRegion = org.anddev.andengine.opengl.c.b.c.a(teleportAtlas, appContext, "light_effect_teleport.png", 1, 2);
		engine.f().a(teleportAtlas);
    
		bottomEdge = new BottomEdgeEffect(dropRegion);
		scene.a().a(bottomEdge);
    
		// The top edge uses the teleport texture, and the bottom edge uses the drop-down texture.
		topEdge = new TopEdgeEffect(teleportRegion);
		scene.a().a(topEdge);
    
		leftEdge = new LeftEdgeEffect(leftRegion);
		scene.a().a(leftEdge);
    
		rightEdge = new RightEdgeEffect(rightRegion);
		scene.a().a(rightEdge);
	}
  
	/**
	 * Each show method only forwards to H(); this class keeps no state about which edge was shown.
	 */
	public final void showLeftEdge() {
		leftEdge.H();
	}
  
	public final void showRightEdge() {
		rightEdge.H();
	}
  
	public final void showTopEdge() {
		topEdge.H();
	}
  
	public final void showBottomEdge() {
		bottomEdge.H();
	}
}
