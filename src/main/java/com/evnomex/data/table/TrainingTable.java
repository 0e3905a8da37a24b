/*
 * Loads training rows into TrainingInfo entries, indexed both by id and in file order.
 */
package com.evnomex.data.table;

import common.util.IntHashMap;
import java.util.ArrayList;

public class TrainingTable extends CsvLoader 
{
	public IntHashMap entries = new IntHashMap();
	public ArrayList items = new ArrayList();

	public TrainingInfo getEntry(int entry) 
	{
		return (TrainingInfo) this.entries.get(entry);
	}

	@Override
	protected void clear() 
	{
		this.entries.clear();
		this.items.clear();
	}

	@Override
	protected void loadRow(int line, String[] fields)
	{
		if (line > 0)
		{
			TrainingInfo entry = new TrainingInfo(this);
			if (fields.length > 3)
			{
				entry.id = Integer.parseInt(fields[0]);
				entry.name = fields[1];
				// Column 2 is in hours: 3 gives 3 * 3600 = 10800 seconds.
				entry.durationSeconds = Integer.parseInt(fields[2]) * 60 * 60;
				entry.count = Integer.parseInt(fields[3]);
			}
			// Short rows keep the starting id. items keeps every row, even when the map replaces
			// one with the same id.
			this.entries.put(entry.id, entry);
			this.items.add(entry);
		}
	}

	@Override
	protected void loadRowWithIndex(int line, String[] fields, TextLookup t) 
	{
		this.loadRow(line, fields);
	}
}
