package com.garsalin.objects;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Vibrator;

import com.garsalin.config.GameConfig;

/**
 * Evaluate Accelerometer to move goalkeeper after recording users's accelerometer calibration.
 */
public final class Goalkeeper extends org.anddev.andengine.d.e.a_2 {

	/** Class name for debugging. */
	private final String tag = "Goalkeeper";

	/** Lock this class for debugging. */
	private final boolean debug = false;
	
	final float sensorOffset = 100000.0f;	// eliminate +/- values

	final Handler handler;

	private SensorManager sensorManager;

	/**
	 * Correct tiled animations to these index numbers.
	 */
	final int frameIdle = 0;

	final int frameLeftStart = 10;
	private final int frameLeftOne = 1;

	final int frameRightStart = 20;
	private final int frameRightOne = 2;

	private boolean fullAnimations = true;

	/**
	 * Minimal y gravity.
	 */
	float minAccel = SensorManager.GRAVITY_EARTH * (- 1.0f);

	/**
	 * Default x gravity on flat horizontal surface.
	 */
	float neutralAccel = 0;

	/**
	 * Maximal y gravity.
	 */
	float maxAccel = SensorManager.GRAVITY_EARTH;

	Boolean showOpponentObjects = true;

	float sensitivity = 1.0f;

	/** The last x measurement for jump method. */
	float lastAccel = 0;

	/** The direction of the last x sensor movement. */
	float tilt = 0;

	/** Is true if a sound was played before. */
	Boolean sensorLocked = false;

	private Vibrator vibrator = null;

	private boolean vibrateEnabled = true;

	boolean diving = false;

	public Goalkeeper (final org.anddev.andengine.opengl.c.b.d pGoalkeeperTextureRegion, final Context pContext, 
			final Handler handler) {
		super(320 - (pGoalkeeperTextureRegion.b() / 20), 830, pGoalkeeperTextureRegion);

		this.handler = handler;

		/* Read config. */
		GameConfig m_GameConfig = new GameConfig(pContext);
		minAccel = m_GameConfig.getGravityY();
		neutralAccel = m_GameConfig.getGravityX();
		maxAccel = m_GameConfig.getGravityMagnitude();
		showOpponentObjects = m_GameConfig.getShowOpponentObjects();
		// Level 0 gives 0.5, 2 gives 2 and 3 gives 3. Level 1 and any other value give 1. The
		// listener scales its output linearly by this.
		switch (m_GameConfig.getSensitivity()) {
		case 0:
			sensitivity = 0.5f;
			break;
		case 2:
			sensitivity = 2;
			break;

		case 3:
			sensitivity = 3;
			break;

		default:
			sensitivity = 1;
			break;
		}

		/* Vibration service. */
		vibrator = ((Vibrator)pContext.getSystemService(Context.VIBRATOR_SERVICE));
		vibrateEnabled = m_GameConfig.isVibrationEnabled();
		
		/* Sensor gets fired every time the keeper get moved. */
		this.fullAnimations = m_GameConfig.isGoalkeeperEffectsEnabled();
		sensorManager = (SensorManager)pContext.getSystemService(Context.SENSOR_SERVICE);
		// sensorListener is a field initializer, which Java runs before this constructor body, so
		// it is already set here. The SensorManager keeps it, and through it this keeper, until
		// stopSensing.
		sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	/** Motion Listener. */
	private final SensorEventListener sensorListener = new GoalkeeperSensorListener(this);

	public final void stopSensing() {
		sensorManager.unregisterListener(sensorListener);
	}

	public final String describeState () {
		// Example: k 123.6 and tilt -1000.2 give "H 124 -1000 ", with a trailing space.
		// CloneGoalkeeper.applyCommand reads indices 1 and 2.
		return "H " + String.valueOf(Math.round(k)) + " " + String.valueOf(Math.round(tilt)) + " ";
	}

	@Override
	protected final void b(final float pSecondsElapsed) {
		// Outside 5 and 635 - p(), tilt is zeroed, so the selection below falls back to frameIdle.
		if (k < 5) {
			e(0.0f, 0.0f);
			d(5f, l);
			tilt = 0;
		} else if (k + p() > 640 - 5) {
			e(0.0f, 0.0f);
			d(640 - 5 - p(), l);
			tilt = 0;
		}

		/* No special animations when diving around. */
		if (diving == false) {

			/* Idle frames. */
			if (tilt == 0
					&& (J().l() != frameIdle)) {
				J().a(frameIdle);
			}
			/* Select left animations. */
			else if (tilt < 0) {
				// Each branch compares against the start index. With fullAnimations off,
				// frameLeftOne or frameRightOne is passed instead.
				if (J().l() != frameLeftStart) {
					if (fullAnimations) {
						J().a(frameLeftStart);
					} else {
						J().a(frameLeftOne);
					}
				}
			}
			/* Select right animations. */
			else if (tilt > 0) {
				if (J().l() != frameRightStart) {
					if (fullAnimations) {
						J().a(frameRightStart);
					} else {
						J().a(frameRightOne);
					}
				}
			}
		}

		super.b(pSecondsElapsed);
	}

	public final void playLeftRightDive() {
		/* Simple diving to left and right. */
		diving = true;
		
		if (vibrateEnabled) {
			vibrator.vibrate(100);
		}

		// tilt < 0 passes 11 and 13, tilt > 0 passes 21 and 23, zero passes 1 and 3. The end
		// runnable fires after 400 ms, 100 past the three entries, and clears diving. Without
		// fullAnimations, diving is cleared at once.
		if (fullAnimations) {
			int leftIndex = 1;
			if (tilt < 0) {
				leftIndex = frameLeftStart + 1;
			} else if (tilt > 0) {
				leftIndex = frameRightStart + 1;
			}

			a(new long[] {100, 100, 100}, leftIndex, leftIndex + 2, false);
			handler.postDelayed(new LeftRightDiveEnd(this), 400);
		} else {
			diving = false;
		}
	}

	public final void playShotDive() {
		diving = true;
		
		if (vibrateEnabled) {
			vibrator.vibrate(100);
		}

		// Same pattern from offset 4: 14 to 16, 24 to 26, or 4 to 6.
		if (fullAnimations) {
			int middleIndex = 4;
			if (tilt < 0) {
				middleIndex = frameLeftStart + 4;
			} else if (tilt > 0) {
				middleIndex = frameRightStart + 4;
			}

			a(new long[] {100, 100, 100}, middleIndex, middleIndex + 2, false);
			handler.postDelayed(new ShotDiveEnd(this), 400);
		} else {
			diving = false;
		}
	}

	public final void playDeepDive() {
		diving = true;
		
		if (vibrateEnabled) {
			vibrator.vibrate(100);
		}

		// Offset 7: 17 to 19, 27 to 29, or 7 to 9. Index 29 is the highest the sheet must hold.
		if (fullAnimations) {
			int deepIndex = 7;
			if (tilt < 0) {
				deepIndex = frameLeftStart + 7;
			} else if (tilt > 0) {
				deepIndex = frameRightStart + 7;
			}

			a(new long[] {100, 100, 100}, deepIndex, deepIndex + 2, false);
			handler.postDelayed(new DeepDiveEnd(this), 400);
		} else {
			diving = false;
		}
	}
}
