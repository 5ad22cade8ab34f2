/*
 * Fills the highscore list with the database's play scores through the play score adapter, then
 * restores the OK button, hides the wait text and re-enables the spinner. The long-click listener
 * reads this adapter when spinner position 0 is chosen.
 */
package com.garsalin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garsalin.R;

final class ShowScoresTask implements Runnable {
	final Highscore highscore;

	ShowScoresTask(Highscore highscore) {
		this.highscore = highscore;
	}

	public final void run() {
		// set adapter
        ((ListView) highscore.findViewById(R.id.ListViewScore)).setAdapter(new PlayScoreAdapter(highscore, highscore, highscore.database.getScores()));
        ((Button) highscore.findViewById(R.id.btnHighscoreOk)).setVisibility(View.VISIBLE);
        ((TextView) highscore.findViewById(R.id.tvHighscorePleaseWait)).setVisibility(View.INVISIBLE);
        ((Spinner) highscore.findViewById(R.id.spinnerHighscoreLists)).setEnabled(true);

	}
}
