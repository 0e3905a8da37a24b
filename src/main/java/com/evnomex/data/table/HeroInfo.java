/*
 * Plain holder of a hero's eight int stats; the constructor keeps nothing of the owning table.
 */
package com.evnomex.data.table;

/**
 * One hero table row.
 */
public class HeroInfo {
	public int strength;
	public int agility;
	public int intelligence;
	public int leadership;
	public int attack;
	public int defense;
	public int speed;
	public int morale;

	public HeroInfo(HeroTable owner) {
	}
}
