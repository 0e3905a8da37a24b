/*
 * Parses data records of at least five columns into KeyedRow objects, which are looked up by the
 * string in column 2.
 */
package com.evnomex.data.table;

import java.util.HashMap;
import java.util.Map;

public class KeyedTable extends CsvLoader {

	// /single key
	public Map byKey;

	public KeyedTable() {
		byKey = new HashMap();
	}

	public KeyedRow getKeyed(String key) {
		return (KeyedRow) byKey.get(key);
	}

	@Override
	protected void clear() {
		byKey.clear();
	}

	@Override
	protected void loadRow(int row, String[] line) {

		if (row <= 0)
			return;

		KeyedRow r = new KeyedRow();
		r.column0 = Integer.parseInt(line[0].trim());
		r.column1 = Integer.parseInt(line[1].trim());
		r.key = line[2];
		r.column3 = Integer.parseInt(line[3].trim());
		r.column4 = line[4];
		// Column 5 is never read; column 6 is optional.
		if (line.length > 6)
			r.column6 = line[6];

		// A repeated key replaces the earlier row, so the last matching record in the file wins.
		byKey.put(r.key, r);

		return;
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
	}

}
