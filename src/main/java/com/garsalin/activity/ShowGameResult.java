/*
 * Shows the result of a game between two named players. onCreate copies both names and both scores
 * from string extras into four text views and sets the save button's visibility from an int extra.
 * Save reads those four views back and inserts them as one pair into the high score database. It
 * then shows a toast saying whether the insert worked and hides the save button. Play again
 * returns RESULT_OK, main menu returns RESULT_CANCELED, and all keys are consumed.
 */
package com.garsalin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garsalin.R;
import com.garsalin.highscore.HighscoreDatabase;

public class ShowGameResult extends Activity {
	
	public void btnGameResultSaveClickHandler(View view) {
		boolean isInserted;
		int resID;
		
		// save the game result to the highscore database
		HighscoreDatabase highscoreDatabase = new HighscoreDatabase(this);
		// The values are read from the views rather than the extras, so exactly what is displayed
		// is saved. The argument order is my score, my name, opponent score, opponent name.
		isInserted = highscoreDatabase.insertPairScore(
				((TextView)findViewById(R.id.tvShowGameResultMyScore)).getText().toString(), 
				((TextView)findViewById(R.id.tvShowGameResultMyName)).getText().toString(),
				((TextView)findViewById(R.id.tvShowGameResultOpponentScore)).getText().toString(), 
				((TextView)findViewById(R.id.tvShowGameResultOpponentName)).getText().toString()
				);
		
		// The boolean from insertPairScore selects which message the toast shows.
		if(isInserted)
			resID = R.string.msg_game_saved;
		else
			resID = R.string.msg_game_not_saved;
		
		Toast.makeText(this, resID, Toast.LENGTH_LONG).show();
		
		highscoreDatabase.close();
		
		// hide the save button to prevent multiple saves of the same game
		((Button)findViewById(R.id.btnGameResultSave)).setVisibility(View.INVISIBLE); 
				
	} // btnGameResultSaveClickHandler
	
	
	/**
	 * RESULT_OK here and RESULT_CANCELED in the main menu handler are how the caller tells the two
	 * choices apart.
	 */
	public void btnGameResultPlayAgainClickHandler(View view) {
		setResult(RESULT_OK, new Intent());
		finish();
	}
	
	
	public void btnGameResultMainMenuClickHandler(View view) {
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showgameresult);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// force the screen to stay in portrait
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"font/yataghan.ttf");
		
		Button btnGameResultSave = (Button) findViewById(R.id.btnGameResultSave);
		btnGameResultSave.setTypeface(tf);
		Button btnGameResultPlayAgain = (Button) findViewById(R.id.btnGameResultPlayAgain);
		btnGameResultPlayAgain.setTypeface(tf);
		Button btnGameResultMainMenu = (Button) findViewById(R.id.btnGameResultMainMenu);
		btnGameResultMainMenu.setTypeface(tf);
		TextView tvShowGameResult = (TextView) findViewById(R.id.tvShowGameResult);
		tvShowGameResult.setTypeface(tf);
		TextView tvShowGameResultMyName = (TextView) findViewById(R.id.tvShowGameResultMyName);
		tvShowGameResultMyName.setTypeface(tf);
		TextView tvShowGameResultOpponentName = (TextView) findViewById(R.id.tvShowGameResultOpponentName);
		tvShowGameResultOpponentName.setTypeface(tf);
		TextView tvShowGameResultMyScore = (TextView) findViewById(R.id.tvShowGameResultMyScore);
		tvShowGameResultMyScore.setTypeface(tf);
		TextView tvShowGameResultOpponentScore = (TextView) findViewById(R.id.tvShowGameResultOpponentScore);
		tvShowGameResultOpponentScore.setTypeface(tf);

		tvShowGameResultMyName.setText(getIntent().getExtras().getString("INTENT_EXTRA_MY_NAME"));
		tvShowGameResultOpponentName.setText(getIntent().getExtras().getString("INTENT_EXTRA_OPPONENT_NAME"));
		tvShowGameResultMyScore.setText(getIntent().getExtras().getString("INTENT_EXTRA_MY_SCORE"));
		tvShowGameResultOpponentScore.setText(getIntent().getExtras().getString("INTENT_EXTRA_OPPONENT_SCORE"));
		// The extra is passed straight to setVisibility, so the sender must use View.VISIBLE (0),
		// INVISIBLE (4) or GONE (8). An absent key reads as 0 and shows the button.
		btnGameResultSave.setVisibility(getIntent().getExtras().getInt("INTENT_EXTRA_SAVE_BUTTON"));
	
	} // onCreate
	
	
	// the back and menu keys are swallowed on this screen
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)) {
		} else if ((keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN)) {
		} // if

		// Every other key is consumed too, since true is always returned.
		return true;
	}

} // class ShowGameResult
