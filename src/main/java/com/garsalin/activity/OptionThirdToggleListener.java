package com.garsalin.activity;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class OptionThirdToggleListener implements OnCheckedChangeListener 
{ 
	final Option option;
		
	OptionThirdToggleListener(Option option) {
		this.option = option;
	}
	
	/**
	 * Every check change is stored at once as the vibration setting.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		option.settings.setVibrationEnabled(isChecked);
	}

}
