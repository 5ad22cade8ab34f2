/*
 * Creates and owns the pitch objects of one game. loadTextures builds every texture and region and
 * passes each texture to pEngine.f().a. attachBackground and attachSprites build objects from
 * those regions and add them to the scene, so loadTextures must run first. release,
 * launchPlayerBall and resetMovingBalls use objects made in attachSprites and throw
 * NullPointerException if called before it.
 */
package com.garsalin.objects;

import android.content.Context;
import android.os.Handler;

import com.garsalin.config.GameConfig;
import com.garsalin.game.GameMode;
import com.garsalin.geometry.Geometry;

public final class GameLayer {
	
	private final String tag = "ActiveObjects";
	
	private final boolean debug = false; // DEBUG

	public GameLayer () {
	}
	
	/**
	 * Public accessible moving objects.
	 */
	public Goalkeeper goalkeeper;
	/**
	 * Null until attachSprites assigns them.
	 */
	public Ball2 playerBall;
	public Ball lowMovingBall;
	public Ball highMovingBall;

	/**
	 * Private member objects.
	 */
	private org.anddev.andengine.opengl.c.a_2 hitTexture;
	private org.anddev.andengine.opengl.c.a_2 boardTexture;
	private org.anddev.andengine.opengl.c.a_2 ballsTexture;
	private org.anddev.andengine.opengl.c.a_2 targetTexture;
	private org.anddev.andengine.opengl.c.a_2 yellowCardTexture;
	private org.anddev.andengine.opengl.c.a_2 redCardTexture;
	private org.anddev.andengine.opengl.c.a_2 goalTexture;
	
	private org.anddev.andengine.opengl.c.b.b backgroundRegion;
	private org.anddev.andengine.opengl.c.b.b goalRegion;

	private Paddle touchController;
	private org.anddev.andengine.opengl.c.b.d ballsRegion;
	private org.anddev.andengine.opengl.c.b.d hitRegion;
	private org.anddev.andengine.opengl.c.b.d yellowCardRegion;
	private org.anddev.andengine.opengl.c.b.d redCardRegion;
	private org.anddev.andengine.opengl.c.b.d targetRegion;

	private org.anddev.andengine.d.c.b scene;

	/**
	 * Re-init members for new game.
	 */
	public final void release() {
		touchController.recenter();
		// Passes the paddle to scene.a again, the same call attachSprites makes after adding it.
		scene.a((org.anddev.andengine.d.c.e)touchController);

		// playerBall's reset takes true; the two card objects use Ball.reset, which also draws new
		// wait times.
		playerBall.reset(true);
		lowMovingBall.reset();
		highMovingBall.reset();
	}

	public final void loadTextures (final org.anddev.andengine.c.a_2 pEngine, final Context context) {
		
		org.anddev.andengine.opengl.c.b.c.a("pic/");

		/* Pitch. */
		boardTexture = new org.anddev.andengine.opengl.c.a_2(1024, 1024, org.anddev.andengine.opengl.c.e.i);
		backgroundRegion = org.anddev.andengine.opengl.c.b.c.a(boardTexture, context, "bg_board.jpg");
		pEngine.f().a(boardTexture);

		/* Hit. */
		if (new GameConfig(context).isGoalkeeperEffectsEnabled()) {
			// The full image splits into 10 x 3 tiles, enough for Goalkeeper's frames up to
			// frameRightStart + 9 = 29; the small one has 3 tiles, matching frameIdle 0,
			// frameLeftOne 1 and frameRightOne 2, which Goalkeeper picks when effects are off.
			hitTexture = new org.anddev.andengine.opengl.c.a_2(2048, 512, org.anddev.andengine.opengl.c.e.i);
			hitRegion = org.anddev.andengine.opengl.c.b.c.a(hitTexture, context, "hit_tiled.png", 10, 3);
		} else {
			hitTexture = new org.anddev.andengine.opengl.c.a_2(128, 512, org.anddev.andengine.opengl.c.e.i);
			hitRegion = org.anddev.andengine.opengl.c.b.c.a(hitTexture, context, "hit_tiled_small.png", 1, 3);
		}
		pEngine.f().a(hitTexture);

		/* Yellow card. */
		yellowCardTexture = new org.anddev.andengine.opengl.c.a_2(64, 32, org.anddev.andengine.opengl.c.e.i);
		yellowCardRegion = org.anddev.andengine.opengl.c.b.c.a(yellowCardTexture, context, "yellow_card.png", 1, 1);
		pEngine.f().a(yellowCardTexture);

		/* Red card. */
		redCardTexture = new org.anddev.andengine.opengl.c.a_2(64, 32, org.anddev.andengine.opengl.c.e.i);
		redCardRegion = org.anddev.andengine.opengl.c.b.c.a(redCardTexture, context, "red_card.png", 1, 1);
		pEngine.f().a(redCardTexture);

		/* Target. */
		targetTexture = new org.anddev.andengine.opengl.c.a_2(256, 256, org.anddev.andengine.opengl.c.e.i);
		targetRegion = org.anddev.andengine.opengl.c.b.c.a(targetTexture, context, "target.png", 1, 1);
		pEngine.f().a(targetTexture);

		/* Ball. */
		ballsTexture = new org.anddev.andengine.opengl.c.a_2(512, 64, org.anddev.andengine.opengl.c.e.i);
		ballsRegion = org.anddev.andengine.opengl.c.b.c.a(ballsTexture, context, "balls.png", 4, 1);
		pEngine.f().a(ballsTexture);

		/* Goal. */
		goalTexture = new org.anddev.andengine.opengl.c.a_2(1024, 128, org.anddev.andengine.opengl.c.e.i);
		goalRegion = org.anddev.andengine.opengl.c.b.c.a(goalTexture, context, "goal.png");
		pEngine.f().a(goalTexture);
	}

