/*
 * Turns each game event into a short ToneGenerator tone on the music stream at volume 80. Every
 * event method goes through play, which does nothing while the generator is null. release frees
 * the generator and sets it back to null.
 */
package com.garsalin.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

import com.garsalin.config.GameConfig;

/**
 * Short tones for the game events. With the Options sound-effects box off, no tone generator is
 * made and every call stays silent.
 */
public final class SoundManager {

	private ToneGenerator tones = null;

	public SoundManager(Context context) {
		if (new GameConfig(context).isSoundEffectsEnabled()) {
			tones = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
		}
	}

	private void play(int tone, int durationMs) {
		if (tones != null) {
			tones.startTone(tone, durationMs);
		}
	}

	public final void playLaunch() {
		play(ToneGenerator.TONE_PROP_BEEP, 100);
	}

	public final void playHit() {
		play(ToneGenerator.TONE_PROP_ACK, 80);
	}

	public final void start() {
		play(ToneGenerator.TONE_PROP_BEEP2, 200);
	}

	/**
	 * Uses the same tone as playHit, held longer: 120 ms against 80.
	 */
	public final void restart() {
		play(ToneGenerator.TONE_PROP_ACK, 120);
	}

	public final void startMyTurn() {
		play(ToneGenerator.TONE_PROP_PROMPT, 200);
	}

	public final void startOpponentTurn() {
		play(ToneGenerator.TONE_PROP_NACK, 200);
	}

	public final void stop() {
		if (tones != null) {
			tones.stopTone();
		}
	}

	/**
	 * Because tones is set to null here, later play, stop or release calls find nothing and
	 * return.
	 */
	public final void release() {
		if (tones != null) {
			tones.release();
			tones = null;
		}
	}
}
