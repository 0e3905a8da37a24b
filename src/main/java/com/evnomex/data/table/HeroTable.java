/*
 * Loads hero rows into HeroInfo entries keyed by the trimmed integer in column 0, skipping the
 * header row.
 */
package com.evnomex.data.table;

import common.util.IntHashMap;

public class HeroTable extends CsvLoader {
	public IntHashMap entries;

	public HeroTable() {
		this.entries = new IntHashMap();
	}

	public HeroInfo getEntry(int entryId) {
		return (HeroInfo) this.entries.get(entryId);
	}

	@Override
	protected void clear() {
		this.entries.clear();
	}

	@Override
	protected void loadRow(int lineNum, String[] fields) {
		if (lineNum > 0) {
			HeroInfo entry = new HeroInfo(this);
			String heroID = fields[0].trim();
			int fieldId = Integer.parseInt(heroID);
			// The eight stats in columns 1 to 8 are read only when there are at least nine
			// columns. A shorter row still stores a default entry under its id, because the id is
			// parsed before this check.
			if (fields.length > 8) 
			{
				entry.strength = Integer.parseInt(fields[1].trim());
				entry.agility = Integer.parseInt(fields[2].trim());
				entry.intelligence = Integer.parseInt(fields[3].trim());
				entry.leadership = Integer.parseInt(fields[4].trim());
				entry.attack = Integer.parseInt(fields[5].trim());
				entry.defense = Integer.parseInt(fields[6].trim());
				entry.speed = Integer.parseInt(fields[7].trim());
				
				entry.morale = Integer.parseInt(fields[8].trim());
			}
			this.entries.put(fieldId, entry);
		}
	}

	@Override
	protected void loadRowWithIndex(int lineNum, String[] fields, TextLookup textLookup) {
		this.loadRow(lineNum, fields);
	}
}
