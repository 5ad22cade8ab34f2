/*
 * On every progress change, puts option.sensitivityLabel(progress) in the given label and stores
 * progress as the sensitivity setting. fromUser is ignored, so setProgress called from code also
 * writes the setting. Touch start and stop do nothing.
 */
package com.garsalin.activity;

import android.widget.SeekBar;
import android.widget.TextView;

final class SliderLabelListener implements 	android.widget.SeekBar.OnSeekBarChangeListener { 
	
 final Option option;
 
 private final TextView label;
 
 SliderLabelListener(Option option, TextView tv){
	 this.option = option;
	 label = tv;
 }

 public final void onProgressChanged(SeekBar 	seekBar, int progress, boolean fromUser) {
	label.setText(option.sensitivityLabel(progress));
	option.settings.setSensitivity(progress);
	}

	

public final void onStartTrackingTouch(SeekBar 	seekBar) {

	}



public final void onStopTrackingTouch(SeekBar 	seekBar) {

	}

}
