/*
 * Writes each check change straight to the show-opponent-objects value of the held Option's
 * settings, with no later save step here.
 */
package com.garsalin.activity;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class OptionToggleBoxListener implements OnCheckedChangeListener {

	final Option option;
	
	OptionToggleBoxListener(Option option) {
		this.option = option;
	}
	

	
	public final void onCheckedChanged(CompoundButton 	buttonView, boolean isChecked) {
		option.settings.setShowOpponentObjects(isChecked);
	}

}
