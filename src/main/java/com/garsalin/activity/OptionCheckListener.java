package com.garsalin.activity;

import android.widget.CompoundButton;

final class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Option option;

	OptionCheckListener(Option option) {
		this.option = option;
	}

	/**
	 * Every check change is stored at once as the goalkeeper effects setting.
	 */
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		option.settings.setGoalkeeperEffectsEnabled(isChecked);
	}
}
