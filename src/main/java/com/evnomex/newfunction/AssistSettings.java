package com.evnomex.newfunction;

/** Assist settings chosen in the More menu. */
public class AssistSettings {
	public static boolean wxEnabled;
	public static boolean autoAttack;
	public static boolean autoCollect;
}
