/*
 * Checks the main menu's buttons and keys, ConnectionType's ways out without a choice, and the How
 * to play and About screens. Each test builds its screens with Robolectric and presses views or
 * dispatches key-down events. It then reads the started intents, the finishing state and the
 * result codes through shadows. Where one screen answers another, the test hands the result back
 * by hand.
 */
package com.garsalin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.garsalin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 8 and 11: the main menu, ConnectionType's non-game choices, and the text screens. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Only a key-down is sent; the screens react to it without an up event.
	 */
	static void key(Activity activity, int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void eachMainMenuButtonOpensItsScreen() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		// buttons and screens are parallel arrays: the button at index i must start screens[i].
		int[] buttons = { R.id.btnTraining, R.id.btnPlayAgainstAndroid, R.id.btnHowToPlay, R.id.btnOption,
				R.id.btnHighscore, R.id.btnAbout };
		Class<?>[] screens = { GameBoard.class, GameBoard.class, HowToPlay.class, Option.class, Highscore.class,
				About.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// The first two buttons both open GameBoard with CONNECT_TYPE 0. The defaults make a
			// missing extra fail: for i = 0 the default is true against an expected false, and for
			// i = 1 it is false against an expected true.
			if (i < 2) {
				assertEquals(0, started.getIntExtra("CONNECT_TYPE", -1));
				assertEquals(i == 1, started.getBooleanExtra("CONNECT_PLAY_FOR_SCORE", i != 1));
			}
		}
		// Multiplayer and Quit start their screens for a result, so they are read with
		// getNextStartedActivityForResult.
		menu.findViewById(R.id.btnMultiplayer).performClick();
		assertEquals(ConnectionType.class.getName(),
				shadowOf(menu).getNextStartedActivityForResult().intent.getComponent().getClassName());
		menu.findViewById(R.id.btnQuit).performClick();
		assertEquals(CustomMsgDialog.class.getName(),
				shadowOf(menu).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	/** Back asks to quit: Yes closes the game and switches Bluetooth off, No stays; Menu opens the options. */
	@Test
	public void backAsksToQuitAndMenuOpensOptions() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// Yes runs first, then No. The adapter is switched on before each round so that a
		// switch-off shows.
		for (boolean yes : new boolean[] { true, false }) {
			adapter.enable();
			MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
			key(menu, KeyEvent.KEYCODE_BACK);
			IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
			CustomMsgDialog dialog = Robolectric.buildActivity(CustomMsgDialog.class, asked.intent).setup().get();
			assertEquals(menu.getString(R.string.msg_confirmation_quit),
					((TextView) dialog.findViewById(R.id.tvCustDlgMsgText)).getText().toString());
			TextView button = (TextView) dialog.findViewById(yes ? R.id.btnDlgSmallLeft : R.id.btnDlgSmallRight);
			assertEquals(yes ? "Yes" : "No", button.getText().toString());
			button.performClick();
			assertTrue(dialog.isFinishing());
			// Robolectric does not deliver the dialog's result on its own, so its code and intent
			// are fed back to the menu.
			shadowOf(menu).receiveResult(asked.intent, shadowOf(dialog).getResultCode(),
					shadowOf(dialog).getResultIntent());
			// Yes finishes the menu and switches Bluetooth off; No leaves both as they were.
			assertEquals(yes, menu.isFinishing());
			assertEquals(!yes, adapter.isEnabled());
			if (!yes) {
				// The Menu key is tried only in the No round, where the menu is still open.
				key(menu, KeyEvent.KEYCODE_MENU);
				assertEquals(Option.class.getName(),
						shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			}
		}
	}

	/** Internet shows its coming-soon toast; Cancel, Back and Menu each return without a choice. */
	@Test
	public void connectionTypeInternetToastAndLeavingWithoutChoice() {
		// way 0 presses Internet and then Cancel, way 1 sends Back and way 2 sends Menu.
		for (int way = 0; way < 3; way++) {
			ConnectionType type = Robolectric.buildActivity(ConnectionType.class).setup().get();
			if (way == 0) {
				type.findViewById(R.id.btnInternet).performClick();
				assertEquals(type.getString(R.string.msg_mobile3g_coming_soon), ShadowToast.getTextOfLatestToast());
				assertFalse(type.isFinishing());
				type.findViewById(R.id.btnConnectionTypeCancel).performClick();
			} else {
				key(type, way == 1 ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU);
			}
			assertTrue(type.isFinishing());
			assertEquals(Activity.RESULT_CANCELED, shadowOf(type).getResultCode());
			// A result intent is set, but it carries no extras.
			assertNull(shadowOf(type).getResultIntent().getExtras());
		}
	}

	/** How to play and About show their text; OK, Back and Menu close each. */
	@Test
	public void textScreensShowTextAndClose() {
		// Same three ways as above: OK, Back, Menu. Both screens are built fresh on each pass, so
		// each closing way starts from an open screen.
		for (int way = 0; way < 3; way++) {
			HowToPlay howTo = Robolectric.buildActivity(HowToPlay.class).setup().get();
			About about = Robolectric.buildActivity(About.class).setup().get();
			assertTrue(((TextView) howTo.findViewById(R.id.tvHowToPlayInstructions)).getText().toString()
					.contains("T-Goalkeeper: In this mode, each save scores a point."));
			assertEquals(about.getString(R.string.about_text),
					((TextView) about.findViewById(R.id.tvAbout)).getText().toString());
			if (way == 0) {
				howTo.findViewById(R.id.btnHowToPlayOk).performClick();
				about.findViewById(R.id.btnAbotOk).performClick();
			} else {
				int code = way == 1 ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU;
				key(howTo, code);
				key(about, code);
			}
			assertTrue(howTo.isFinishing());
			assertTrue(about.isFinishing());
		}
	}
}
