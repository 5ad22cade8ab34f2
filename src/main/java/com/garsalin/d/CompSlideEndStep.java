package com.garsalin.d;

/**
 * Last step of showMyTurn, run 400 ms after that call.
 */
final class CompSlideEndStep implements Runnable {
  final CompSlideStep compSlideStep;

  CompSlideEndStep(CompSlideStep compSlideStep) {
    this.compSlideStep = compSlideStep;
  }
  
  @Override
  public final void run() {
    compSlideStep.scoreBoard.matchEffects.slideOutLeft();
  }
}
