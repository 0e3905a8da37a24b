/*
 * Loads grade, name and value records after the header and passes each to levels under its grade.
 */
package com.evnomex.data.table;

public class LevelTable extends CsvLoader{
	public c.h.l levels;

	public LevelTable()
	{
		levels = new c.h.l();
	}

	public LevelRow getLevel(int grade)
	{
		return (LevelRow) levels.a(grade);
	}
	
	@Override
	protected void clear() {
		levels.a();
		
	}

	@Override
	protected void loadRow(int row, String[] line) {
		
		if(row <= 0)
			return;

		LevelRow r = new LevelRow(this);
		// A record with fewer than three columns is passed under grade 0 with a null name.
		if(line.length > 2) {
			r.grade = Integer.parseInt(line[0]);
			r.name = line[1];
			r.value = Integer.parseInt(line[2]);
		}
		
		// The key comes from column 0, not from the record position.
		levels.a(r.grade, r);
		
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		loadRow(row, line);
		
	}

	
}
