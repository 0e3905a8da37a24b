/*
 * Each row reaches loadRow: row 0 is skipped as the header, and every later row is parsed into a
 * BuildingLevelData stored under its level id.
 */
package com.evnomex.data.table;

import common.util.IntHashMap;

/**
 * Building level rows by level id. Columns: level id, unit type, per level, extra.
 */
public class BuildingLevelTable extends CsvLoader {
	public IntHashMap entries = new IntHashMap();

	public BuildingLevelData getEntry(int levelId) {
		return (BuildingLevelData) this.entries.get(levelId);
	}

	@Override
	protected void clear() {
		this.entries.clear();
	}

	@Override
	protected void loadRow(int line, String[] fields) {
		if (line > 0) {
			BuildingLevelData entry = new BuildingLevelData();
			// A non-numeric cell makes parseInt throw, and a row with under four columns overruns
			// fields; a repeated level id replaces the earlier row.
			int levelId = Integer.parseInt(fields[0].trim());
			entry.unitType = Integer.parseInt(fields[1].trim());
			entry.perLevel = Integer.parseInt(fields[2].trim());
			entry.extra = Integer.parseInt(fields[3].trim());
			this.entries.put(levelId, entry);
		}
	}

	@Override
	protected void loadRowWithIndex(int line, String[] fields, TextLookup t) {
		// The text lookup is not used, so both load paths parse alike.
		this.loadRow(line, fields);
	}
}
