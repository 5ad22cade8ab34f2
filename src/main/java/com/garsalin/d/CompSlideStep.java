package com.garsalin.d;

import android.os.Handler;

/**
 * Second step of showMyTurn; it waits 250 ms, not the player side's 200.
 */
final class CompSlideStep implements Runnable {
  final ScoreBoard scoreBoard;

  CompSlideStep(ScoreBoard scoreBoard) {
    this.scoreBoard = scoreBoard;
  }
  
  @Override
  public final void run() {
    scoreBoard.matchEffects.rollBallLeft();
    new Handler().postDelayed(new CompSlideEndStep(this), 250L);
  }
}
