package com.garsalin.objects;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Moves the goalkeeper by the accelerometer's x value.
 */
final class GoalkeeperSensorListener implements SensorEventListener {

	final Goalkeeper goalkeeper;

	GoalkeeperSensorListener(Goalkeeper goalkeeper) {
		this.goalkeeper = goalkeeper;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(final SensorEvent pEvent) {
		/**
		 * Jump methode. Is the goalkeeper out of the hysteresis frame.
		 * All values are shifted by 100000 to keep them positive.
		 */
		if (goalkeeper.maxAccel < goalkeeper.minAccel) {
			/* Amplified movement. */
			if (pEvent.values[0] + goalkeeper.sensorOffset < goalkeeper.neutralAccel + goalkeeper.sensorOffset - 1) {
				// Example: neutral 0, value -2, sensitivity 1 gives processed = 2 * 2.5 = 5, so
				// tilt = -1000. Only this branch multiplies by 2.5.
				float processed = (float)((goalkeeper.neutralAccel + goalkeeper.sensorOffset - (pEvent.values[0] + goalkeeper.sensorOffset)) * (2.5 * goalkeeper.sensitivity));

				/* Move to left. */
				if (goalkeeper.r() > 5) {
					goalkeeper.e( - processed * 200, 0);
					goalkeeper.tilt = - processed * 200;
					goalkeeper.sensorLocked = false;
				}
			} else if (pEvent.values[0] + goalkeeper.sensorOffset > goalkeeper.neutralAccel + goalkeeper.sensorOffset + 1) {
				float processed = (float)((pEvent.values[0] + goalkeeper.sensorOffset - (goalkeeper.neutralAccel + goalkeeper.sensorOffset)) * (2.5 * goalkeeper.sensitivity));

				/* Move to right. */
				if (goalkeeper.r() + goalkeeper.p() < 640 - 5) {
					goalkeeper.e(processed * 200, 0);
					goalkeeper.tilt = processed * 200;
					goalkeeper.sensorLocked = false;
				}
			} else {
				goalkeeper.e(0, 0);
				goalkeeper.tilt = 0;
			}
		} else {
			/* Inverted x axis. */
			if (pEvent.values[0] + goalkeeper.sensorOffset > goalkeeper.neutralAccel + goalkeeper.sensorOffset + 1) {
				float processed = (float)((pEvent.values[0] + goalkeeper.sensorOffset - (goalkeeper.neutralAccel + goalkeeper.sensorOffset)) * goalkeeper.sensitivity);

				/* Move to left. */
				if (goalkeeper.r() > 5) {
					goalkeeper.e( - processed * 200, 0);
					goalkeeper.tilt = - processed * 200;
					goalkeeper.sensorLocked = false;
				}
			} else if (pEvent.values[0] + goalkeeper.sensorOffset < goalkeeper.neutralAccel + goalkeeper.sensorOffset - 1) {
				float processed = (float)((goalkeeper.neutralAccel + goalkeeper.sensorOffset - (pEvent.values[0] + goalkeeper.sensorOffset)) * goalkeeper.sensitivity);

				/* Move to right. */
				if (goalkeeper.r() + goalkeeper.p() < 640 - 5) {
					goalkeeper.e(processed * 200, 0);
					goalkeeper.tilt = processed * 200;
					goalkeeper.sensorLocked = false;
				}
			} else {
				goalkeeper.e(0, 0);
				goalkeeper.tilt = 0;
			}
		}

		/* Fire sound. */
		if (goalkeeper.showOpponentObjects) {
			/* Test if there is a good jump in x direction. */
			Boolean fireEvent = false;
			// Fires when the magnitudes of lastAccel and tilt differ by more than 2, or when the
			// lock is off. Any movement update clears the lock, and firing sets it.
			if (Math.abs(Math.abs(goalkeeper.lastAccel) - Math.abs(goalkeeper.tilt)) > 2) {
				fireEvent = true;
			}

			/* Special lock to prevent a lot of double sensor sounds. */
			else if (goalkeeper.sensorLocked) {
				fireEvent = false;
			} else {
				fireEvent = true;
			}

			/* Prepare next jump check event. */
			if (fireEvent) {	// Was there a jump before?
				goalkeeper.lastAccel = goalkeeper.tilt;
				goalkeeper.sensorLocked = true;
			}

			/* Lock on. */
			if (fireEvent) {	// Was there a jump before?
				// what is 10020, and arg1 and arg2 are -1. Nothing is sent when showOpponentObjects
				// is false.
				goalkeeper.handler.obtainMessage(10020, - 1, - 1).sendToTarget();
			}
		}
	}
}
