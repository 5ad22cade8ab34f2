package com.garsalin.activity;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class OptionSecondaryToggleListener implements OnCheckedChangeListener 
{ 
	final Option option;
		
	OptionSecondaryToggleListener(Option option) {
		this.option = option;
	}
	
	/**
	 * Every check change is stored at once as the sound effects setting.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		option.settings.setSoundEffectsEnabled(isChecked);
	}

}
