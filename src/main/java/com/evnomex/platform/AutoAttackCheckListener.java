package com.evnomex.platform;

import android.widget.CompoundButton;

/** Stores the auto-attack setting. */
class AutoAttackCheckListener implements CompoundButton.OnCheckedChangeListener {

	AutoAttackCheckListener(MoreActivity activity) {
	}

	@Override
	public void onCheckedChanged(CompoundButton box, boolean checked) {
		com.evnomex.newfunction.AssistSettings.autoAttack = checked;
	}
}
