/*
 * Loads trimmed id and name columns from each record after the header and passes each to byId
 * under its id.
 */
package com.evnomex.data.table;

public class NamedTable extends CsvLoader {

	public c.h.l byId;

	public NamedTable() {
		byId = new c.h.l();
	}

	public NamedRow getNamed(int id) {
		return (NamedRow) byId.a(id);
	}

	@Override
	protected void clear() {
		byId.a();
	}

	@Override
	protected void loadRow(int row, String[] line) {

		if (row <= 0)
			return;

		NamedRow r = new NamedRow(this);
		// A record with only one column is passed under id 0 with a null name.
		if (line.length > 1) {
			r.id = Integer.parseInt(line[0].trim());
			r.name = line[1].trim();
		}
		
		byId.a(r.id, r);
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		loadRow(row, line);

	}

}
