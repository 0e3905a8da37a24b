/*
 * Loads effect rows into EffectInfo entries keyed by the integer in column 0, skipping the header
 * row.
 */
package com.evnomex.data.table;

import common.util.IntHashMap;

public class EffectTable extends CsvLoader{

	public IntHashMap entries;
	public EffectTable()
	{
		this.entries = new IntHashMap();
	}
	
	 public EffectInfo getEntry(int id)
	 {
		 return (EffectInfo) this.entries.get(id);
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
			EffectInfo entry = new EffectInfo(this);
			int id = Integer.parseInt(fields[0].trim());
			// A row with only an id column keeps its default value but is still stored. A repeated
			// id replaces the earlier entry.
			if(fields.length > 1)
			{
				entry.value = Integer.parseInt(fields[1].trim());
			}
			
			this.entries.put(id, entry);
		}
	 }
	 
	 @Override
	 protected void loadRowWithIndex(int line, String[] fields,TextLookup t)
	 {
		this.loadRow(line, fields);

	 }
 	
}
