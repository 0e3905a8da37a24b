/*
 * Reads five-column records after the header and stores each one twice: in byId under its id and
 * in list in file order.
 */
package com.evnomex.data.table;

import java.util.ArrayList;

// 5 columns: id name tier duration_hours label

public class DurationTable extends CsvLoader {

	public c.h.l byId;
	public ArrayList list;
	
	public DurationTable() {
		byId = new c.h.l();
		list = new ArrayList();
		
	}

	public DurationRow getDuration(int id) {
		return (DurationRow) byId.a(id);
	}

	@Override
	protected void clear() {
		byId.a();
		list.clear();
	}

	@Override
	protected void loadRow(int row, String[] line) {

		if (row <= 0)
			return;

		DurationRow r = new DurationRow(this);
		// A record with fewer than five columns is still stored, under id 0, with null name and
		// label.
		if (line.length > 4) {
			r.id = Integer.parseInt(line[0]);
			r.name = line[1];
			r.tier = Integer.parseInt(line[2]);
			// Hours become seconds, so a column value of 2 gives 7200.
			r.duration = Integer.parseInt(line[3]) * 3600; // /hours
			r.label = line[4];
		}
		byId.a(r.id, r);
		list.add(r);
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		loadRow(row, line);

	}

}
