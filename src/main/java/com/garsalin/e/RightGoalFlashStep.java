/*
 * Posted by playBlueGoalFinale after 3200 ms; attaches a modifier wrapping a no-argument e to
 * ball, then posts RightGoalFlashEndStep on the same handler 500 ms later.
 */
package com.garsalin.e;

final class RightGoalFlashStep implements Runnable {
	final GoalEffects effects;

	RightGoalFlashStep(GoalEffects effects) {
		this.effects = effects;
	}
  
	@Override
	public final void run() {
		org.anddev.andengine.d.d.a.f modifier = new org.anddev.andengine.d.d.a.f(new org.anddev.andengine.d.d.a.e());
		effects.ball.a(modifier);
		effects.handler.postDelayed(new RightGoalFlashEndStep(this), 500);
	}
}
