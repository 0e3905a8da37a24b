package com.evnomex.game;

/**
 * One entry of a building's upgrade cost: the name, level id and count from the building table,
 * the unit and per-level values from the building level table.
 */
public class ItemCost {
	public String name;
	public int levelId;
	public int count;
	public int unit;
	public int perLevel;
	public int extra;
}
