/*
 * Keeps column 1 of each data record as a ScalarRow under its record index, which starts at 1
 * after the header.
 */
package com.evnomex.data.table;

//single colume int value
public class ScalarTable extends CsvLoader{
	
	public c.h.l scalars;

	public ScalarTable()
	{
		scalars = new c.h.l();
	}

	public ScalarRow getScalar(int id)
	{
		return (ScalarRow) scalars.a(id);
	}
	
	@Override
	protected void clear() {
		scalars.a();
		
	}

	@Override
	protected void loadRow(int row, String[] line) {
		
		if(row <= 0)
			return;

		ScalarRow scalar = new ScalarRow(this);
		if(line.length > 1) {
			scalar.value = Integer.parseInt(line[1]);
		}
		// Column 0 is ignored and the key is the record position, so the fourth record is id 4.
		scalars.a(row, scalar);
		
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		loadRow(row, line);
		
	}

}
