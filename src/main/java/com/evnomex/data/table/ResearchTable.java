/*
 * Loads research rows into ResearchInfo entries, indexed both by id and in file order.
 */
package com.evnomex.data.table;

import common.util.IntHashMap;
import java.util.ArrayList;

public class ResearchTable extends CsvLoader 
{
	public IntHashMap entries = new IntHashMap();
	public ArrayList items = new ArrayList();

	public ResearchInfo getEntry(int id)
	{
		return (ResearchInfo) this.entries.get(id);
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
			ResearchInfo entry = new ResearchInfo(this);
			if (fields.length > 4) 
			{
				entry.id = Integer.parseInt(fields[0]);
				entry.name = fields[1];
				entry.cost = Integer.parseInt(fields[2]);
				// Column 3 is in days: 2 gives 2 * 86400 = 172800 seconds. The int product
				// overflows beyond about 24855 days.
				entry.durationSeconds = Integer.parseInt(fields[3]) * 24 * 60 * 60;//研究所需天
				entry.description = fields[4];
			}
			// Short rows keep id 0 and are stored under 0. items keeps every row, even when ids
			// repeat.
			this.entries.put(entry.id, entry);
			this.items.add(entry);
		}
	}

	@Override
	protected void loadRowWithIndex(int line, String[] row, TextLookup t) 
	{
		this.loadRow(line, row);
	}
}
