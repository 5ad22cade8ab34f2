/*
 * Shows the game's instructions screen. onCreate loads the layout in full-screen portrait, applies
 * one asset font to the OK button, the title and the instruction view, and fills that one view
 * with help text built from an HTML string. Back, menu and the OK button each close the screen and
 * return to whatever started it. Any other key is consumed and does nothing. No state is kept
 * between calls.
 */
package com.garsalin.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garsalin.R;

public class HowToPlay extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.howtoplay);
		// The full-screen flags are applied to the window after the layout is set, so the layout
		// is shown without the status bar.
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// force the screen to stay in portrait
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The font is loaded from the app's assets each time the screen is created and is shared
		// by every view styled below.
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"font/yataghan.ttf");

		Button btnHowToPlayOk = (Button) findViewById(R.id.btnHowToPlayOk);
		btnHowToPlayOk.setTypeface(tf);

		// The title view is looked up by the tvHighscoreTitle id, so it has to exist in the
		// howtoplay layout or the setTypeface call fails.
		TextView tvHowToPlayInstructionsTitle = (TextView) findViewById(R.id.tvHighscoreTitle);
		tvHowToPlayInstructionsTitle.setTypeface(tf);

		// all instructions are shown as one HTML text in a single TextView
		Spanned htmlToShow = Html.fromHtml(
				"The goal of the Teleport Soccer game is the same as in any soccer game. " +
				"Shoot the ball into the opposite goal while guarding your own goal from the opponent." +
				"<br/>" +
				"With the use of the g-sensor on your mobile device, " +
				"it is fairly easy to play the game." +
				" Giving a slight tilt to your device from left to right moves the goalie from left to right.<br/>" +

				"Main Menu:<br/>" +

				"\t<b><font color=\"#F2F5A9\" >Single Player:</font></b> "+
				"In single player mode you play against the computer. " +
				"That means when the ball is on the opposite side the computer will " + 
				"randomly determine whether you get points or not. " +
				"In the event of the ball coming back the direction and the position will " +
				"also be determined at random.<br/>" +

				"\t<b><font color=\"#F2F5A9\" >Multiplayer:</font></b> " +
				"In multiplayer mode you play against an opponent who uses " +
				"another Android device. Games played will be stored on the live high score list." +
				" Connections in multiplayer mode are achieved through three types of links:<br/>" +

				"\t\tBluetooth<br/>" +
				"\t\tWi-Fi<br/>" +
				"\t\tThe Internet<br/>" +

				"\t<b><font color=\"#F2F5A9\" >T-Goalkeeper:</font></b> " +
				"In this mode, each save scores a point. " +
				"The objective is to save as many shots as a goal keeper and " +
				"play your way up the high score list.<br/>" +

				"\t<b><font color=\"#F2F5A9\" >How to play:</font></b> " +
				"Instructions<br/>" +

				"\t<b><font color=\"#F2F5A9\" >Options:</font></b><br/>" +
				"\t\tPlayer Name \u2013 "+
				"Create your own player name. In multiplayer mode your " +
				"name will be shown on the opponent's display as well as your own.<br/>" +

				"\t\tSingle Player Difficulty \u2013 "+
				"Set the difficulty level for the simulated opponent " + 
				"to the following levels:<br/>" +
				"\t\t\tRookie<br/>" +
				"\t\t\tNormal<br/>" +
				"\t\t\tExpert<br/>" +
				"\t\t\tProfessional<br/>" +

				"\t<b><font color=\"#F2F5A9\" >High score:</font></b> " +
				"You have the option to view your high score in two cases: " +
				"t-goalkeeper and multiplayer modes.<br/>" +

				"\t<b><font color=\"#F2F5A9\" >About:</font></b> " +
				"Information about the developer<br/>" +

				"\t<b><font color=\"#F2F5A9\" >Quit:</font></b> " +
				"Exit the game<br/>" +
				""
				);
		
		// Setting the Spanned result rather than the raw string keeps the bold and coloured
		// section headings as styled text.
		TextView tvHowToPlayAllInstructions = (TextView) findViewById(R.id.tvHowToPlayInstructions);
		tvHowToPlayAllInstructions.setTypeface(tf);
		tvHowToPlayAllInstructions.setText(htmlToShow);

		TextView tvHowToPlayInstruction = (TextView) findViewById(R.id.tvHowToPlayInstructions);
		tvHowToPlayInstruction.setTypeface(tf);
	}

	/**
	 * Returning true for every key marks it handled, so keys other than back and menu are ignored
	 * rather than passed to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
				|| (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN)) {
			finish();
			return true;
		}

		return true;
	}

	/**
	 * Has the public void (View) form that a layout's onClick attribute needs, and behaves the
	 * same as the back key.
	 */
	public void btnHowToPlayOkClickHandler(View view) {
		finish();
	}
}
