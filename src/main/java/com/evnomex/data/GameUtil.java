package com.evnomex.data;

/**
 * Small conversions shared by the data tables.
 */
public class GameUtil {
	/**
	 * Seconds in one unit of the given type: 1 minute, 2 hour, 3 day; any other type, 0 included,
	 * is a plain amount (1).
	 */
	public static int toUnit(int unitType) {
		switch (unitType) {
		case 1:
			return 60;
		case 2:
			return 60 * 60;
		case 3:
			return 24 * 60 * 60;
		default:
			return 1;
		}
	}
}
