package com.garsalin.config;

import android.content.Context;
import android.hardware.SensorManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Settings live in one private file as values joined by the separator in a fixed order: gravityY,
 * gravityX, gravityMagnitude, difficulty, show opponent objects, sensitivity, team name, music,
 * sound effects, vibration, goalkeeper effects, debug overlay. The constructor's indexes and save must stay in step.
 */
public final class GameConfig {
		private final String tag = "Option_Activity";
		private final boolean debug = false;
		// Config file name
		private final String fileName = "teleportball_cfg_file";
		/**
		 * A team name containing this character shifts every later field on reload.
		 */
		private final String separator = "§";

		// Physical impressed forces
		private float gravityY = -SensorManager.GRAVITY_EARTH;
		/**
		 * Defaults pull straight down: x 0, y -GRAVITY_EARTH (about -9.81), magnitude +9.81.
		 */
		private float gravityX = 0;
		private float gravityMagnitude = SensorManager.GRAVITY_EARTH;
		private int difficulty = 1;

		private boolean showOpponentObjects = true;

		private int sensitivity = 1;
		private String teamName = "Rocky";
		
		private boolean musicEnabled = true;
		private boolean soundEffectsEnabled = true;
		private boolean vibrationEnabled = true;
		private boolean goalkeeperEffectsEnabled = true;
		private boolean debugOverlayEnabled = false;

		/**
		 * Initialize the settings with the values of the config file
		 * 
		 * @param context the application context
		 */
		public GameConfig(Context context) {
			super();
			// Allows to read the preferences
			String str ;
			// Only the first 1024 characters are read, in a single read call. A missing file keeps
			// all defaults.
			char[] buffer = new char[1024];
			try {

				// Initialize the file stream
				FileInputStream fin = context.openFileInput(fileName);
				InputStreamReader reader = new InputStreamReader(fin);

				// Read the file
				reader.read(buffer);
				str = new String(buffer);

				// Put them into the settings
				if (str.length() > 0) {
					String[] values = str.split(separator);

					gravityY = readFloat(values, 0, gravityY);
					gravityX = readFloat(values, 1, gravityX);
					gravityMagnitude = readFloat(values, 2, gravityMagnitude);
					// Difficulty and sensitivity fall back to 1, not to the current field value.
					difficulty = readInt(values, 3);
					setShowOpponentObjects(readBoolean(values, 4, true));
					sensitivity = readInt(values, 5);
					teamName = readString(values, teamName);
					musicEnabled = readBoolean(values, 7, true);
					soundEffectsEnabled = readBoolean(values, 8, true);
					vibrationEnabled = readBoolean(values, 9, true);
					goalkeeperEffectsEnabled = readBoolean(values, 10, true);
					debugOverlayEnabled = readBoolean(values, 11, false);
				}

				reader.close();

			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}

		}

		// Reads a float value from the values list in the specific postion. But if the
		// value is not available, returns the default value instead.
		private static float readFloat(String[] values, int pos, float def) {

			try {
				if (values.length > pos) {
					// Any unparsable or missing entry keeps def, e.g. "abc" returns def.
					def = Float.valueOf(values[pos]);
				}
			} catch (Exception ex) {
			}
			return def;
		}

		// Reads an int value from the values list in the specific postion. But if the
		// value is not available, returns 1 instead.
		private static int readInt(String[] values, int pos) {

			int def = 1;
			try {
				if (values.length > pos) {
					// A parse failure leaves 1.
					def = Integer.valueOf(values[pos]);
				}
			} catch (Exception ex) {
			}
			return def;
		}

		// Reads a bool value from the values list in the specific postion. But if the
		// value is not available, returns the default value instead.
		private static Boolean readBoolean(String[] values, int pos, Boolean def) {

			try {
				if (values.length > pos) {
					// Boolean.valueOf never throws; any text other than "true", ignoring case,
					// gives false, so def applies only when the position is absent.
					def = Boolean.valueOf(values[pos]);
				}
			} catch (Exception ex) {
			}
			return def;
		}

		// Reads a string value from the values list at postion 6. But if the
		// value is not available, returns the default value instead.
		private static String readString(String[] values, String def) {

			try {
				int pos = 6;
				if (values.length > pos) {
					// The entry is returned as is, spaces included.
					def = values[pos];
				}
			} catch (Exception ex) {
			}
			return def;
		}

