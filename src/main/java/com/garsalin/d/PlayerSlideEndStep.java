package com.garsalin.d;

/**
 * Last step of showOpponentTurn, run 350 ms after that call.
 */
final class PlayerSlideEndStep implements Runnable {
  final PlayerSlideStep playerSlideStep;

  PlayerSlideEndStep(PlayerSlideStep playerSlideStep) {
    this.playerSlideStep = playerSlideStep;
  }
  
  @Override
  public final void run() {
    playerSlideStep.scoreBoard.matchEffects.slideOutRight();
  }
}
