/*
 * Robolectric tests that play the board activity through BoardDriver's helpers: choose options,
 * open a mode from the menu, shoot, tilt and let time pass with idle. After each step they check
 * the game state, the score text, private overlay fields read by reflection, and the intents the
 * board starts for a result. The five cases are a training match where the computer shoots back, a
 * five-goal training match up to its result screen, a T-Goalkeeper round, the quit dialog, and the
 * sound option. Every wait loop has an upper bound, so a stuck game ends the test instead of
 * running forever.
 */
package com.garsalin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garsalin.R;
import com.garsalin.config.GameConfig;
import com.garsalin.game.GameState;
import com.garsalin.match.MessageButton;
import com.garsalin.objects.Ball2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToneGenerator;

/** Jobs 3, 4 and 5: single player, T-Goalkeeper and the quit dialog, played on the board. */
@RunWith(RobolectricTestRunner.class)
public class TrainingGameTest extends BoardDriver {

	/**
	 * True when the player's ball is at the start spot (288, 597) with a_() true and t() and u()
	 * both zero; the tests use it to tell that the next shot can be taken.
	 */
	private boolean ballAtStart() {
		Ball2 ball = board.gameLayer.playerBall;
		return ball.a_() && ball.getX() == 288 && ball.getY() == 597 && ball.t() == 0 && ball.u() == 0;
	}

	@Test
	public void shotLeavesAndComputerShootsBack() {
		options(3, true);
		open(R.id.btnTraining);
		// Both loading views are hidden once the board has opened.
		assertEquals(View.INVISIBLE, board.findViewById(R.id.progress_bar).getVisibility());
		assertEquals(View.INVISIBLE, board.findViewById(R.id.tvLoading).getVisibility());
		Ball2 ball = board.gameLayer.playerBall;
		// the computer may concede now and then: that is a goal for me and my next shot
		for (int shot = 1; shot < 10; shot++) {
			shoot();
			idle(20);
			assertTrue("toward the target", ball.u() < 0 && ball.t() > 0);
			// Waits up to 400 steps of 16 ms while a_() stays true, then expects the ball on the
			// opponent's board.
			for (int t = 0; ball.a_() && t < 400; t++) {
				idle(16);
			}
			assertEquals(GameState.BALL_ROLLING_ON_OPPONENT_BOARD, board.gameState);
			// Waits up to 200 steps for a_() to turn true again, which is when the ball comes back
			// or a goal resets it.
			for (int t = 0; !ball.a_() && t < 200; t++) {
				idle(16);
			}
			if (board.gameState == GameState.BALL_ROLLING_ON_MY_BOARD) {
				// The returned shot enters at y 85, within 1.
				assertEquals(85, ball.getY(), 1);
				idle(300);
				assertTrue("the computer's shot comes down", ball.u() > 0);
				return;
			}
			// The computer conceded, so my goals equal the shot count; for example, after shot 3
			// the score is "3:0".
			assertEquals(shot + ":0", scoreShown());
			assertTrue(ballAtStart());
		}
		fail("no shot came back");
	}

