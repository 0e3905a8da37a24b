package com.evnomex.game;

/**
 * Amounts of each resource; also the row type of the unit table (column1..column7).
 */
public class ResourceStock {
	public int copper;
	public int food;
	public int gold;
	public int iron;
	public int population;
	public int stone;
	public int wood;
	public int grain;
	public int time;
	public int column1;
	public int column2;
	public int column3;
	public int column4;
	public int column5;
	public int column6;
	public int column7;
}
