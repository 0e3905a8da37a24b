/*
 * Stores column 1 of each data record as a ValueRow under its record index, starting at 1.
 */
package com.evnomex.data.table;

public class ValueTable extends CsvLoader{
	public c.h.l values;

	public ValueTable()
	{
		values = new c.h.l();
	}

	public ValueRow getValue(int id)
	{
		return (ValueRow) values.a(id);
	}
	
	@Override
	protected void clear() {
		values.a();
		
	}

	@Override
	protected void loadRow(int row, String[] line) {
		
		if(row <= 0)
			return;

		ValueRow resource = new ValueRow(this);
		// A record with only one column keeps value 0 but still takes its index.
		if(line.length > 1) {
			resource.value = Integer.parseInt(line[1]);
		}
		values.a(row, resource);
		
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		loadRow(row, line);
		
	}

}
