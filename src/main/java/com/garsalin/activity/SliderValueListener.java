/*
 * Each progress change both relabels the given TextView through option.difficultyLabel(progress)
 * and stores progress as the difficulty setting. Changes from code count the same as drags, since
 * fromUser is not checked, and the touch callbacks are empty.
 */
package com.garsalin.activity;

import android.widget.SeekBar;
import android.widget.TextView;

final class SliderValueListener implements 	android.widget.SeekBar.OnSeekBarChangeListener {
	
	SliderValueListener(Option option, TextView label){
		this.option = option;
		this.label = label;
	}
	
 final Option option;
 
 private final TextView label;

	

		
	public final void onProgressChanged(SeekBar 	seekBar, int progress, boolean fromUser) {
		label.setText(option.difficultyLabel(progress));
		option.settings.setDifficulty(progress);
	}

	

	public final void onStartTrackingTouch(SeekBar 	seekBar) {

	}



	public final void onStopTrackingTouch(SeekBar 	seekBar) {

	}

}
