package com.evnomex.platform;

import android.widget.CompoundButton;

/** Stores the WX setting. */
class WxCheckListener implements CompoundButton.OnCheckedChangeListener {

	WxCheckListener(MoreActivity activity) {
	}

	@Override
	public void onCheckedChanged(CompoundButton box, boolean checked) {
		com.evnomex.newfunction.AssistSettings.wxEnabled = checked;
	}
}
