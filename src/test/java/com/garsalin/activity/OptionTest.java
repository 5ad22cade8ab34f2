/*
 * Drives the options screen under Robolectric and checks what it saves. Each test edits the name
 * field, two sliders and five check boxes, then leaves by OK, Back or Menu. The result is read
 * back through a GameConfig built on the finished screen, and by opening the screen again. Only OK
 * is expected to store anything. A later screen in the same test sees what an earlier one saved,
 * so the order of open, change and read-back matters.
 */
package com.garsalin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garsalin.R;
import com.garsalin.config.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the options screen and the settings file the game reads through GameConfig. */
@RunWith(RobolectricTestRunner.class)
public class OptionTest {

	/**
	 * The tests expect each of these boxes to start checked, so the single click per box in change
	 * leaves all five unchecked.
	 */
	static final int[] BOXES = { R.id.checkBoxShowOpponentObjects, R.id.checkBoxPlayMusic,
			R.id.checkBoxPlaySoundEffects, R.id.checkBoxUseVibrationEffects, R.id.checkBoxShowGoalkeeperEffects };

	static Option open() {
		// setup() runs the activity through create, start and resume, so its views exist and
		// already hold the loaded settings.
		return Robolectric.buildActivity(Option.class).setup().get();
	}

	static String text(Option option, int id) {
		return ((TextView) option.findViewById(id)).getText().toString();
	}

	/** Change name, both sliders and every box, then leave by OK (0), Back (1) or Menu (2). */
	static void change(Option option, String name, int way) {
		((EditText) option.findViewById(R.id.editTextPlayerName)).setText(name);
		((SeekBar) option.findViewById(R.id.seekBarDifficult)).setProgress(3);
		((SeekBar) option.findViewById(R.id.seekBarSensorSensitivity)).setProgress(0);
		for (int box : BOXES) {
			option.findViewById(box).performClick();
		}
		// way 0 clicks OK, 1 sends Back and any other value sends Menu.
		if (way == 0) {
			option.findViewById(R.id.btnOptionOk).performClick();
		} else {
			MenuTest.key(option, way == 1 ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU);
		}
		// Every way out must finish the screen, whether or not it saves.
		assertTrue(option.isFinishing());
	}

	@Test
	public void okSavesWhatTheScreenShowsNextTime() {
		Option option = open();
		assertEquals("Rocky", text(option, R.id.editTextPlayerName));
		assertEquals("Single player difficulty - Normal", text(option, R.id.textViewDifficult));
		assertEquals("Sensor sensitivity - Normal", text(option, R.id.textViewSensor));
		((SeekBar) option.findViewById(R.id.seekBarDifficult)).setProgress(2);
		// Labels follow the slider at once: difficulty progress 1 reads Normal, 2 Expert and 3
		// Professional, while sensor progress 0 reads Low and 3 Very high.
		assertEquals("Single player difficulty - Expert", text(option, R.id.textViewDifficult));
		((SeekBar) option.findViewById(R.id.seekBarSensorSensitivity)).setProgress(3);
		assertEquals("Sensor sensitivity - Very high", text(option, R.id.textViewSensor));
		// change then sets difficulty 3 and sensitivity 0, replacing the 2 and 3 set above, so
		// those are the values OK stores.
		change(option, "Ann", 0);

		GameConfig config = new GameConfig(option);
		assertEquals("Ann", config.getTeamName());
		assertEquals(3, config.getDifficulty());
		assertEquals(0, config.getSensitivity());
		assertFalse(config.getShowOpponentObjects());
		assertFalse(config.isMusicEnabled());
		assertFalse(config.isSoundEffectsEnabled());
		assertFalse(config.isVibrationEnabled());
		assertFalse(config.isGoalkeeperEffectsEnabled());

		Option again = open();
		assertEquals("Ann", text(again, R.id.editTextPlayerName));
		assertEquals("Single player difficulty - Professional", text(again, R.id.textViewDifficult));
		assertEquals("Sensor sensitivity - Low", text(again, R.id.textViewSensor));
		assertEquals(3, ((SeekBar) again.findViewById(R.id.seekBarDifficult)).getProgress());
		for (int box : BOXES) {
			assertFalse(((CheckBox) again.findViewById(box)).isChecked());
		}
	}

	@Test
	public void backAndMenuLeaveWithoutSaving() {
		for (int way = 1; way <= 2; way++) {
			Option option = open();
			change(option, "Bob", way);
			GameConfig config = new GameConfig(option);
			assertEquals("Rocky", config.getTeamName());
			// Difficulty 1 is the default, which the screen shows as Normal.
			assertEquals(1, config.getDifficulty());
			assertTrue(config.getShowOpponentObjects());
			assertTrue(config.isGoalkeeperEffectsEnabled());
		}
	}

	@Test
	public void emptyOrBlankNameReadsBackAsSoccer() {
		// A name of spaces only is expected to act like an empty one: both are saved by OK and
		// read back as soccer, in GameConfig and in the reopened name field.
		for (String name : new String[] { "   ", "" }) {
			Option option = open();
			((EditText) option.findViewById(R.id.editTextPlayerName)).setText(name);
			option.findViewById(R.id.btnOptionOk).performClick();
			assertEquals("soccer", new GameConfig(option).getTeamName());
			assertEquals("soccer", text(open(), R.id.editTextPlayerName));
		}
	}
}
