package com.evnomex.game;

import android.os.Message;

/**
 * A screen that takes replies from the game server while it is shown.
 */
public interface NetMessageHandler {
	boolean handleNetMessage(Message msg);
}
