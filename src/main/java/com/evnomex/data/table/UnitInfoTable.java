/*
 * Loads unit rows into UnitInfo entries keyed by line number, reading name, attack, count and
 * defense from the first four columns.
 */
package com.evnomex.data.table;

import common.util.IntHashMap;

public class UnitInfoTable extends CsvLoader 
{


	public IntHashMap entries = new IntHashMap();
	
	public UnitInfo getEntry(int entry)
	{
		return (UnitInfo) this.entries.get(entry);
	}

	@Override
	protected void clear()
	{
		this.entries.clear();
	}

	

	@Override
	protected void loadRow(int line, String[] fields)
	{
		if(line > 0)
		{
			UnitInfo entry = new UnitInfo(this);
			// Columns after index 3 are ignored and missing columns leave defaults, so a
			// two-column row sets only name and attack.
			for (int i = 0; i < fields.length; i++)
			{
				if(i == 0)
				{
					entry.name = fields[i];
				}
				else if (1 == i){
					entry.stats.attack = Integer.parseInt(fields[i]);
				}
				else if (2 == i){
					entry.count = Integer.parseInt(fields[i]);
				}
				else if (3 == i){
					entry.stats.defense = Integer.parseInt(fields[i]);
				}
			}
			entries.put(line, entry);
		}
	}


	@Override
	protected void loadRowWithIndex(int line, String[] fields, TextLookup t)
	{
		this.loadRow(line, fields);
	}

	

}
