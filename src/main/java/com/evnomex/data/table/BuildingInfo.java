/*
 * Plain holder of one building row; the constructor takes the owning table but stores nothing of
 * it, and upgradeCosts is a raw list.
 */
package com.evnomex.data.table;

import java.util.ArrayList;

/**
 * One building table row.
 */
public class BuildingInfo {
	public int id;
	public String name;
	public int buildPriority;
	public int repairPriority;
	public int familyLevel;
	public int maxLevel;
	public int requiredRank;
	public int buildExperience;
	public ArrayList upgradeCosts;
	public int requiredBuildingId;
	public int sizeX;
	public int sizeY;
	public int offsetX;
	public int offsetY;
	public float foodRatio;

	public BuildingInfo(BuildingTable owner) {
	}
}
