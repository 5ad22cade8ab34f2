/*
 * Records which highscore entry was long-pressed so the highscore screen can act on it. The
 * spinner's selection decides how the adapter is read: position 0 holds play scores and 1 holds
 * pair scores. For 2 or any other position, selectedId stays -1.
 */
package com.garsalin.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.garsalin.highscore.HighscoreItem;
import com.garsalin.highscore.PairScoreEntry;

final class HighscoreLongClickListener implements AdapterView.OnItemLongClickListener {
	private final Spinner sp;
	final Highscore highscore;
	
	HighscoreLongClickListener(Highscore highscore, Spinner spinner) {
		this.highscore = highscore;
		this.sp = spinner;
	}
	public final boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {

		highscore.selectedId = -1;
		
		// check for current spinner selection
		
		if (sp.getSelectedItemPosition() == 0) {

			HighscoreItem item = (HighscoreItem) ((PlayScoreAdapter) parent.getAdapter())
					.getItem(position);
			
			highscore.selectedId = item.getId();
			
		} else if (sp.getSelectedItemPosition() == 1) {
		
			PairScoreEntry item = (PairScoreEntry) ((MultiplayerScoreAdapter) parent.getAdapter())
				.getItem(position);

			highscore.selectedId = item.getId();
			
		} else if (sp.getSelectedItemPosition() == 2) {
				
		}
		
		// Returning false leaves the long click unconsumed, so other handling of it still runs.
		return false;
	}
	
}
