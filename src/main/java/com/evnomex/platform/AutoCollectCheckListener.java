/*
 * Writes the box's checked state straight into the static auto-collect flag on each change.
 */
package com.evnomex.platform;

import android.widget.CompoundButton;

import com.evnomex.newfunction.AssistSettings;

/** Stores the auto-collect setting. */
class AutoCollectCheckListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Ignores the activity passed in.
	 */
	AutoCollectCheckListener(MoreActivity activity) {
	}

	@Override
	public void onCheckedChanged(CompoundButton box, boolean checked) {
		AssistSettings.autoCollect = checked;
	}
}
