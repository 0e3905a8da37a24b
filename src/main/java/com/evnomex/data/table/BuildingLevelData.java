package com.evnomex.data.table;

/**
 * One building level table row; unitType is turned into a unit by GameUtil.toUnit.
 */
public class BuildingLevelData {
	public int unitType;
	public int perLevel;
	public int extra;
}
