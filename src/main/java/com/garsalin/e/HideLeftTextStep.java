/*
 * Posted by playBlueGoal after 1200 ms; passes false to a on ball and blueText, then calls
 * blueText.E().
 */
package com.garsalin.e;

final class HideLeftTextStep implements Runnable {
  final GoalEffects effects;

  HideLeftTextStep(GoalEffects effects) {
    this.effects = effects;
  }
  
  @Override
  public final void run() {
    effects.ball.a(false);
    effects.blueText.a(false);
    effects.blueText.E();
  }
}
