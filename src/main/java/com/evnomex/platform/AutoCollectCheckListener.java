package com.evnomex.platform;

import android.widget.CompoundButton;

/** Stores the auto-collect setting. */
class AutoCollectCheckListener implements CompoundButton.OnCheckedChangeListener {

	AutoCollectCheckListener(MoreActivity activity) {
	}

	@Override
	public void onCheckedChanged(CompoundButton box, boolean checked) {
		com.evnomex.newfunction.AssistSettings.autoCollect = checked;
	}
}
