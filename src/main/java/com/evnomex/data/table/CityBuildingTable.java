/*
 * Loads city building rows into CityBuildingInfo entries keyed by building type code. The header
 * row makes loadRowWithIndex rebuild the keyword list from looked-up text. Each data row's first
 * column is matched against that list, and a matched keyword is removed, so each type code is
 * taken by at most one row. Rows whose name matches no remaining keyword are skipped, as are rows
 * with five or fewer columns.
 */
package com.evnomex.data.table;

import common.util.IntHashMap;
import java.util.ArrayList;

public class CityBuildingTable extends CsvLoader 
{
	private ArrayList keywords;
	public IntHashMap entries;

	public CityBuildingTable() 
	{
		this.keywords = new ArrayList();
		this.entries = new IntHashMap();
	}
	
	/**
	 * Returns the code of the first keyword contained in s and removes that pair, so a later row
	 * naming the same building gets -1. It also returns -1 on null input.
	 */
	private int removeKeyword(ArrayList nameCode, String s)
	{
		int rtn = -1;
		if ((nameCode == null) || (s == null))
		{
			return rtn;
		}
		
		int i = 0;
		while (i < nameCode.size())
		{
			NameCode nc = (NameCode) nameCode.get(i);
			if (s.contains(nc.keyword))
			{
				rtn = nc.code;
				//从集合移除选项
				nameCode.remove(i);
				break;
			}
			i++;
		}
		return rtn;
	}

	private void addKeywords(TextLookup t, ArrayList nameCode) 
	{
		if ((t == null) || (nameCode == null))
			return;
		
		nameCode.add(new NameCode(t.get("mansion"), 0));
		nameCode.add(new NameCode(t.get("lumbermill"), 1));
		nameCode.add(new NameCode(t.get("quarry"), 2));
		nameCode.add(new NameCode(t.get("smeltry"), 3));
		nameCode.add(new NameCode(t.get("grange"), 4));
		nameCode.add(new NameCode(t.get("residence"), 5));
		nameCode.add(new NameCode(t.get("depot"), 6));
		nameCode.add(new NameCode(t.get("cellarage"), 7));
		nameCode.add(new NameCode(t.get("market"), 8));
		nameCode.add(new NameCode(t.get("college"), 9));
		nameCode.add(new NameCode(t.get("cottage"), 12));
		nameCode.add(new NameCode(t.get("barrack"), 13));
		nameCode.add(new NameCode(t.get("tower"), 15));
		nameCode.add(new NameCode(t.get("pitfall"), 16));
	}
	
	
	public CityBuildingInfo getEntry(int type) 
	{
		return (CityBuildingInfo) this.entries.get(type);
	}

	@Override
	protected void clear() 
	{
		this.entries.clear();
		this.keywords.clear();
	}

	@Override
	protected void loadRow(int line, String[] fields)
	{
		if (line > 0)
		{
			// Fields 0 through 4 are read, so a row needs at least five columns.
			if (fields.length > 4)
			{
				String s = fields[0];
				int type = this.removeKeyword(this.keywords, s);
				if (type != -1)
				{
					CityBuildingInfo entry = new CityBuildingInfo(this);
					entry.type = type;
					entry.name = fields[0];
					entry.description = fields[1];
					entry.level = Integer.parseInt(fields[2].trim());
					entry.group = fields[3];
					entry.value = Integer.parseInt(fields[4].trim());
					
					this.entries.put(type, entry);
				}
				
			}
		}
	}

	@Override
	protected void loadRowWithIndex(int line, String[] fields,TextLookup t)
	{
		// On the header row only, the list is refilled so that each load can match every type once
		// again.
		if (line == 0) 
		{
			if (!this.keywords.isEmpty())
			{
				this.keywords.clear();
			}
			this.addKeywords(t, this.keywords);
		}
		this.loadRow(line, fields);
	}
}
