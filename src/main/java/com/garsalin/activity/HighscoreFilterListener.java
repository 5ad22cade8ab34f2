/*
 * Turns the selected spinner position into a Highscore load. Position 1 calls loadOtherScores, 2
 * calls the static loadThirdScores with the held instance, and 0 or any other position calls
 * loadScores. Clearing the selection does nothing.
 */
package com.garsalin.activity;

import android.view.View;
import android.widget.AdapterView;

public final class HighscoreFilterListener implements android.widget.AdapterView.OnItemSelectedListener 
{

	final Highscore highscore;
  
	public HighscoreFilterListener(Highscore highscore){
		this.highscore = highscore;
	}
    public final void onItemSelected(AdapterView parent, View view, int pos, long id) 
    {
    	switch(pos){
    	case 1:
    		highscore.loadOtherScores();
    		break;
    	case 2:
    		Highscore.loadThirdScores(highscore);
    		break;
    	default:
    		highscore.loadScores();
    	}
    }
    
    public  final void onNothingSelected(AdapterView parent) 
    {
      // Do nothing.
    }
}
