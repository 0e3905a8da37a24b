package com.evnomex.game;

import java.util.ArrayList;

/**
 * One building of the city as GameState keeps it; a building may hold child buildings, each of
 * which points back at it through parent.
 */
public class BuildingEntry {
	public long id;
	public int type;
	public int cellIndex;
	public int state;
	public int position;
	public BuildingEntry parent;
	public ArrayList<BuildingEntry> children = new ArrayList<BuildingEntry>();
	public TaskChain taskChain = new TaskChain();

	public void addChild(BuildingEntry child) {
		children.add(child);
	}

	/** The direct child with this id, or null. */
	public BuildingEntry findChild(long id) {
		for (int i = 0; i < children.size(); i++) {
			BuildingEntry child = children.get(i);
			if (child.id == id) {
				return child;
			}
		}
		return null;
	}

	/** Removes the direct child with this id and returns it, or null when there is none. */
	public BuildingEntry removeChild(long id) {
		BuildingEntry child = findChild(id);
		if (child != null) {
			children.remove(child);
		}
		return child;
	}
}
