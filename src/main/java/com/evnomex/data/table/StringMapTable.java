/*
 * Maps column 0 of each data record to a StringMapRow built from the first four columns.
 */
package com.evnomex.data.table;

import java.util.HashMap;
import java.util.Map;

public class StringMapTable extends CsvLoader {
	public Map map = new HashMap();

	@Override
	protected void clear() {

		map.clear();
	}

	@Override
	protected void loadRow(int row, String[] line) {
		if (row <= 0)
			return;

		StringMapRow r = new StringMapRow();
		// A record with fewer than four columns throws here, which ends the load with false. A
		// repeated key replaces the earlier row.
		r.key = line[0];
		r.first = line[1];
		r.second = line[2];
		r.third = line[3];

		map.put(r.key, r);

		return;
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
	}

}
