package com.garsalin.activity;

import android.widget.CompoundButton;

final class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Option option;

	OptionCheckListener(Option option) {
		this.option = option;
	}

	/**
	 * The settings view is enabled exactly while the box is checked.
	 */
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		option.settings.setReplayEnabled(isChecked);
	}
}
