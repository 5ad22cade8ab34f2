/*
 * Posted by playRedGoalFinale after 3200 ms; attaches a modifier wrapping a no-argument e to ball,
 * then posts LeftGoalFlashEndStep on the same handler 500 ms later.
 */
package com.garsalin.e;

final class LeftGoalFlashStep implements Runnable {
	final GoalEffects effects;

	LeftGoalFlashStep(GoalEffects effects) {
		this.effects = effects;
	}
  
	@Override
	public final void run() {
		org.anddev.andengine.d.d.a.f modifier = 
				new org.anddev.andengine.d.d.a.f(new org.anddev.andengine.d.d.a.e());
		effects.ball.a(modifier);
		effects.handler.postDelayed(new LeftGoalFlashEndStep(this), 500L);
	}
}
