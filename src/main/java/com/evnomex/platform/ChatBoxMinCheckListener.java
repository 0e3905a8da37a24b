package com.evnomex.platform;

import android.widget.CompoundButton;

/** Stores whether the chat box is shown minimized. */
class ChatBoxMinCheckListener implements CompoundButton.OnCheckedChangeListener {

	ChatBoxMinCheckListener(MoreActivity activity) {
	}

	@Override
	public void onCheckedChanged(CompoundButton box, boolean checked) {
		com.evnomex.game.ChatSettings.getInstance().setChatBoxMinimized(checked);
	}
}
