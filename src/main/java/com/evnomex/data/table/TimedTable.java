/*
 * Reads six-column records after the header and stores each one twice: in byId under its id and in
 * list in file order. getEntry looks rows up by id.
 */
package com.evnomex.data.table;

import java.util.ArrayList;

// 6 columes: id name tier duration_hours label cost
public class TimedTable extends CsvLoader {

	public c.h.l byId;
	public ArrayList list;

	public TimedTable() {
		byId = new c.h.l();
		list = new ArrayList();
	}

	public TimedRow getEntry(int id) {
		return (TimedRow) byId.a(id);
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

		TimedRow entry = new TimedRow(this);
		// A record with fewer than six columns is still stored, under id 0, with null name and
		// label and zero values.
		if (line.length > 5) {
			entry.id = Integer.parseInt(line[0]);
			entry.name = line[1]; 
			entry.tier = Integer.parseInt(line[2]);
			// Hours become seconds, so a column value of 3 gives 10800.
			entry.duration = Integer.parseInt(line[3]) * 3600; // /hours
			entry.label = line[4];
			entry.cost = Integer.parseInt(line[5]);
		}
		byId.a(entry.id, entry);
		list.add(entry);
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		loadRow(row, line);

	}

	
}
