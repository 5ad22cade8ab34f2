/*
 * Last step of playBlueGoalFinale, 3700 ms after it: passes false to a on ball and blueText and
 * 1.0F to ball.i, then calls E() on both.
 */
package com.garsalin.e;

final class RightGoalFlashEndStep implements Runnable {
  final RightGoalFlashStep flashStep;

  RightGoalFlashEndStep(RightGoalFlashStep flashStep) {
    this.flashStep = flashStep;
  }
  
  @Override
  public final void run() {
    flashStep.effects.ball.a(false);
    flashStep.effects.ball.i(1.0F);
    flashStep.effects.blueText.a(false);
    flashStep.effects.ball.E();
    flashStep.effects.blueText.E();
  }
}
