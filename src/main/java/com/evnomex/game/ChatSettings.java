package com.evnomex.game;

/** The player's chat settings, one instance for the app. */
public class ChatSettings {
	private static final ChatSettings instance = new ChatSettings();

	private boolean chatBoxMinimized;

	public static ChatSettings getInstance() {
		return instance;
	}

	public boolean isChatBoxMinimized() {
		return chatBoxMinimized;
	}

	public void setChatBoxMinimized(boolean chatBoxMinimized) {
		this.chatBoxMinimized = chatBoxMinimized;
	}
}
