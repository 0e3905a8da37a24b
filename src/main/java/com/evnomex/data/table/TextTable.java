/*
 * Loads an id and two untrimmed text columns from each data record and passes them to texts under
 * the id.
 */
package com.evnomex.data.table;

public class TextTable extends CsvLoader {

	// /one to one
	public c.h.l texts;

	public TextTable() {
		texts = new c.h.l();
	}

	public TextRow getText(int id) {
		return (TextRow) texts.a(id);
	}

	@Override
	protected void clear() {
		texts.a();
	}

	@Override
	protected void loadRow(int row, String[] line) {

		if (row <= 0)
			return;

		TextRow resource = new TextRow(this);
		int res_id = Integer.parseInt(line[0].trim());
		
		// A record with fewer than three columns is still stored under its id, with both texts
		// null.
		if (line.length > 2) {
			resource.first = line[1];
			resource.second = line[2];
		}
		texts.a(res_id, resource);
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		loadRow(row, line);

	}

}
