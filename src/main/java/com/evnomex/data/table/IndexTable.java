/*
 * Keeps column 1 of each data record as an IndexRow under the record index, so the first data
 * record is id 1.
 */
package com.evnomex.data.table;

public class IndexTable extends CsvLoader{
	
	public c.h.l indices;

	public IndexTable()
	{
		indices = new c.h.l();
	}

	public IndexRow getIndex(int id)
	{
		return (IndexRow) indices.a(id);
	}
	
	@Override
	protected void clear() {
		indices.a();
		
	}

	@Override
	protected void loadRow(int row, String[] line) {
		
		if(row <= 0)
			return;

		IndexRow resource = new IndexRow(this);
		if(line.length > 1) {
			resource.value = Integer.parseInt(line[1]);
		}
		// Column 0 is ignored and the key is the record position, so reordering the file changes
		// the ids.
		indices.a(row, resource);
		
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		loadRow(row, line);
		
	}

}
