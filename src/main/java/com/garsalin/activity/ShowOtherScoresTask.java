/*
 * Fills the highscore list with the database's pair scores through the multiplayer adapter, then
 * restores the OK button, hides the wait text and re-enables the spinner. The long-click listener
 * expects this adapter when spinner position 1 is chosen.
 */
package com.garsalin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garsalin.R;

final class ShowOtherScoresTask implements Runnable {
	final Highscore highscore;

	ShowOtherScoresTask(Highscore highscore) {
		this.highscore = highscore;
	}

	public final void run() {
    	((ListView) highscore.findViewById(R.id.ListViewScore)).setAdapter(new MultiplayerScoreAdapter(highscore, highscore, highscore.database.getPairScores()));
        ((Button) highscore.findViewById(R.id.btnHighscoreOk)).setVisibility(View.VISIBLE);
        ((TextView) highscore.findViewById(R.id.tvHighscorePleaseWait)).setVisibility(View.INVISIBLE);
        ((Spinner) highscore.findViewById(R.id.spinnerHighscoreLists)).setEnabled(true);
	}
}