		public final float getGravityY() {
			return gravityY;
		}

		/**
		 * @param difficulty the difficulty to set
		 */
		public final void setDifficulty(int difficulty) {
			this.difficulty = difficulty;
		}

		/**
		 * Saves the settings in the config file
		 * 
		 * @param context the application context
		 */
		public final void save(Context context) {

			// Builds the set of configuration values
			StringBuilder build = new StringBuilder();
			// Positions must match the constructor's indexes. The trailing separator leaves the
			// read padding in its own element.
			build.append(gravityY).append(separator).append(gravityX).append(separator)
					.append(gravityMagnitude).append(separator).append(difficulty).append(separator)
					.append(showOpponentObjects).append(separator).append(sensitivity).append(separator)
					.append(teamName).append(separator).append(musicEnabled).append(separator)
					.append(soundEffectsEnabled).append(separator).append(vibrationEnabled).append(separator)
					.append(goalkeeperEffectsEnabled).append(separator).append(debugOverlayEnabled).append(separator);

			String str = build.toString();
			try {
				// Initialize the private writer stream
				FileOutputStream fOut = context.openFileOutput(fileName,
						Context.MODE_PRIVATE);

				// Write the data to the file
				fOut.write(str.getBytes());

				// Close resources
				fOut.flush();
				fOut.close();
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		}

		/**
		 * @param showOpponentObjects the showOpponentObjects to set
		 */
		public final void setShowOpponentObjects(Boolean showOpponentObjects) {
			// A null argument throws NullPointerException on unboxing.
			this.showOpponentObjects = showOpponentObjects;
		}

		/**
		 * @param teamName the teamName to set
		 */
		public final void setTeamName(String teamName) {
			this.teamName = teamName;
		}

		/**
		 * @param musicEnabled the musicEnabled to set
		 */
		public final void setMusicEnabled(boolean musicEnabled) {
			this.musicEnabled = musicEnabled;
		}

		/**
		 * @return the gravityX
		 */
		public final float getGravityX() {
			return gravityX;
		}

		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
			this.soundEffectsEnabled = soundEffectsEnabled;
		}

		/**
		 * @param sensitivity the sensitivity to set
		 */
		public final void setSensitivity(int sensitivity) {
			this.sensitivity = sensitivity;
		}

		/**
		 * @return the gravityMagnitude
		 */
		public final float getGravityMagnitude() {
			return gravityMagnitude;
		}

		/**
		 * @param vibrationEnabled the vibrationEnabled to set
		 */
		public final void setVibrationEnabled(boolean vibrationEnabled) {
			this.vibrationEnabled = vibrationEnabled;
		}

		/**
		 * @return the difficulty
		 */
		public final int getDifficulty() {
			return difficulty;
		}

		/**
		 * @param goalkeeperEffectsEnabled the goalkeeperEffectsEnabled to set
		 */
		public final void setGoalkeeperEffectsEnabled(boolean goalkeeperEffectsEnabled) {
			this.goalkeeperEffectsEnabled = goalkeeperEffectsEnabled;
		}

		/**
		 * @return the showOpponentObjects
		 */
		public final Boolean getShowOpponentObjects() {
			return showOpponentObjects;
		}

		/**
		 * @return the sensitivity
		 */
		public final int getSensitivity() {
			return sensitivity;
		}

		/**
		 * @return the teamName without spaces, "soccer" when empty
		 */
		public final String getTeamName() {
			// Rewrites the stored field, so the cleaned name is what a later save writes; an
			// all-space or empty name becomes "soccer".
			teamName = teamName.replaceAll(" ", "");
			if (teamName.compareTo("") == 0)
				teamName = "soccer";
			return teamName;
		}

		/**
		 * @return the musicEnabled
		 */
		public final boolean isMusicEnabled() {
			return musicEnabled;
		}

		/**
		 * @return the soundEffectsEnabled
		 */
		public final boolean isSoundEffectsEnabled() {
			return soundEffectsEnabled;
		}

		/**
		 * @return the vibrationEnabled
		 */
		public final boolean isVibrationEnabled() {
			return vibrationEnabled;
		}

		/**
		 * @return the goalkeeperEffectsEnabled
		 */
		public final boolean isGoalkeeperEffectsEnabled() {
			return goalkeeperEffectsEnabled;
		}
	}
