/*
 * Loads region rows into RegionInfo entries keyed by id. The parsing lives in loadRowWithIndex,
 * and loadRow does nothing.
 */
package com.evnomex.data.table;

import common.util.IntHashMap;

public class RegionTable extends CsvLoader {
	public IntHashMap entries = new IntHashMap();

	public RegionInfo getEntry(int entryId) {
		return (RegionInfo) entries.get(entryId);
	}

	@Override
	protected void clear() {
		entries.clear();
	}

	@Override
	protected void loadRowWithIndex(int lineNum, String[] fields, TextLookup textLookup) 
	{
		if(lineNum > 0) 
		{
			RegionInfo entry = new RegionInfo();
			// A row with four or fewer columns keeps the id RegionInfo starts with and is stored
			// under that id.
			if(fields.length > 3) 
			{
				entry.id = Integer.parseInt(fields[0].trim());
				entry.name = fields[1].trim();
				entry.value = Integer.parseInt(fields[2].trim());
				entry.description = fields[3].trim();
			}
			entries.put(entry.id, entry);
		}
	}

	@Override
	protected void loadRow(int lineNum, String[] fields) {
		
	}

}
