/*
 * Rows are read only through loadRowWithIndex; loadRow does nothing, so a load that does not pass
 * a text lookup leaves the table empty.
 */
package com.evnomex.data.table;

import common.util.IntHashMap;

public class LevelInfoTable extends CsvLoader {

	public IntHashMap entries;
	public LevelInfoTable()
	{
		this.entries = new IntHashMap();
	}
	
	public LevelInfo getEntry(int id)
	{
		return (LevelInfo) this.entries.get(id);
	}
	
	@Override
	protected void clear(){
		this.entries.clear();
	}
	
	@Override
	protected void loadRow(int line, String[] fields) {
		
	}
	
	 @Override
	 protected void loadRowWithIndex(int line, String[] fields,TextLookup t)
	 {
		 if(line > 0)
		 {
			 LevelInfo entry = new LevelInfo();
			 // A row with under four columns still gets stored: its id stays 0 and name null, so
			 // it lands at key 0 and replaces any earlier short row.
			 if(fields.length > 3)
			 {
				 String s = fields[0];
				 entry.id = Integer.parseInt(s.trim());
				 
				 s = fields[1];
				 entry.name = s.trim();
				 
				 s = fields[2];
				 entry.value = Integer.parseInt(s.trim());
				 
				 s = fields[3];
				 entry.count = Integer.parseInt(s.trim());
				 
			 }
			 this.entries.put(entry.id, entry);
		 }
	 }
}
