/*
 * Result screen for a play-for-score game. onCreate shows the score and player name passed as
 * string extras, and looks up the score's rank in the high score database. Save hides every
 * control, shows a please-wait text and posts a SaveScoreTask that receives this activity. Play
 * again returns RESULT_OK and main menu returns RESULT_CANCELED, so the caller can tell them
 * apart. Back and menu do nothing.
 */
package com.garsalin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garsalin.R;
import com.garsalin.highscore.HighscoreDatabase;

public class PlayForScoreResult extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playforscoreresult);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// force the screen to stay in portrait
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"font/yataghan.ttf");

		CheckBox checkBoxSaveOnline = (CheckBox) findViewById(R.id.checkBoxSaveOnline);
		checkBoxSaveOnline.setTypeface(tf);
		Button btnPlayForScoreSave = (Button) findViewById(R.id.btnPlayForScoreSave);
		btnPlayForScoreSave.setTypeface(tf);
		Button btnPlayForScorePlayAgain = (Button) findViewById(R.id.btnPlayForScorePlayAgain);
		btnPlayForScorePlayAgain.setTypeface(tf);
		Button btnPlayForScoreMainMenu = (Button) findViewById(R.id.btnPlayForScoreMainMenu);
		btnPlayForScoreMainMenu.setTypeface(tf);
		TextView tvGoalkeeperScoreText = (TextView) findViewById(R.id.tvGoalkeeperScoreText);
		tvGoalkeeperScoreText.setTypeface(tf);
		TextView tvGoalkeeperScore = (TextView) findViewById(R.id.tvGoalkeeperScore);
		tvGoalkeeperScore.setTypeface(tf);
		TextView tvGoalkeeperPositionText = (TextView) findViewById(R.id.tvGoalkeeperPositionText);
		tvGoalkeeperPositionText.setTypeface(tf);
		TextView tvGoalkeeperPosition = (TextView) findViewById(R.id.tvGoalkeeperPosition);
		tvGoalkeeperPosition.setTypeface(tf);
		TextView tvPlayForScorePlayerName = (TextView) findViewById(R.id.tvPlayForScorePlayerName);
		tvPlayForScorePlayerName.setTypeface(tf);
		TextView tvGoalkeeperScorePleaseWait = (TextView) findViewById(R.id.tvGoalkeeperScorePleaseWait);
		tvGoalkeeperScorePleaseWait.setTypeface(tf);

		// The score arrives as a string and is shown as is; the rank lookup below parses the same
		// text.
		tvGoalkeeperScore.setText(getIntent().getExtras().getString("INTENT_EXTRA_MY_SCORE"));
		EditText editTextPlayForScorePlayerName = (EditText) findViewById(R.id.editTextPlayForScorePlayerName);
		editTextPlayForScorePlayerName.setText(getIntent().getExtras().getString("INTENT_EXTRA_MY_NAME"));

		// get my position
		int	iMyScore = Integer.parseInt(tvGoalkeeperScore.getText().toString());
		// The database is opened only for this rank lookup and closed right after it.
		HighscoreDatabase highscoreDatabase = new HighscoreDatabase(this);
		tvGoalkeeperPosition.setText(highscoreDatabase.getRank(iMyScore));
		highscoreDatabase.close();
		
	} // onCreate

	
	public void btnPlayForScoreSaveClickHandler(View view) {
		Button btnPlayForScoreSave = (Button) findViewById(R.id.btnPlayForScoreSave);
		// All four controls are hidden so that a second save, or leaving the screen, cannot start
		// while the save is pending.
		btnPlayForScoreSave.setVisibility(View.INVISIBLE); // hide button
		CheckBox checkBoxSaveOnline = (CheckBox) findViewById(R.id.checkBoxSaveOnline);
		checkBoxSaveOnline.setVisibility(View.INVISIBLE); // hide checkbox
		Button btnPlayForScorePlayAgain = (Button) findViewById(R.id.btnPlayForScorePlayAgain);
		btnPlayForScorePlayAgain.setVisibility(View.INVISIBLE); //hide button
		Button btnPlayForScoreMainMenu = (Button) findViewById(R.id.btnPlayForScoreMainMenu);
		btnPlayForScoreMainMenu.setVisibility(View.INVISIBLE);
		TextView tvGoalkeeperScorePleaseWait = (TextView) findViewById(R.id.tvGoalkeeperScorePleaseWait);
		tvGoalkeeperScorePleaseWait.setVisibility(View.VISIBLE); // show 'please wait'
		
		// post the saving so the 'please wait' text gets shown first
		Handler h = new Handler();
		// A Handler created here posts to this thread's queue. The task therefore runs after this
		// click handler returns and after the please-wait text has had a chance to draw.
		h.postDelayed(new SaveScoreTask(this), 1);
		
	}

	
	public void btnPlayForScorePlayAgainClickHandler(View view) {
		setResult(RESULT_OK, new Intent());
		finish();
	}

	
	public void btnPlayForScoreMainMenuClickHandler(View view) {
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	
	// the back and menu keys are swallowed on this screen
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both branches are empty and true is returned, so back, menu and every other key are
		// ignored; the user has to use the on-screen buttons.
		if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)) {
		} else if ((keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN)) {
		} // if

		return true;
	}

} // class PlayForScoreResult
