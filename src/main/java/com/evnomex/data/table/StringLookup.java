/*
 * Serves strings from two-column records, key then text. No header is skipped, so record 0 is
 * stored like any other.
 */
package com.evnomex.data.table;

public class StringLookup extends CsvLoader implements TextLookup{
	private c.h.y lookup = new c.h.y();
	
	public String lookup(String key)
	{
		// When lookup.a returns null, the literal text "null" is returned instead, so lookup never
		// yields a null reference.
		String s = (String)lookup.a(key);
		if(s == null)
			s= "null";
		return s;
	}
	@Override
	public String get(String key) {
		return lookup(key);
	}
	@Override
	protected void clear() {
		lookup.a();
	}

	@Override
	protected void loadRow(int row, String[] line) {

		if((line.length < 2) || (line[0] == null) || (line[1] == null))
			return;
		
		lookup.a(line[0], line[1]);
		
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
	}
}
