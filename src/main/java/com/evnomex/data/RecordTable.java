package com.evnomex.data;

import com.evnomex.data.table.CsvLoader;
import com.evnomex.data.table.TextLookup;

import java.util.ArrayList;

/**
 * One of an account's local tables, a CSV file under TablePaths; every row is kept as read.
 */
public class RecordTable extends CsvLoader {
	public ArrayList<String[]> rows = new ArrayList<String[]>();

	/** False when the file does not exist; the rows are then left as they were. */
	public boolean load(String file) {
		return loadFile(file);
	}

	@Override
	protected void loadRow(int row, String[] line) {
		rows.add(line);
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line, TextLookup languages) {
		loadRow(row, line);
	}

	@Override
	protected void clear() {
		rows.clear();
	}
}
