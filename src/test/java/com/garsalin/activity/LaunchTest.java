/*
 * Opens the launcher screen and prints its tap text. A single touch-down at (100, 100) must start
 * MainMenu. The test then builds the menu from that same intent, prints the text of every visible
 * text view in its layout and checks that the Training button shows.
 */
package com.garsalin.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsalin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1, and the README's start command: the launcher shows its tap text, a tap opens the main menu, which is printed. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void tapOnFirstScreenOpensMainMenu() {
		FirstScreen first = Robolectric.buildActivity(FirstScreen.class).setup().get();
		TextView tapText = (TextView) first.findViewById(R.id.tvTapScreen);
		System.out.println("FirstScreen: " + tapText.getText());

		long now = SystemClock.uptimeMillis();
		// A lone ACTION_DOWN with no matching up is enough for the screen to start the menu.
		first.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		Intent started = shadowOf(first).getNextStartedActivity();
		assertEquals(MainMenu.class.getName(), started.getComponent().getClassName());

		MainMenu menu = Robolectric.buildActivity(MainMenu.class, started).setup().get();
		System.out.println("MainMenu:");
		print(menu.findViewById(android.R.id.content));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.btnTraining).getVisibility());
	}

	/**
	 * Depth-first walk. Buttons are TextViews, so their labels print too. An invisible ViewGroup
	 * is still walked, so any child that is itself VISIBLE prints.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
