/*
 * Loads id, x, y, width and height records after the header and passes each to rects under the id
 * from column 0.
 */
package com.evnomex.data.table;

public class RectTable extends CsvLoader {

	// /one to one
	public c.h.l rects;

	public RectTable() {
		rects = new c.h.l();
	}

	public Rect getRect(int id) {
		return (Rect) rects.a(id);
	}

	@Override
	protected void clear() {
		rects.a();
	}

	@Override
	protected void loadRow(int row, String[] line) {

		if (row <= 0)
			return;

		Rect resource = new Rect(this);
		// The id is parsed before the length check, so every record needs a numeric column 0. A
		// record too short for the rest keeps zero position and size.
		int res_id = Integer.parseInt(line[0].trim());
		
		if (line.length > 4) {
			resource.x = Integer.parseInt(line[1].trim());
			resource.y = Integer.parseInt(line[2].trim());
			resource.width = Integer.parseInt(line[3].trim());
			resource.height = Integer.parseInt(line[4].trim());
		}
		rects.a(res_id, resource);
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		loadRow(row, line);

	}

}
