/*
 * Copies each checked change into the static WX flag.
 */
package com.evnomex.platform;

import android.widget.CompoundButton;

import com.evnomex.newfunction.AssistSettings;

/** Stores the WX setting. */
class WxCheckListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Ignores the activity passed in.
	 */
	WxCheckListener(MoreActivity activity) {
	}

	@Override
	public void onCheckedChanged(CompoundButton box, boolean checked) {
		AssistSettings.wxEnabled = checked;
	}
}
