/*
 * Saves a play-for-score result both locally and online for the result screen. The score and name
 * are read from its views and inserted into the local highscore database, then submitted from a
 * background thread. When that finishes, the database is closed, and the play again and main menu
 * buttons replace the wait message.
 */
package com.garsalin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garsalin.R;
import com.garsalin.highscore.HighscoreDatabase;

final class SaveScoreTask implements Runnable {
	final PlayForScoreResult result;
	
	SaveScoreTask(PlayForScoreResult result) {
		super();
		this.result = result;
	}

	/**
	 * Saves the shown score under the entered name, then uploads it on its own thread, off the
	 * main thread; the upload's outcome comes back to the main thread. Each outcome gets its own
	 * toast.
	 */
	public final void run() {

		// Views and toasts are touched here, so run must be called on the main thread; the local
		// insert also runs on it.
		final String score = ((TextView) result.findViewById(R.id.tvGoalkeeperScore)).getText().toString();
		final String playerName = ((EditText) result.findViewById(R.id.editTextPlayForScorePlayerName)).getText().toString();
		final HighscoreDatabase database = new HighscoreDatabase(result);
		if (database.insertScore(score, playerName)) {
			Toast.makeText(result, R.string.msg_game_saved, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(result, R.string.msg_game_not_saved, Toast.LENGTH_SHORT).show();
		}
		
		new Thread() {
			public void run() {
				final boolean uploaded = HighscoreDatabase.submitScore(score, playerName);
				result.runOnUiThread(new Runnable() {
					public void run() {
						if (uploaded) {
							Toast.makeText(result, R.string.msg_upload_ok, Toast.LENGTH_SHORT).show();			
						} else {
							Toast.makeText(result, R.string.msg_upload_error, Toast.LENGTH_LONG).show();			
						}
						
						// The database stays open until the upload returns and is closed only
						// here, on the main thread.
						database.close();
						
						((Button) result.findViewById(R.id.btnPlayForScorePlayAgain)).setVisibility(View.VISIBLE);
						((Button) result.findViewById(R.id.btnPlayForScoreMainMenu)).setVisibility(View.VISIBLE);

						((TextView) result.findViewById(R.id.tvGoalkeeperScorePleaseWait)).setVisibility(View.INVISIBLE);
					}
				});
			}
		}.start();
	}

}
