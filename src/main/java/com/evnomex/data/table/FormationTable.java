/*
 * Loads formation rows into FormationInfo entries keyed by a formation type code, not by the row's
 * own id. The header row adds five keyword pairs from looked-up text. Each data row matches column
 * 1 against those pairs and removes the matched one, so each code is used by one row. Rows that
 * match nothing, or that are too short, go under key 0.
 */
package com.evnomex.data.table;

import common.util.IntHashMap;
import java.util.ArrayList;

public class FormationTable extends CsvLoader 
{
	private ArrayList keywords;
	public IntHashMap entries;

	public FormationTable()
	{
		this.keywords = new ArrayList();
		this.entries = new IntHashMap();
	}
	
	/**
	 * Returns 0 rather than -1 on no match or null input, so unmatched rows are stored under key
	 * 0.
	 */
	private int removeKeyword(ArrayList nameCode, String source) 
	{
		int rtn = 0;
		if ((source == null) || (nameCode == null)) 
		{
			return rtn;
		}
		
		int i = 0;
		while (i < nameCode.size()) 
		{
			NameCode nc = (NameCode) nameCode.get(i);
			if (source.contains(nc.keyword)) 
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

	private void addKeywords(TextLookup textLookup, ArrayList nameCode)
	{
		if ((textLookup == null) || (nameCode == null)) 
		{
			return;
		}

		nameCode.add(new NameCode(textLookup.get("yulin"), 4));
		nameCode.add(new NameCode(textLookup.get("changshe"), 3));
		nameCode.add(new NameCode(textLookup.get("bagua"), 2));
		nameCode.add(new NameCode(textLookup.get("zhuixing"), 5));
		nameCode.add(new NameCode(textLookup.get("fengshi"), 1));
	}
	
	public FormationInfo getEntry(int id)
	{
		return (FormationInfo) this.entries.get(id);
	}

	@Override
	protected void clear() 
	{
		this.entries.clear();
	}

	@Override
	protected void loadRow(int line, String[] fields) 
	{
		// The type stays 0 for rows with six or fewer columns, which are stored under key 0 with a
		// default entry.
		int type = 0;
		if (line > 0)
		{
			FormationInfo entry = new FormationInfo(this);
			if (fields.length > 5)
			{
				entry.id = Integer.parseInt(fields[0]);
				
				type = this.removeKeyword(this.keywords, fields[1]);
				entry.hp = Integer.parseInt(fields[2]);
				entry.attack = Integer.parseInt(fields[3]);
				entry.defense = Integer.parseInt(fields[4]);
				entry.description = fields[5];
			}
			this.entries.put(type, entry);
		}
	}

	@Override
	protected void loadRowWithIndex(int line, String[] fields, TextLookup t)
	{
		if (line == 0) 
		{
			// Adds to the existing list without clearing it first.
			this.addKeywords(t, this.keywords);
		}
		this.loadRow(line, fields);
	}
}
