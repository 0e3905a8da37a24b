/*
 * Loads unit stat records, keyed by a unit type code found by matching localized type names inside
 * column 0. Matching needs loadIndexed with a non-null lookup. At record 0, that path fills
 * unitTypes with four name/code pairs. Each later record takes the first pair whose name appears
 * in its column 0.
 */
package com.evnomex.data.table;

import java.util.ArrayList;

public class UnitStatsTable extends CsvLoader{
	
	public c.h.l units;

	/**
	 * Pending name/code candidates. A match removes its entry, so each code is handed out at most
	 * once per fill.
	 */
	private ArrayList unitTypes = new ArrayList();
	
	public UnitStatsTable()
	{
		units = new c.h.l();
	}

	public UnitStats getUnitStats(int id)
	{
		return (UnitStats) units.a(id);
	}
	
	@Override
	protected void clear() {
		units.a();
		
	}

	@Override
	protected void loadRow(int row, String[] line) {
		
		if(row <= 0)
			return;

		UnitStats unitStats = new UnitStats(this);
		int unitType = 0;
		if(line.length > 8) {			
			// Column 0 is matched by substring against localized names; with no match, or fewer
			// than nine columns, the entry is passed type 0.
			unitType = matchUnitType(unitTypes, line[0]);
			unitStats.name = line[0];
			unitStats.column1 = Integer.parseInt(line[1].trim());
			unitStats.column2 = Integer.parseInt(line[2].trim());
			unitStats.column3 = Integer.parseInt(line[3].trim());
			unitStats.column4 = Integer.parseInt(line[4].trim());
			unitStats.column5 = Integer.parseInt(line[5].trim());
			unitStats.column6 = Integer.parseInt(line[6].trim());
			unitStats.column7 = Integer.parseInt(line[7].trim());
			unitStats.column8 = line[8].trim();
		}
		units.a(unitType, unitStats);
		
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		
		// Record 0 is the header, so the candidates are in place before the first data record.
		if(row == 0)
			addUnitTypes(languages, unitTypes);
		
		loadRow(row, line);		
	}
	
	private void addUnitTypes(TextLookup languages, ArrayList list)
	{
		if((languages == null) || (list == null))
			return;
		
		list.add(new NameCode(languages.get("footman"), 0));
		list.add(new NameCode(languages.get("cavalry"), 1));
		list.add(new NameCode(languages.get("archer"), 2));
		list.add(new NameCode(languages.get("tank"), 3));
	}
		
	//0:footman 1:cavalry 2:archer 3:tank
	private int matchUnitType(ArrayList list, String name)
	{
		if((name == null) || (list == null))
			return 0;
		
        for (int i = 0; i < list.size(); i++) {
        	NameCode nc = (NameCode)list.get(i);
            // This is a substring test: with a localized name "Archer", a column 0 of "Elite
            // Archer" yields code 2.
            if (name.contains(nc.keyword)) {
            	list.remove(i);
                return nc.code;
            }
        }
		
        return 0;		
	}


}
