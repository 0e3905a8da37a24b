/*
 * Turns numeric codes for buildings, decorations, techs, units, terrain and skill levels into
 * display strings. Each method fetches the string table from AppRegistry, compares its argument
 * against a fixed set of codes, and passes the matching key to lookup. A code outside the set
 * returns an empty string without any lookup. The methods are static and share no state, so they
 * can be called in any order.
 */
package com.evnomex.game;

import com.evnomex.data.AppRegistry;
import com.evnomex.data.table.StringLookup;

public class DisplayNames {

	/**
	 * Codes 0 to 7, 9, 13, 15 and 16 have keys. The codes 8, 10 to 12, 14 and negatives fall
	 * through to the empty string. For example, 13 looks up "barracks".
	 */
	static public String getBuildingKey(int type) {
		String name = "";
		// The table is fetched on every call, before the code is checked, even when no key will
		// match.
		StringLookup lookup = AppRegistry.getInstance().getStringTable(false);
		if (13 == type) {
			name = lookup.lookup("barracks");
		}
		else if (7 == type) {
			name = lookup.lookup("cellarage");
		}
		else if (9 == type) {
			name = lookup.lookup("college");
		}
		else if (6 == type) {
			name = lookup.lookup("depot");
		}
		else if (4 == type) {
			name = lookup.lookup("farmland");
		}
		else if (1 == type) {
			name = lookup.lookup("timbermill");
		}
		else if (0 == type) {
			name = lookup.lookup("mansion");
		}
		else if (16 == type) {
			name = lookup.lookup("trap");
		}
		else if (2 == type) {
			name = lookup.lookup("quarry");
		}
		else if (5 == type) {
			name = lookup.lookup("residence");
		}
		else if (3 == type) {
			name = lookup.lookup("smeltery");
		}
		else if (15 == type) {
			name = lookup.lookup("arrowtower");
		}
		return name;
	}
	
	/**
	 * Codes 1 to 5 have keys; 0 and every other value return the empty string.
	 */
	static public String getDecorationKey(int type) {
		String name = "";
		StringLookup lookup = AppRegistry.getInstance().getStringTable(false);
		if (2 == type) {
			name = lookup.lookup("bagua");
		}
		else if (3 == type) {
			name = lookup.lookup("changshe");
		}
		else if (1 == type) {
			name = lookup.lookup("fengshi");
		}
		else if (4 == type) {
			name = lookup.lookup("yulin");
		}
		else if (5 == type) {
			name = lookup.lookup("zhuixing");
		}
		return name;
	}
	
	/**
	 * Each code from 0 to 10 maps to one key, for example 6 to "gjishu"; any other value returns
	 * the empty string.
	 */
	static public String getTechKey(int type) {
		String name = "";
		StringLookup lookup = AppRegistry.getInstance().getStringTable(false);
		if (6 == type) {
			name = lookup.lookup("gjishu");
		}
		else if (8 == type) {
			name = lookup.lookup("cfangshu");
		}
		else if (9 == type) {
			name = lookup.lookup("zbishu");
		}
		else if (7 == type) {
			name = lookup.lookup("fweishu");
		}
		else if (4 == type) {
			name = lookup.lookup("zchashu");
		}
		else if (3 == type) {
			name = lookup.lookup("zzhishu");
		}
		else if (2 == type) {
			name = lookup.lookup("wjueshu");
		}
		else if (0 == type) {
			name = lookup.lookup("fmushu");
		}
		else if (5 == type) {
			name = lookup.lookup("xjunshu");
		}
		else if (1 == type) {
			name = lookup.lookup("ylianshu");
		}
		else if (10 == type) {
			name = lookup.lookup("sjishu");
		}
		return name;
	}
	
	/**
	 * Only codes 0 to 3 are mapped: 0 footman, 1 cavalry, 2 archer, 3 chariot.
	 */
	static public String getUnitKey(int type) {
		String name = "";
		StringLookup lookup = AppRegistry.getInstance().getStringTable(false);
		if (2 == type) {
			name = lookup.lookup("archer");
		}
		else if (1 == type) {
			name = lookup.lookup("cavalry");
		}
		else if (0 == type) {
			name = lookup.lookup("footman");
		}
		else if (3 == type) {
			name = lookup.lookup("chariot");
		}
		return name;
	}
	
	/**
	 * Codes 2 to 8 are mapped; 0, 1 and any other value give the empty string.
	 */
	static public String getTerrainKey(int type) {
		String name = "";
		StringLookup lookup = AppRegistry.getInstance().getStringTable(false);
		if (7 == type) {
			name = lookup.lookup("maincity");
		}
		else if (8 == type) {
			name = lookup.lookup("subcity");
		}
		else if (4 == type) {
			name = lookup.lookup("cropland");
		}
		else if (2 == type) {
			name = lookup.lookup("forest");
		}
		else if (5 == type) {
			name = lookup.lookup("ironmine");
		}
		else if (6 == type) {
			name = lookup.lookup("mountainfort");
		}
		else if (3 == type) {
			name = lookup.lookup("stonemine");
		}
		return name;
	}
	
	/**
	 * Levels 0 to 3 map to keys in rising order, from "unlearn" to "master". The default branch
	 * leaves the empty string for any other level.
	 */
	static public String getSkillLevelKey(int level) {
		String name = "";
		StringLookup lookup = AppRegistry.getInstance().getStringTable(false);
		switch (level) {
		case 0:
			name = lookup.lookup("unlearn");
			break;
		case 1:
			name = lookup.lookup("primary");
			break;
		case 2:
			name = lookup.lookup("skillful");
			break;
		case 3:
			name = lookup.lookup("master");
			break;
		default:
			break;
		}
		return name;
	}
}
