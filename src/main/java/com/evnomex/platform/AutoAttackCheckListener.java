/*
 * Writes the box's checked state straight into the static auto-attack flag on each change.
 */
package com.evnomex.platform;

import android.widget.CompoundButton;

import com.evnomex.newfunction.AssistSettings;

/** Stores the auto-attack setting. */
class AutoAttackCheckListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Ignores the activity passed in.
	 */
	AutoAttackCheckListener(MoreActivity activity) {
	}

	@Override
	public void onCheckedChanged(CompoundButton box, boolean checked) {
		AssistSettings.autoAttack = checked;
	}
}
