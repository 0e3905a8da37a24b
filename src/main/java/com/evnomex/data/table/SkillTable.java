/*
 * Loads skill rows into SkillInfo entries keyed by their line number in the file, not by any
 * column value.
 */
package com.evnomex.data.table;

import common.util.IntHashMap;

public class SkillTable extends CsvLoader
{
	public IntHashMap entries;

	public SkillTable() 
	{
		this.entries = new IntHashMap();
	}

	public SkillInfo getEntry(int id) 
	{
		return (SkillInfo) this.entries.get(id);
	}

	@Override
	protected void clear() 
	{
		this.entries.clear();
	}

	@Override
	protected void loadRow(int line, String[] fields)
	{
		if (line > 0)
		{
			SkillInfo entry = new SkillInfo(this);
			if (fields.length > 1) 
			{
				entry.value = Integer.parseInt(fields[1]);
			}
			entries.put(line, entry);
		}
	}

	@Override
	protected void loadRowWithIndex(int line, String[] fields,TextLookup t) 
	{
		this.loadRow(line, fields);
	}
}
