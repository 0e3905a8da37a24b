package com.evnomex.data;

import com.evnomex.GameConfig;
import com.evnomex.data.table.BuildingLevelTable;
import com.evnomex.data.table.BuildingTable;
import com.evnomex.data.table.StringLookup;
import com.evnomex.game.StoragePath;

/**
 * The shared data tables, each loaded on first use; passing true loads it again. A table whose
 * load fails is not kept, so the getter returns null and the next call tries again.
 */
public class AppRegistry {
	private static AppRegistry instance;

	private StringLookup stringTable;
	private BuildingTable buildingTable;
	private BuildingLevelTable buildingLevelTable;

	static public AppRegistry getInstance() {
		if (null == instance) {
			instance = new AppRegistry();
		}
		return instance;
	}

	public StringLookup getStringTable(boolean reload) {
		if (reload || null == stringTable) {
			StringLookup table = new StringLookup();
			stringTable = table.loadAsset(path("strings.csv")) ? table : null;
		}
		return stringTable;
	}

	public BuildingTable getBuildingTable(boolean reload) {
		if (reload || null == buildingTable) {
			BuildingTable table = new BuildingTable();
			buildingTable = table.loadAsset(path("building.csv")) ? table : null;
		}
		return buildingTable;
	}

	public BuildingLevelTable getBuildingLevelTable(boolean reload) {
		if (reload || null == buildingLevelTable) {
			BuildingLevelTable table = new BuildingLevelTable();
			buildingLevelTable = table.loadAsset(path("buildinglevel.csv")) ? table : null;
		}
		return buildingLevelTable;
	}

	/**
	 * Packaged files go by asset name; downloaded ones are under the gmres folder.
	 */
	private static String path(String name) {
		if (GameConfig.useAbsolutePath)
			return StoragePath.getRoot() + "gmres/" + name;
		return name;
	}
}
