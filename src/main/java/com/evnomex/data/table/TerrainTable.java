/*
 * Loads terrain rows into TerrainInfo entries keyed by id. The parsing happens in
 * loadRowWithIndex, and loadRow does nothing.
 */
package com.evnomex.data.table;

import common.util.IntHashMap;

public class TerrainTable extends CsvLoader {
	public IntHashMap entries = new IntHashMap();

	public TerrainInfo getEntry(int entryId) {
		return (TerrainInfo) entries.get(entryId);
	}

	@Override
	protected void clear() {
		entries.clear();
	}

	@Override
	protected void loadRow(int lineNum, String[] fields) {

	}
	

	@Override
	protected void loadRowWithIndex(int lineNum, String[] fields, TextLookup textLookup) 
	{
		if(lineNum > 0) 
		{
			TerrainInfo entry = new TerrainInfo();
			// A row needs three columns. Shorter rows are still stored, under the id TerrainInfo
			// starts with.
			if(fields.length > 2) 
			{
				entry.id = Integer.parseInt(fields[0].trim());
				entry.name = fields[1].trim();
				entry.value = Integer.parseInt(fields[2].trim());
			}
			entries.put(entry.id, entry);
		}

	}

}
