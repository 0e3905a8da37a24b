/*
 * Builds ResourceStock entries from unit records, keyed by a unit type code found by matching
 * localized names in column 0. Through loadIndexed, record 0 fills unitTypes with four name/code
 * pairs before any data record arrives. A plain loadAsset never adds candidates, so unless earlier
 * ones remain, every record goes under key 0.
 */
package com.evnomex.data.table;

import java.util.ArrayList;

import com.evnomex.game.ResourceStock;

public class UnitTable extends CsvLoader{
	
	public c.h.l units;

	public UnitTable()
	{
		units = new c.h.l();
	}

	public ResourceStock getUnit(int id)
	{
		return (ResourceStock) units.a(id);
	}
	
	@Override
	protected void clear() {
		units.a();
		
	}

	@Override
	protected void loadRow(int row, String[] line) {
		
		if(row <= 0)
			return;

		ResourceStock unit = new ResourceStock();
		int unitType = 0;
		// Needs eight columns. A shorter record stores a ResourceStock with no columns set, under
		// key 0.
		if(line.length > 7) {			
			unitType = matchUnitType(unitTypes, line[0]);
			unit.column1 = Integer.parseInt(line[1].trim());
			unit.column2 = Integer.parseInt(line[2].trim());
			unit.column3 = Integer.parseInt(line[3].trim());
			unit.column4 = Integer.parseInt(line[4].trim());
			unit.column5 = Integer.parseInt(line[5].trim());
			unit.column6 = Integer.parseInt(line[6].trim());
			unit.column7 = Integer.parseInt(line[7].trim());
		}
		units.a(unitType, unit);
		
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		
		if(row == 0)
			addUnitTypes(languages, unitTypes);
		
		loadRow(row, line);
		
	}
	
	/**
	 * Candidate names with their codes; matchUnitType removes each one as it is matched.
	 */
	private ArrayList unitTypes = new ArrayList();
	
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
            if (name.contains(nc.keyword)) {
            	// Removing the match means a second record naming the same type falls back to code
            	// 0.
            	list.remove(i);
                return nc.code;
            }
        }
		
        return 0;		
	}

}
