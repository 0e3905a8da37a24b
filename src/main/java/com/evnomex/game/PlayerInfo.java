/*
 * Plain holder of a player's id and nickname.
 */
package com.evnomex.game;

public class PlayerInfo {
	public long id;
	public String nickname;
}
