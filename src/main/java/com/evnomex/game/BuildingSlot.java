package com.evnomex.game;

import java.util.ArrayList;

/**
 * A building slot row: the building type codes it requires and allows, its flags and its number
 * ranges.
 */
public class BuildingSlot {
	public int id;
	public ArrayList<Integer> requiredTypes = new ArrayList<Integer>();
	public ArrayList<Integer> allowedTypes = new ArrayList<Integer>();
	public boolean stackable;
	public boolean repeatable;
	public Range range = new Range();
	public Bounds cost = new Bounds();
	public Bounds upkeep = new Bounds();

	public static class Range {
		public int min;
		public int max;
		public int step;
		public int count;
	}

	public static class Bounds {
		public int min;
		public int max;
	}
}