	public final void attachBackground (final org.anddev.andengine.d.c.b pGameScene) {
		scene = pGameScene;

		org.anddev.andengine.d.e.d background = new org.anddev.andengine.d.e.d(0, 0, backgroundRegion);

		scene.a().a(background);
	}

	public final void attachSprites (final org.anddev.andengine.d.c.b pGameScene, final Handler pMessageHandler,
			final Context pContext, final GameMode pGameMode, final org.anddev.andengine.c.a_2 pEngine) {
		scene = pGameScene;

		/* Player ball. */
		playerBall = new Ball2(ballsRegion, pMessageHandler, pContext, pGameMode, pEngine, pGameScene);
		playerBall.a(false);
		scene.a().a(playerBall);
		
		/* Paddle. */
		touchController = new Paddle(targetRegion, pMessageHandler);
		touchController.a(false);
		
		scene.a().a(touchController);
		scene.a((org.anddev.andengine.d.c.e)touchController);

		/* Yellow card. */
		lowMovingBall = new Ball(230.0f, yellowCardRegion, 100, false);
		lowMovingBall.a(false);
		scene.a().a(lowMovingBall);

		/* Red card. */
		highMovingBall = new Ball(280.0f, redCardRegion, 200, true);
		highMovingBall.a(false);
		scene.a().a(highMovingBall);
		
		// Unlike the other objects here, the goalkeeper gets no a(false) before it is added.
		goalkeeper = new Goalkeeper(hitRegion, pContext, pMessageHandler);
		scene.a().a(goalkeeper);
		
		// Placed at y = 960 - goalRegion.c() and added after every other object in this method.
		org.anddev.andengine.d.e.d goal = new org.anddev.andengine.d.e.d(0, 960 - goalRegion.c(), goalRegion);
		scene.a().a(goal);
	}

	/**
	 * Make player ball follow Paddle.
	 */
	public final void launchPlayerBall() {
		/* 1. Calculate moving direction. */
		float targetX = touchController.r() 
				+ touchController.p() / 2
				- (playerBall.getStartX() + playerBall.p() / 2);
		
		// The vector runs from the ball's start centre to the paddle's centre; e.g. paddle r() 300
		// with p() 64 and ball start x 288 with p() 64 gives targetX 332 - 320 = 12.
		float targetY = touchController.s() 
				+ touchController.q() / 2
				- (playerBall.getStartY() + playerBall.q() / 2);
		
		// The result is read from Geometry's static resultX and resultY right after this call.
		Geometry.computeVelocity(targetX, targetY, playerBall.getSpeed());
		
		// The final call reads getVelocityX() and getVelocityY() only after these two calls have
		// run. Keep that order.
		playerBall.setVelocityX(Geometry.resultX);
		playerBall.setVelocityY(Geometry.resultY);
		
		/* 3. Start player ball with computed movement. */
		playerBall.e(playerBall.getVelocityX(), playerBall.getVelocityY());
	}
	
	/**
	 * Set moving balls to start position.
	 */
	public final void resetMovingBalls() {
		// Only the card objects; playerBall and the paddle stay as they are.
		lowMovingBall.reset();
		highMovingBall.reset();
	}
}
