/*
 * Static ids shared by the whole app; reset zeroes every id and empties both lists so a new load
 * keeps nothing from the previous one.
 */
package com.evnomex.game;

import java.util.ArrayList;

/**
 * Ids of the city's key buildings, filled by GameState.load; 0 means none.
 */
public class KeyBuildings {
	public static long barracksId;
	public static long mansionId;
	public static long collegeId;
	public static long specialBuildingId;
	public static long depotId;
	public static ArrayList<Long> trapIds = new ArrayList<Long>();
	public static ArrayList<Long> arrowTowerIds = new ArrayList<Long>();

	public static void reset() {
		barracksId = 0;
		mansionId = 0;
		collegeId = 0;
		specialBuildingId = 0;
		depotId = 0;
		// The lists are cleared in place, not replaced, so code holding them sees them empty.
		trapIds.clear();
		arrowTowerIds.clear();
	}
}
