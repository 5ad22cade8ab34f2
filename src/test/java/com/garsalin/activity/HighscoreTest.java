/*
 * Drives the Highscore, PlayForScoreResult and ShowGameResult screens under Robolectric and checks
 * what each list shows. Most tests begin from the seeded lists of ten rows. The helpers advance
 * the main looper in 50 ms steps, pick a list through the spinner and read rows from the ListView.
 * The upload test starts a local HighscoreServer, and stopServer shuts it down after each test.
 * The server-down test starts none, so the upload and download fail.
 */
package com.garsalin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garsalin.R;

import highscoreserver.HighscoreServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 10 and the saving of jobs 4 and 6: the high-score lists, PlayForScoreResult's and ShowGameResult's Save. */
@RunWith(RobolectricTestRunner.class)
public class HighscoreTest {

	/**
	 * Null unless a test starts a server, so stopServer skips it and the other tests run with
	 * nothing listening.
	 */
	HighscoreServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * Advances fake time on the main looper so that work posted by the views and activities runs,
	 * such as the list refresh after a spinner selection.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/**
	 * As the tests read them, list 0 is the ranked single-player list, 1 the pair-score list and 2
	 * the online list.
	 */
	static Highscore open(int list) {
		Highscore highscore = Robolectric.buildActivity(Highscore.class).setup().get();
		((Spinner) highscore.findViewById(R.id.spinnerHighscoreLists)).setSelection(list);
		idle();
		return highscore;
	}

