/*
 * Builds the opponent's ball and goalkeeper from their images and forwards token arrays to them.
 * The constructor reads the show-opponent setting, loads both textures, creates both objects and
 * adds them to the scene only when the setting is on. Each public method does nothing while it is
 * off, so after construction the disabled objects are never touched.
 */
package com.garsalin.clone;

import android.content.Context;

import com.garsalin.config.GameConfig;
import com.garsalin.game.GameMode;
import org.anddev.andengine.opengl.c.b.d;
import org.anddev.andengine.opengl.c.e;

public final class CloneManager {

	private Boolean cloneEnabled = true;

	private CloneMovingBall cloneBall;
	private org.anddev.andengine.opengl.c.a_2 cloneBallTexture;
	private d cloneBallTextureRegion;

	private CloneGoalkeeper cloneGoalkeeper;
	private org.anddev.andengine.opengl.c.a_2 cloneGoalkeeperTexture;
	private d cloneGoalkeeperTextureRegion;

	public CloneManager (final org.anddev.andengine.c.a_2 pEngine, final Context context,
			final org.anddev.andengine.d.c.b pGameScene, final GameMode pGameMode) {
		cloneEnabled = new GameConfig(context).getShowOpponentObjects();

		org.anddev.andengine.opengl.c.b.c.a("pic/");
		org.anddev.andengine.opengl.b.b.a("font/");

		/* Clone ball. */
		cloneBallTexture = new org.anddev.andengine.opengl.c.a_2(64, 64, e.i);
		cloneBallTextureRegion = org.anddev.andengine.opengl.c.b.c.a(cloneBallTexture, context, "ball_clone.png", 1, 1);
		pEngine.f().a(cloneBallTexture);

		/* Clone goalkeeper. */
		cloneGoalkeeperTexture = new org.anddev.andengine.opengl.c.a_2(128, 512, e.i);
		cloneGoalkeeperTextureRegion = org.anddev.andengine.opengl.c.b.c.a(cloneGoalkeeperTexture, context, "goalkeeper_clone.png", 1, 3);
		pEngine.f().a(cloneGoalkeeperTexture);

		// Both objects are built even when disabled, so the fields are never null; only the scene
		// attachment is skipped.
		cloneBall = new CloneMovingBall(cloneBallTextureRegion, cloneEnabled);
		if (cloneEnabled) {
			cloneBall.a(770);
			cloneBall.g(0.5f);
			// Only a joining Bluetooth game passes true to the ball's a; for the goalkeeper below,
			// only TRAINING passes false.
			if (pGameMode == GameMode.MULTIPLAYER_BT_JOIN) {
				cloneBall.a(true);
			} else {
				cloneBall.a(false);
			}
			pGameScene.a().a(cloneBall);
		}

		cloneGoalkeeper = new CloneGoalkeeper(cloneGoalkeeperTextureRegion, cloneEnabled);
		if (cloneEnabled) {
			cloneGoalkeeper.a(770);
			cloneGoalkeeper.g(0.5f);
			if (pGameMode == GameMode.TRAINING) {
				cloneGoalkeeper.a(false);
			} else {
				cloneGoalkeeper.a(true);
			}
			pGameScene.a().a(cloneGoalkeeper);
		}
	}

	public final Boolean isCloneEnabled() {
		return cloneEnabled;
	}

	public final void moveCloneBall (final String[] pCloneTokens) {
		if (cloneEnabled) {
			cloneBall.applyCommand(pCloneTokens);
		}
	}

	public final void parkCloneBall () {
		if (cloneEnabled) {
	    	cloneBall.e(0, 0);
	    	// Same spot as the ball's constructor: if J().b() and J().c() both return 64, this is
	    	// ((640 - 64) / 2, (int) (896 * 0.66666)) = (288, 597).
	    	cloneBall.d((640 - cloneBall.J().b()) / 2, (int) ((960 - cloneBall.J().c()) * 0.66666));
	    	cloneBall.a(false);
		}
	}

	public final void moveCloneGoalkeeper (final String[] pCloneTokens) {
		if (cloneEnabled) {
			cloneGoalkeeper.applyCommand(pCloneTokens);
		}
	}

	/**
	 * Shares parkCloneBall's placement but passes true to a.
	 */
	public final void showCloneBall () {
		if (cloneEnabled) {
			cloneBall.e(0, 0);
			cloneBall.d((640 - cloneBall.J().b()) / 2, (int) ((960 - cloneBall.J().c()) * 0.66666));
	    	cloneBall.a(true);
		}
	}

	/**
	 * Same steps as parkCloneBall, except that a(false) comes before d instead of after it.
	 */
	public final void resetCloneBall () {
		if (cloneEnabled) {
			cloneBall.e(0, 0);
		    cloneBall.a(false);
		    cloneBall.d((640 - cloneBall.J().b()) / 2, (int) ((960 - cloneBall.J().c()) * 0.66666));
		}
	}
}
