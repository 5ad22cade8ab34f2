package com.garsalin.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.garsalin.R;
import com.garsalin.objects.Ball2;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

/** What a player does with a GameBoard: taps, drags, tilts, waits; shared by the game tests. */
abstract class BoardDriver {
	ActivityController<GameBoard> controller;
	GameBoard board;

	/** Options as the user sets them: the difficulty slider and the sound-effects box, then OK. */
	static void options(int difficulty, boolean soundEffects) {
		Option option = Robolectric.buildActivity(Option.class).setup().get();
		((SeekBar) option.findViewById(R.id.seekBarDifficult)).setProgress(difficulty);
		CheckBox box = (CheckBox) option.findViewById(R.id.checkBoxPlaySoundEffects);
		if (box.isChecked() != soundEffects) {
			box.performClick();
		}
		option.findViewById(R.id.btnOptionOk).performClick();
	}

	/** Main menu button, then the board until its loading views are gone. */
	GameBoard open(int button) {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(button).performClick();
		controller = Robolectric.buildActivity(GameBoard.class, shadowOf(menu).getNextStartedActivity()).setup();
		board = controller.get();
		idle(3100);
		return board;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** a touch at scene coordinates (640x960) on the render view */
	void touch(int action, float x, float y) {
		View v = board.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
				x * v.getWidth() / 640, y * v.getHeight() / 960, 0));
	}

	/** drag the target up and a little right, let go */
	void shoot() {
		touch(MotionEvent.ACTION_DOWN, 320, 304);
		touch(MotionEvent.ACTION_MOVE, 330, 250);
		touch(MotionEvent.ACTION_MOVE, 340, 200);
		touch(MotionEvent.ACTION_UP, 340, 200);
	}

	void tilt(float x) {
		SensorManager sm = (SensorManager) board.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, 0, 9.8f }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	/** frame by frame for ms: tilt the phone so the keeper runs under the ball */
	void keepBall(long ms) {
		for (long t = 0; t < ms; t += 16) {
			Ball2 ball = board.gameLayer.playerBall;
			float dx = ball.getX() + ball.getWidth() / 2 - (board.gameLayer.goalkeeper.getX() + board.gameLayer.goalkeeper.getWidth() / 2);
			tilt(Math.abs(dx) < 10 ? 0 : Math.max(-10, Math.min(10, -dx / 10)));
			idle(16);
		}
	}

	/** a message from the other side, as the emulated device or a link hands it to the board */
	void receive(String msg) {
		Message m = board.handler.obtainMessage(10012);
		Bundle data = new Bundle();
		data.putString("HANDLER_READ_MSG", msg);
		m.setData(data);
		board.handler.sendMessage(m);
		idle(1);
	}

	/** the next screen the board opens for a result, skipping other starts */
	ShadowActivity.IntentForResult resultScreen() {
		ShadowActivity.IntentForResult r;
		while ((r = shadowOf(board).getNextStartedActivityForResult()) != null && r.requestCode != 0) { }
		return r;
	}

	static Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** the text an engine text entity of owner shows */
	static String text(Object owner, String name) {
		return ((org.anddev.andengine.d.f.a_2) field(owner, name)).getText();
	}

	String scoreShown() {
		return text(board.scoreBoard, "playerScoreText") + ":" + text(board.scoreBoard, "compScoreText");
	}
}
