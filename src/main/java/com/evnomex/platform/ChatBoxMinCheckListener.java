/*
 * Forwards each change of the box to the chat settings singleton's minimized flag.
 */
package com.evnomex.platform;

import android.widget.CompoundButton;

import com.evnomex.game.ChatSettings;

/** Stores whether the chat box is shown minimized. */
class ChatBoxMinCheckListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Keeps nothing from the activity passed in.
	 */
	ChatBoxMinCheckListener(MoreActivity activity) {
	}

	@Override
	public void onCheckedChanged(CompoundButton box, boolean checked) {
		ChatSettings.getInstance().setChatBoxMinimized(checked);
	}
}
