/*
 * Fills the highscore list with scores fetched by the online loader, then shows the OK button,
 * hides the wait text and re-enables the list spinner.
 */
package com.garsalin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garsalin.R;
import com.garsalin.highscore.OnlineHighscoreLoader;

final class ShowLocalScoresTask implements Runnable {
	final Highscore highscore;

	ShowLocalScoresTask(Highscore highscore) {
		this.highscore = highscore;
	}

	public final void run() {
    	ListView lview = (ListView) highscore.findViewById(R.id.ListViewScore);
    	
    	OnlineHighscoreLoader loader = new OnlineHighscoreLoader();
		// The fetch and the view changes run in one call, so the thread running this task waits
		// for the scores before the list is filled.
		lview.setAdapter(new PlayScoreAdapter(highscore, highscore, loader.fetchScores(highscore)));
    	((Button) highscore.findViewById(R.id.btnHighscoreOk)).setVisibility(View.VISIBLE);
      ((TextView) highscore.findViewById(R.id.tvHighscorePleaseWait)).setVisibility(View.INVISIBLE);
      ((Spinner) highscore.findViewById(R.id.spinnerHighscoreLists)).setEnabled(true);

	}
}