	@Test
	public void fiveGoalsOpenResultThenPlayAgainOrMainMenu() {
		open(R.id.btnTraining);
		ShadowActivity.IntentForResult result = null;
		int against = 0;
		// Up to 6000 steps of 100 ms. It shoots whenever the ball is back at the start and tilts
		// every step, so the computer keeps scoring until a result screen is started.
		for (int t = 0; result == null && t < 6000; t++) {
			if (ballAtStart()) {
				shoot();
			}
			tilt(20); // keeper out of the way, to the left
			idle(100);
			// The && stops ++against from running unless the opponent's text reached against+1, so
			// against follows the opponent's goals. For example, text "1" with against 0 makes it
			// 1 and runs the checks, while text "2" later makes it 2 and skips them. The checks
			// therefore run only at the first goal against.
			if (board.score.getOpponentGoalsText().equals(String.valueOf(against + 1)) && ++against == 1) {
				assertEquals(board.score.getMyGoalsText() + ":1", scoreShown());
				assertTrue("goal effect", ((org.anddev.andengine.d.a) field(board.goalEffects, "redText")).a_());
			}
			result = resultScreen();
		}
		Intent intent = result.intent;
		assertEquals(ShowGameResult.class.getName(), intent.getComponent().getClassName());
		assertEquals(new GameConfig(board).getTeamName(), intent.getStringExtra("INTENT_EXTRA_MY_NAME"));
		assertEquals("Comp", intent.getStringExtra("INTENT_EXTRA_OPPONENT_NAME"));
		assertEquals(scoreShown(), intent.getStringExtra("INTENT_EXTRA_MY_SCORE") + ":" + intent.getStringExtra("INTENT_EXTRA_OPPONENT_SCORE"));
		// One side of the final score is 5.
		assertTrue(scoreShown().contains("5"));

		// The board is paused and stopped while the result screen runs. receiveResult then passes
		// the screen's result code and intent back to the board as an activity result.
		controller.pause().stop();
		ShowGameResult screen = Robolectric.buildActivity(ShowGameResult.class, intent).setup().get();
		// The result screen of a training match hides its save button.
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.btnGameResultSave).getVisibility());
		assertEquals("Comp", ((TextView) screen.findViewById(R.id.tvShowGameResultOpponentName)).getText().toString());
		screen.findViewById(R.id.btnGameResultPlayAgain).performClick();
		shadowOf(board).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		controller.start().resume();
		idle(100);
		// Play again restarts at 0:0 with the ball at the start, and a new shot is on my board
		// again.
		assertEquals("0:0", scoreShown());
		assertTrue(ballAtStart());
		shoot();
		idle(100);
		assertEquals(GameState.BALL_ROLLING_ON_MY_BOARD, board.gameState);

		// A second screen built from the same intent: Main menu gives RESULT_CANCELED, and the
		// board finishes on receiving it.
		screen = Robolectric.buildActivity(ShowGameResult.class, intent).setup().get();
		screen.findViewById(R.id.btnGameResultMainMenu).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		shadowOf(board).receiveResult(intent, Activity.RESULT_CANCELED, shadowOf(screen).getResultIntent());
		assertTrue(board.isFinishing());
	}

	@Test
	public void tGoalkeeperCountsSavesUntilFirstGoalAgainst() {
		open(R.id.btnPlayAgainstAndroid);
		shoot();
		// compareTo compares the text, not the number, which works while the count moves one digit
		// at a time from "0" to "2". keepBall is called up to 600 times.
		for (int t = 0; board.score.getMyGoalsText().compareTo("2") < 0 && t < 600; t++) {
			keepBall(100);
		}
		assertEquals("2:0", scoreShown());
		ShadowActivity.IntentForResult result = null;
		String saves = "";
		// Now the keeper is tilted aside until the result screen starts. saves is read at each
		// step so that it holds the count the round ended with.
		for (int t = 0; result == null && t < 600; t++) {
			tilt(20);
			idle(100);
			saves = board.score.getMyGoalsText();
			result = resultScreen();
		}
		assertEquals(GameState.GAME_OVER, board.gameState);
		// In T-Goalkeeper the goal against ends the game without changing the score, so it still
		// reads saves:0.
		assertEquals(saves + ":0", scoreShown());
		assertEquals(PlayForScoreResult.class.getName(), result.intent.getComponent().getClassName());
		assertEquals(saves, result.intent.getStringExtra("INTENT_EXTRA_MY_SCORE"));
		PlayForScoreResult screen = Robolectric.buildActivity(PlayForScoreResult.class, result.intent).setup().get();
		assertEquals(saves, ((TextView) screen.findViewById(R.id.tvGoalkeeperScore)).getText().toString());
		// The result screen shows the same saves and a position of at least 1.
		assertTrue(Integer.parseInt(((TextView) screen.findViewById(R.id.tvGoalkeeperPosition)).getText().toString()) >= 1);
	}

	private boolean quitDialogShown() {
		// The dialog title is a private field of the match overlay, read by reflection. The dialog
		// counts as shown only while a_() is true and the text is "Quit Match?".
		org.anddev.andengine.d.f.a_2 title = (org.anddev.andengine.d.f.a_2) field(board.matchOverlay, "mMessageDialogTitle");
		return title.a_() && title.getText().equals("Quit Match?");
	}

	private void tap(float x, float y) {
		// A press and release at one point, then 20 ms so the game handles it.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(20);
	}

	@Test
	public void backOrMenuOpenQuitDialogYesLeavesNoResumes() {
		open(R.id.btnTraining);
		shoot();
		// Before the dialog opens, touching where Yes will appear must not finish the board.
		tap(120, 890); // where Yes will be: nothing there yet
		// nor does the hidden Yes button, should the engine hand it the touch
		((MessageButton) field(board.matchOverlay, "mMessageButtonOne")).a(new org.anddev.andengine.e.a.a_2(MotionEvent.ACTION_UP, 120, 890));
		idle(20);
		assertFalse(board.isFinishing());

		// Back opens the dialog; No closes it and play goes on, since the shot keeps lowering the
		// ball's y over the next 200 ms.
		board.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(quitDialogShown());
		tap(520, 890); // No
		assertFalse(quitDialogShown());
		assertFalse(board.isFinishing());
		float y = board.gameLayer.playerBall.getY();
		idle(200);
		assertTrue("game goes on", board.gameLayer.playerBall.getY() < y);

		// Menu opens the same dialog, and Yes finishes the board.
		board.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(quitDialogShown());
		tap(120, 890); // Yes
		assertTrue(board.isFinishing());
	}

	@Test
	public void soundEffectsBoxTurnsTonesOnAndOff() {
		// With sound effects off, a shot and four seconds of play record no tone.
		options(1, false);
		open(R.id.btnTraining);
		shoot();
		idle(4000);
		assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
		// The first board is destroyed before a second one is opened with sound on. That second
		// board records a tone on opening alone, before any shot.
		controller.pause().stop().destroy();

		options(1, true);
		open(R.id.btnTraining);
		assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());
	}
}
