package com.garsalin.activity;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class OptionFlagListener implements OnCheckedChangeListener { 
	
	final Option option;
	
	OptionFlagListener(Option option) {
	this.option = option;
}
	/**
	 * Every check change writes the music setting at once.
	 */
	public void onCheckedChanged(CompoundButton 	buttonView, boolean isChecked) {
		option.settings.setMusicEnabled(isChecked);
	}

}
