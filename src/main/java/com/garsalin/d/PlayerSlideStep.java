package com.garsalin.d;

import android.os.Handler;

/**
 * Second step of showOpponentTurn; its Handler binds to the thread running it.
 */
final class PlayerSlideStep implements Runnable {
  final ScoreBoard scoreBoard;

  PlayerSlideStep(ScoreBoard scoreBoard) {
    this.scoreBoard = scoreBoard;
  }
  
  @Override
  public final void run() {
    scoreBoard.matchEffects.rollBallRight();
    new Handler().postDelayed(new PlayerSlideEndStep(this), 200L);
  }
}
