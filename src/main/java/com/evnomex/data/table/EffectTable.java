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
			String fieldId = fields[0].trim();
			int id = Integer.parseInt(fieldId);
			if(fields.length > 1)
			{
				String value = fields[1].trim();
				int intVal = Integer.parseInt(value);
				entry.value = intVal;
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
