package com.garsalin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.garsalin.R;
import com.garsalin.objects.Ball;
import com.garsalin.objects.Ball2;
import com.garsalin.objects.Goalkeeper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the single-player game rests on: keeper thirds, cards, walls, top and bottom exits. */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest extends BoardDriver {

	/** a shot from the other side ("A x vx vy speed") enters at y 85 and, 0.1 s later, moves */
	private Ball2 shotIn(float x, int vx, int vy) {
		receive("A " + Math.round(x) + " " + vx + " " + vy + " " + vy);
		idle(120);
		return board.gameLayer.playerBall;
	}

	@Test
	public void keeperThirdsMiddleSendsBackStraightOuterDive() {
		// ball x (thirds at 356, 399), first dive tile; new board each, as a shot drifts 0.1 s at the
		// last one's speed
		int[][] cases = { { 346, 4 }, { 290, 1 }, { 405, 7 } };
		for (int[] c : cases) {
			Goalkeeper keeper = open(R.id.btnTraining).gameLayer.goalkeeper;
			Ball2 ball = shotIn(c[0], 1, 400);
			float vx = 0;
			float vy = 0;
			for (int t = 0; ball.u() >= 0 && t < 300; t++) {
				vx = ball.t();
				vy = ball.u();
				idle(16);
			}
			assertTrue("saved at x " + c[0], ball.u() < 0 && ball.getY() < 830);
			assertTrue("dive tiles from " + c[1], keeper.K() >= c[1] && keeper.K() <= c[1] + 2);
			if (c[1] == 4) {
				assertEquals(vx, ball.t(), 0);
				assertEquals(-vy, ball.u(), 0);
			}
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void shotStraightUpFliesStraight() {
		open(R.id.btnTraining);
		touch(MotionEvent.ACTION_DOWN, 320, 304);
		touch(MotionEvent.ACTION_MOVE, 320, 250);
		touch(MotionEvent.ACTION_UP, 320, 200);
		idle(200);
		Ball2 ball = board.gameLayer.playerBall;
		assertTrue(ball.t() == 0 && ball.u() < 0 && ball.getX() == 288 && ball.getY() < 597);
	}

	/** dragged past the left and lower edges in one step, the 128x128 target stops at them */
	@Test
	public void targetStaysInTheUpperField() {
		open(R.id.btnTraining);
		Object target = field(board.gameLayer, "touchController");
		touch(MotionEvent.ACTION_DOWN, 320, 304);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, 320 - 50 * i, 304 + 20 * i);
		}
		touch(MotionEvent.ACTION_MOVE, 30, 450);
		assertEquals(0, ((org.anddev.andengine.d.e.a_2) target).getX(), 0);
		assertEquals(480 - 128, ((org.anddev.andengine.d.e.a_2) target).getY(), 0);
	}

	@Test
	public void droppedCardSendsBallBackAndLeaves() {
		open(R.id.btnTraining);
		shotIn(10, 300, 1); // rolls across the top: the match runs, the cards come
		Ball card = board.gameLayer.lowMovingBall; // yellow, 48x32 at y 230
		for (int t = 0; !(card.isDropped() && card.getX() > 150 && card.getX() < 400) && t < 5000; t++) {
			idle(16);
		}
		assertTrue(card.isDropped());
		// straight down so that ball and card meet as the ball reaches y 166, 0.3 s from now
		Ball2 ball = shotIn(card.getX() + 24 + card.t() * 0.3f - 32, 1, 400);
		assertTrue(ball.u() > 0);
		for (int t = 0; ball.u() >= 0 && t < 100; t++) {
			idle(16);
		}
		assertTrue("bounced at the card", ball.u() < 0 && ball.getY() < 262);
		idle(200);
		assertFalse(card.isDropped());
		assertFalse(card.a_());
	}

	@Test
	public void sideWallsTurnBallAndLightUp() {
		open(R.id.btnTraining);
		Ball2 ball = shotIn(500, 300, 30);
		Object lights = field(ball, "edgeEffects");
		org.anddev.andengine.d.e.a_2 right = (org.anddev.andengine.d.e.a_2) field(lights, "rightEdge");
		org.anddev.andengine.d.e.a_2 left = (org.anddev.andengine.d.e.a_2) field(lights, "leftEdge");
		for (int t = 0; !right.F() && t < 200; t++) {
			idle(16);
		}
		assertTrue(right.F());
		assertFalse(left.F());
		for (int t = 0; ball.t() >= 0 && t < 100; t++) {
			idle(16);
		}
		assertTrue("off the right wall", ball.t() < 0 && ball.getX() + ball.getWidth() <= 640);
		for (int t = 0; !left.F() && t < 300; t++) {
			idle(16);
		}
		assertTrue(left.F());
		for (int t = 0; ball.t() <= 0 && t < 100; t++) {
			idle(16);
		}
		assertTrue("off the left wall", ball.t() > 0 && ball.getX() >= 0);
	}

	@Test
	public void topExitHandsOverSpeedAndOnlyUpwards() {
		open(R.id.btnPlayAgainstAndroid);
		Ball2 ball = board.gameLayer.playerBall;
		shoot();
		float speed = 0;
		for (int t = 0; ball.a_() && t < 1000; t++) {
			speed = ball.getSpeed();
			idle(16);
		}
		assertFalse(ball.a_());
		for (int t = 0; !ball.a_() && t < 3000; t++) {
			idle(1);
		}
		assertEquals("the shot back keeps the speed", Math.round(speed), ball.getSpeed(), 0);
		idle(200); // going down from y 85, under the exit line at 80: stays
		assertTrue(ball.a_() && ball.u() > 0);
		assertEquals(Math.round(speed), Math.hypot(ball.t(), ball.u()), 1.5);
	}

	@Test
	public void ballAtGoalLineIsNotSavedAndCountsOnce() {
		open(R.id.btnTraining);
		Ball2 ball = shotIn(10, 1, 400);
		for (int t = 0; !ball.isNearGoal() && t < 300; t++) {
			idle(16);
		}
		tilt(20); // the keeper dives onto it, too late
		idle(100);
		assertTrue(board.gameLayer.goalkeeper.collidesWith(ball));
		idle(1500);
		assertEquals("0:1", scoreShown());
		assertTrue(ball.a_() && ball.getY() == 597);
	}
}