	/** The text of a view in the list's row. */
	static String row(Highscore highscore, int row, int id) {
		// getChildAt counts the row views laid out on screen, not adapter positions; the two agree
		// here because the list sits at its top.
		View view = ((ListView) highscore.findViewById(R.id.ListViewScore)).getChildAt(row);
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static int rows(Highscore highscore) {
		// Counts every adapter entry, including rows that are not laid out.
		return ((ListView) highscore.findViewById(R.id.ListViewScore)).getAdapter().getCount();
	}

	/** the upload answers from its own thread: the main looper runs until the wait text is gone */
	static void awaitUpload(PlayForScoreResult result) throws InterruptedException {
		// The real 2 ms sleep gives the upload thread time to run, and idle then delivers what it
		// posted. The loop is capped at 5000 passes and ends as soon as the wait text is INVISIBLE
		// or GONE.
		for (int t = 0; result.findViewById(R.id.tvGoalkeeperScorePleaseWait).getVisibility() == View.VISIBLE && t < 5000; t++) {
			Thread.sleep(2);
			idle();
		}
	}

	/**
	 * The score travels as a String extra.
	 */
	static PlayForScoreResult result(String name, String score) {
		Intent intent = new Intent().putExtra("INTENT_EXTRA_MY_NAME", name).putExtra("INTENT_EXTRA_MY_SCORE", score);
		return Robolectric.buildActivity(PlayForScoreResult.class, intent).setup().get();
	}

	@Test
	public void localListsAreSeededRankedAndRowsDelete() {
		Highscore highscore = open(0);
		assertEquals(10, rows(highscore));
		assertEquals("1. Messi", row(highscore, 0, R.id.tvScorePlayerName));
		assertEquals("10", row(highscore, 0, R.id.tvScorePlayerScore));
		assertEquals("2. Dzeko", row(highscore, 1, R.id.tvScorePlayerName));

		((ListView) highscore.findViewById(R.id.ListViewScore)).getChildAt(1).performLongClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Delete", menu.getListView().getAdapter().getItem(0).toString());
		shadowOf(menu).clickOnItem(0);
		idle();
		assertEquals(9, rows(highscore));
		assertEquals("2. Ronaldo", row(highscore, 1, R.id.tvScorePlayerName));

		((Spinner) highscore.findViewById(R.id.spinnerHighscoreLists)).setSelection(1);
		idle();
		assertEquals(10, rows(highscore));
		assertEquals("Messi   5 - 0   User", row(highscore, 0, R.id.tvMultiplayerScore));

		highscore.findViewById(R.id.btnHighscoreOk).performClick();
		assertTrue(highscore.isFinishing());
	}

	/** Save stores the score locally and on the server, each with its toast; the online list shows it. */
	@Test
	public void playForScoreSaveStoresAndUploads() throws Exception {
		// The upload and the online list below both talk to this server on port 80.
		server = new HighscoreServer(80);
		server.start();
		PlayForScoreResult result = result("Zoë Müller", "12");
		assertEquals("12", ((TextView) result.findViewById(R.id.tvGoalkeeperScore)).getText().toString());
		// Position 1 because 12 beats the top seeded score of 10.
		assertEquals("1", ((TextView) result.findViewById(R.id.tvGoalkeeperPosition)).getText().toString());
		result.findViewById(R.id.btnPlayForScoreSave).performClick();
		// The main-menu button is hidden while the upload runs.
		assertEquals(View.INVISIBLE, result.findViewById(R.id.btnPlayForScoreMainMenu).getVisibility());
		idle();
		assertTrue(ShadowToast.showedToast(result.getString(R.string.msg_game_saved)));
		// the upload is not made on the main thread, which is free while it runs
		assertEquals(View.VISIBLE, result.findViewById(R.id.tvGoalkeeperScorePleaseWait).getVisibility());
		awaitUpload(result);
		assertTrue(ShadowToast.showedToast(result.getString(R.string.msg_upload_ok)));
		assertEquals(View.INVISIBLE, result.findViewById(R.id.btnPlayForScoreSave).getVisibility());
		result.findViewById(R.id.btnPlayForScorePlayAgain).performClick();
		// Play again closes the screen with RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());

		Highscore local = open(0);
		// 11 rows: the 10 seeds plus the new score, whose accented name comes back unchanged from
		// local storage and from the server.
		assertEquals(11, rows(local));
		assertEquals("1. Zoë Müller", row(local, 0, R.id.tvScorePlayerName));
		Highscore online = open(2);
		// The server holds only what this test uploaded: one row.
		assertEquals(1, rows(online));
		assertEquals("1. Zoë Müller", row(online, 0, R.id.tvScorePlayerName));
		assertEquals("12", row(online, 0, R.id.tvScorePlayerScore));
	}

	/** With the server down the score is still saved locally, and upload and download show their errors. */
	@Test
	public void serverDownShowsUploadAndDownloadErrors() throws Exception {
		PlayForScoreResult result = result("Bob", "7");
		// Position 5: four seeded scores rank ahead of 7.
		assertEquals("5", ((TextView) result.findViewById(R.id.tvGoalkeeperPosition)).getText().toString());
		result.findViewById(R.id.btnPlayForScoreSave).performClick();
		idle();
		awaitUpload(result);
		assertTrue(ShadowToast.showedToast(result.getString(R.string.msg_game_saved)));
		// The error toast comes after the saved toast, so it is the latest one.
		assertEquals(result.getString(R.string.msg_upload_error), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, result.findViewById(R.id.btnPlayForScoreMainMenu).getVisibility());

		Highscore online = open(2);
		// The failed download leaves the list empty, and OK stays visible so the screen can still
		// be left.
		assertEquals(result.getString(R.string.msg_download_error), ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(online));
		assertEquals(View.VISIBLE, online.findViewById(R.id.btnHighscoreOk).getVisibility());
	}

	/** ShowGameResult's Save stores the pair score once and hides the button. */
	@Test
	public void gameResultSaveStoresPairScoreOnce() {
		// INTENT_EXTRA_SAVE_BUTTON carries the visibility the Save button starts with.
		Intent intent = new Intent().putExtra("INTENT_EXTRA_MY_NAME", "Ann").putExtra("INTENT_EXTRA_OPPONENT_NAME", "Bob")
				.putExtra("INTENT_EXTRA_MY_SCORE", "5").putExtra("INTENT_EXTRA_OPPONENT_SCORE", "3")
				.putExtra("INTENT_EXTRA_SAVE_BUTTON", View.VISIBLE);
		ShowGameResult result = Robolectric.buildActivity(ShowGameResult.class, intent).setup().get();
		View save = result.findViewById(R.id.btnGameResultSave);
		assertEquals(View.VISIBLE, save.getVisibility());
		save.performClick();
		assertEquals(result.getString(R.string.msg_game_saved), ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, save.getVisibility());

		Highscore pairs = open(1);
		// 11 rows: the 10 seeded pairs plus the saved one, which appears at row 0 as name, score
		// pair and opponent.
		assertEquals(11, rows(pairs));
		assertEquals("Ann   5 - 3   Bob", row(pairs, 0, R.id.tvMultiplayerScore));
	}
}
