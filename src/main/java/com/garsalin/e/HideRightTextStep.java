/*
 * Posted by playRedGoal after 1200 ms; passes false to a on ball and redText, then calls
 * redText.E().
 */
package com.garsalin.e;

final class HideRightTextStep implements Runnable {
  final GoalEffects effects;

  HideRightTextStep(GoalEffects effects) {
    this.effects = effects;
  }
  
  @Override
  public final void run() {
    effects.ball.a(false);
    effects.redText.a(false);
    effects.redText.E();
  }
}
