/*
 * Settings screen backed by a GameConfig loaded in onCreate. Each checkbox and slider is set from
 * the stored value before its listener is attached, and each listener object receives this
 * activity. The two slider captions are built by difficultyLabel and sensitivityLabel from the
 * stored level. The OK handler copies the player name into the settings and saves them; it is the
 * only path in this class that calls save. Back or menu finish with RESULT_CANCELED and leave the
 * name edit unsaved.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garsalin.R;
import com.garsalin.config.GameConfig;

public class Option extends Activity {

	/**
	 * Null until onCreate runs; the OK handler relies on it being set there.
	 */
	GameConfig settings;

	
	/**
	 * Joins the difficulty caption and a level name with " - ". For example, 2 gives caption + " -
	 * " + the expert string. Any value outside 0 to 3, such as -1 or 4, falls back to the normal
	 * label.
	 */
	final String difficultyLabel(int difficulty)
	{
		String label;
		
		switch(difficulty)
		{
		case 0: // rookie
			label = getString(R.string.option_difficult) + " - " + getString(R.string.option_difficult_rookie);
			break;
		case 1: // normal
			label = getString(R.string.option_difficult) + " - " + getString(R.string.option_difficult_normal);
			break;
		case 2: // expert
			label = getString(R.string.option_difficult) + " - " + getString(R.string.option_difficult_expert);
			break;
		case 3: // professional
			label = getString(R.string.option_difficult) + " - " + getString(R.string.option_difficult_professional);
			break;
		default: // normal
			label = getString(R.string.option_difficult) + " - " + getString(R.string.option_difficult_normal);
			break;			
		}
		
		return label;
	}


	/**
	 * Builds the sensitivity caption the same way: 3 gives caption + " - " + the very-high string.
	 * Values outside 0 to 3 show the normal label.
	 */
	final String sensitivityLabel(int sensitivity)
	{
		String label;
		
		switch(sensitivity)
		{
		case 0: // low
			label = getString(R.string.option_sensor_sensitivity) + " - " + getString(R.string.option_sensor_sensitivity_low);
			break;
		case 1: // normal
			label = getString(R.string.option_sensor_sensitivity) + " - " + getString(R.string.option_sensor_sensitivity_normal);
			break;
		case 2: // high
			label = getString(R.string.option_sensor_sensitivity) + " - " + getString(R.string.option_sensor_sensitivity_high);
			break;
		case 3: // very high
			label = getString(R.string.option_sensor_sensitivity) + " - " + getString(R.string.option_sensor_sensitivity_very_high);
			break;
		default: // normal
			label = getString(R.string.option_sensor_sensitivity) + " - " + getString(R.string.option_sensor_sensitivity_normal);
			break;
		}

		return label;
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.option);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// force the screen to stay in portrait
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// put up title and button
		settings = new GameConfig(this);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"font/yataghan.ttf");
		Button btnOptionOk = (Button) findViewById(R.id.btnOptionOk);
		btnOptionOk.setTypeface(tf);
		TextView textViewOptionsTitle = (TextView) findViewById(R.id.textViewOptionsTitle);
		textViewOptionsTitle.setTypeface(tf);

		
		// put up view of current settings
		TextView textViewPlayerName = (TextView) findViewById(R.id.textViewPlayerName);
		textViewPlayerName.setTypeface(tf);

		CheckBox checkBoxShowOpponentObjects = (CheckBox) findViewById(R.id.checkBoxShowOpponentObjects);
		checkBoxShowOpponentObjects.setTypeface(tf);
		// The stored state is set before the listener is attached, so loading the screen does not
		// fire the listener.
		checkBoxShowOpponentObjects.setChecked(settings.getShowOpponentObjects());
		checkBoxShowOpponentObjects.setOnCheckedChangeListener(new OptionToggleBoxListener(this));
		
		TextView textViewDificult = (TextView) findViewById(R.id.textViewDifficult);
		textViewDificult.setTypeface(tf);
		SeekBar seekBarDifficult = (SeekBar) findViewById(R.id.seekBarDifficult);
		// As with the checkbox, the stored level is applied before the listener is attached, so
		// the initial value does not reach it.
		seekBarDifficult.setProgress(settings.getDifficulty());
		seekBarDifficult.setOnSeekBarChangeListener(new SliderValueListener(this, textViewDificult));
		
		TextView textViewSensor = (TextView) findViewById(R.id.textViewSensor);
		textViewSensor.setTypeface(tf);
		SeekBar seekBarSensorSensitivity = (SeekBar) findViewById(R.id.seekBarSensorSensitivity);
		seekBarSensorSensitivity.setProgress(settings.getSensitivity());
		seekBarSensorSensitivity.setOnSeekBarChangeListener(new SliderLabelListener(this, textViewSensor));
		
		// The captions are set from the stored values here because setting the progress above
		// happened before any listener could update them.
		textViewDificult.setText(difficultyLabel(settings.getDifficulty()));
		textViewSensor.setText(sensitivityLabel(settings.getSensitivity()));
		
		EditText editTextPlayerName = (EditText) findViewById(R.id.editTextPlayerName);
		// The name field is read back only by the OK handler; edits are not stored as they are
		// typed.
		editTextPlayerName.setText(settings.getTeamName());

		CheckBox checkBoxPlayMusic = (CheckBox) findViewById(R.id.checkBoxPlayMusic);
		checkBoxPlayMusic.setTypeface(tf);
		checkBoxPlayMusic.setChecked(settings.isMusicEnabled());
		checkBoxPlayMusic.setOnCheckedChangeListener(new OptionFlagListener(this));

		CheckBox checkBoxPlaySoundEffects = (CheckBox) findViewById(R.id.checkBoxPlaySoundEffects);
		checkBoxPlaySoundEffects.setTypeface(tf);
		checkBoxPlaySoundEffects.setChecked(settings.isSoundEffectsEnabled());
		checkBoxPlaySoundEffects.setOnCheckedChangeListener(new OptionSecondaryToggleListener(this));

		CheckBox checkBoxUseVibrationEffects = (CheckBox) findViewById(R.id.checkBoxUseVibrationEffects);
		checkBoxUseVibrationEffects.setTypeface(tf);
		checkBoxUseVibrationEffects.setChecked(settings.isVibrationEnabled());
		checkBoxUseVibrationEffects.setOnCheckedChangeListener(new OptionThirdToggleListener(this));

		CheckBox checkBoxShowGoalkeeperEffects = (CheckBox) findViewById(R.id.checkBoxShowGoalkeeperEffects);
		checkBoxShowGoalkeeperEffects.setTypeface(tf);
		checkBoxShowGoalkeeperEffects.setChecked(settings.isGoalkeeperEffectsEnabled());
		checkBoxShowGoalkeeperEffects.setOnCheckedChangeListener(new OptionCheckListener(this));

	}


	// end options dialog when the OK button is pressed
	// update the saved values as well
	public void btnOptionOkClickHandler(View view) {
		EditText editTextPlayerName = (EditText) findViewById(R.id.editTextPlayerName);
		// The name must be copied into the settings before save is called, or the typed name would
		// not be stored.
		settings.setTeamName(editTextPlayerName.getText().toString());
		settings.save(this);

		finish();
	}

	
	// the back or menu button cancels the options dialog
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// No save happens here, so a changed player name is dropped. Every other key is also
		// consumed because true is always returned.
		if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
				|| (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN)) {
			setResult(RESULT_CANCELED, new Intent());
			finish();
		} // if

		return true;
	} // keyDown

}
