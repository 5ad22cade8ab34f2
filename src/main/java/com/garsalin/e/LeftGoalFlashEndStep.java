/*
 * Last step of playRedGoalFinale, 3700 ms after it: passes false to a on ball and redText and 1.0F
 * to ball.i, then calls E() on both.
 */
package com.garsalin.e;

final class LeftGoalFlashEndStep implements Runnable {
  final LeftGoalFlashStep flashStep;

  LeftGoalFlashEndStep(LeftGoalFlashStep flashStep) {
    this.flashStep = flashStep;
  }
  
  @Override
  public final void run() {
    flashStep.effects.ball.a(false);
    flashStep.effects.ball.i(1.0F);
    flashStep.effects.redText.a(false);
    flashStep.effects.ball.E();
    flashStep.effects.redText.E();
  }
}
