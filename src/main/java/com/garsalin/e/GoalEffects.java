/*
 * Plays the goal celebration. The constructor loads a ball texture and two text textures into
 * 512x512 atlases and attaches three sprites that each start with a(false). It also keeps the
 * caller's Handler and reads the vibration setting once. Each play method may vibrate, passes true
 * to a on the ball and one text, attaches a modifier to that text, and posts a cleanup runnable on
 * the shared handler. The handler, ball, redText and blueText fields are package-private so those
 * runnables can reach them.
 */
package com.garsalin.e;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import com.garsalin.config.GameConfig;

public final class GoalEffects {
  
	Handler handler;
	org.anddev.andengine.d.e.d ball;
	org.anddev.andengine.d.e.d redText;
	org.anddev.andengine.d.e.d blueText;
  
	private boolean vibrationEnabled = true;
	private Vibrator vibrator;
	private org.anddev.andengine.opengl.c.b.b ballRegion;
	private org.anddev.andengine.opengl.c.b.b redTextRegion;
	private org.anddev.andengine.opengl.c.b.b blueTextRegion;
	private org.anddev.andengine.opengl.c.a_2 ballAtlas;
	private org.anddev.andengine.opengl.c.a_2 redTextAtlas;
	private org.anddev.andengine.opengl.c.a_2 blueTextAtlas;

	public GoalEffects(org.anddev.andengine.c.a_2 engine, Context appContext, org.anddev.andengine.d.c.b scene, Handler handler) {
		org.anddev.andengine.opengl.c.b.c.a("pic/");
    
		ballAtlas = new org.anddev.andengine.opengl.c.a_2(512, 512, org.anddev.andengine.opengl.c.e.i);
		ballRegion = org.anddev.andengine.opengl.c.b.c.a(ballAtlas, appContext, "ball_300px.png");
		engine.f().a(ballAtlas);
    
		blueTextAtlas = new org.anddev.andengine.opengl.c.a_2(512, 512, org.anddev.andengine.opengl.c.e.i);
		blueTextRegion = org.anddev.andengine.opengl.c.b.c.a(blueTextAtlas, appContext, "goal_rotate_text_blue.png");
		engine.f().a(blueTextAtlas);
    
		redTextAtlas = new org.anddev.andengine.opengl.c.a_2(512, 512, org.anddev.andengine.opengl.c.e.i);
		redTextRegion = org.anddev.andengine.opengl.c.b.c.a(redTextAtlas, appContext, "goal_rotate_text_red.png");
		engine.f().a(redTextAtlas);
    
		// x and y are 320 - b()/2 and 480 - c()/2 of each region, so a region with b() and c() of
		// 300 lands at (170, 330).
		blueText = new org.anddev.andengine.d.e.d(320 - blueTextRegion.b() / 2, 480 - blueTextRegion.c() / 2, blueTextRegion);
		blueText.a(false);
		scene.a().a(blueText);
    
		redText = new org.anddev.andengine.d.e.d(320 - redTextRegion.b() / 2, 480 - redTextRegion.c() / 2, redTextRegion);
		redText.a(false);
		scene.a().a(redText);
    
		ball = new org.anddev.andengine.d.e.d(320 - ballRegion.b() / 2, 480 - ballRegion.c() / 2, ballRegion);
		ball.a(false);
		scene.a().a(ball);
    
		this.handler = handler;
		vibrator = ((Vibrator)appContext.getSystemService(Context.VIBRATOR_SERVICE));
		GameConfig gameConfig = new GameConfig(appContext);
		// Read once here, so this object keeps the value it read, whatever the setting later
		// becomes.
		vibrationEnabled = gameConfig.isVibrationEnabled();
	}
  
	public final void playRedGoal() {
		if (vibrationEnabled) {
			// Android reads index 0 as the start delay and then alternates on and off: three 200
			// ms pulses with two 200 ms gaps, 1000 ms in total. -1 means no repeat.
			vibrator.vibrate(new long[] {0, 200, 200, 200, 200, 200}, -1);
		}
		ball.a(true);
		redText.a(true);
		org.anddev.andengine.d.d.a.f modifier = 
				new org.anddev.andengine.d.d.a.f(new org.anddev.andengine.d.d.a.d(1.0F));
		redText.a(modifier);
		// HideRightTextStep is the runnable that clears redText, and playBlueGoal pairs with
		// HideLeftTextStep for blueText. Keep these pairings if either runnable changes.
		handler.postDelayed(new HideRightTextStep(this), 1200L);
	}
  
	public final void playBlueGoal() {
		if (vibrationEnabled) {
			vibrator.vibrate(new long[] {0, 200, 200, 200, 200, 200}, -1);
		}
		ball.a(true);
		blueText.a(true);
		org.anddev.andengine.d.d.a.f modifier = 
				new org.anddev.andengine.d.d.a.f(new org.anddev.andengine.d.d.a.d(1.0F));
		blueText.a(modifier);
		handler.postDelayed(new HideLeftTextStep(this), 1200L);
	}
  
	public final void playBlueGoalFinale() {
		if (vibrationEnabled) {
			// The finales use one 1000 ms pulse instead of the pattern above, which spans the same
			// 1000 ms.
			vibrator.vibrate(1000L);
		}
		ball.a(true);
		blueText.a(true);
		// The nine d values add up to 1.0 + 0.8 + 0.6 + 0.4 + 5 × 0.2 = 3.8. The flash step
		// follows at 3200 ms and its end step 500 ms after that, 3700 ms from this call.
		org.anddev.andengine.d.d.a.f modifier = 
		  new org.anddev.andengine.d.d.a.f(new org.anddev.andengine.d.d.a.d(1.0F), 
				  					new org.anddev.andengine.d.d.a.d(0.8F), 
				  					new org.anddev.andengine.d.d.a.d(0.6F), 
				  					new org.anddev.andengine.d.d.a.d(0.4F), 
				  					new org.anddev.andengine.d.d.a.d(0.2F), 
				  					new org.anddev.andengine.d.d.a.d(0.2F), 
				  					new org.anddev.andengine.d.d.a.d(0.2F), 
				  					new org.anddev.andengine.d.d.a.d(0.2F), 
				  					new org.anddev.andengine.d.d.a.d(0.2F));
		blueText.a(modifier);
		// The blue finale goes to RightGoalFlashStep, whose end step clears blueText; the red
		// finale uses the Left pair for redText.
		handler.postDelayed(new RightGoalFlashStep(this), 3200L);
	}
  
	public final void playRedGoalFinale() {
		if (vibrationEnabled) {
			vibrator.vibrate(1000L);
		}
		ball.a(true);
		redText.a(true);
		org.anddev.andengine.d.d.a.f modifier = 
		new org.anddev.andengine.d.d.a.f(new org.anddev.andengine.d.d.a.d(1.0F), 
									new org.anddev.andengine.d.d.a.d(0.8F), 
									new org.anddev.andengine.d.d.a.d(0.6F), 
									new org.anddev.andengine.d.d.a.d(0.4F), 
									new org.anddev.andengine.d.d.a.d(0.2F), 
									new org.anddev.andengine.d.d.a.d(0.2F), 
									new org.anddev.andengine.d.d.a.d(0.2F), 
									new org.anddev.andengine.d.d.a.d(0.2F), 
									new org.anddev.andengine.d.d.a.d(0.2F));
		redText.a(modifier);
		handler.postDelayed(new LeftGoalFlashStep(this), 3200L);
	}
}
