/*
 * Loads building-slot rows into BuildingSlot entries keyed by the id in column 0. On the header
 * row, loadRowWithIndex fills the keyword list from looked-up text, pairing each keyword with a
 * fixed type code. loadRow then matches each semicolon-separated name in columns 1 and 2 against
 * that list to collect required and allowed type codes. Columns 3 to 6 supply two Y flags, a
 * four-number range and four cost and upkeep numbers. Because data rows read the shared keyword
 * list, they only find matches after the header row has passed through loadRowWithIndex.
 */
package com.evnomex.data.table;

import com.evnomex.game.BuildingSlot;
import common.util.IntHashMap;
import java.util.ArrayList;

public class BuildingSlotTable extends CsvLoader {
	/**
	 * Keyword-to-code pairs, rebuilt on each header row and read by every later data row.
	 */
	private ArrayList keywords;
	public IntHashMap entries;

	public BuildingSlotTable() {
		this.keywords = new ArrayList();
		this.entries = new IntHashMap();
	}
	
	/**
	 * Returns the code of the first pair whose keyword occurs anywhere in source, so list order
	 * decides overlaps. It returns -1 on null input or when nothing matches. Pairs stay in the
	 * list, so one keyword can match many rows.
	 */
	private int indexOfKeyword(ArrayList nameCode, String source) 
	{
		int rtn = -1;
		
		if ((source == null) || (nameCode == null)){
			return rtn;
		}
		
		int i = 0;
		while (i < nameCode.size()){
			NameCode nc = (NameCode) nameCode.get(i);
			
			if (source.contains(nc.keyword)){
				rtn = nc.code;
				break;
			}
			i++;
		}
		return rtn;
	}

	private void addKeywords(TextLookup textLookup, ArrayList nameCode) 
	{
		if ((textLookup == null) || (nameCode == null))
		{
			return;
		}
		
		nameCode.add(new NameCode(textLookup.get("mansion"), 0));
		nameCode.add(new NameCode(textLookup.get("lumbermill"), 1));
		nameCode.add(new NameCode(textLookup.get("quarry"), 2));
		nameCode.add(new NameCode(textLookup.get("smeltry"), 3));
		nameCode.add(new NameCode(textLookup.get("grange"), 4));
		nameCode.add(new NameCode(textLookup.get("residence"), 5));
		nameCode.add(new NameCode(textLookup.get("depot"), 6));
		nameCode.add(new NameCode(textLookup.get("cellarage"), 7));
		nameCode.add(new NameCode(textLookup.get("market"), 8));
		nameCode.add(new NameCode(textLookup.get("college"), 9));
		nameCode.add(new NameCode(textLookup.get("cottage"), 12));
		nameCode.add(new NameCode(textLookup.get("barrack"), 13));
		nameCode.add(new NameCode(textLookup.get("tower"), 15));
		nameCode.add(new NameCode(textLookup.get("pitfall"), 16));
		nameCode.add(new NameCode(textLookup.get("gate"), 14));
	}

	@Override
	protected void clear() 
	{
		this.keywords.clear();
		this.entries.clear();
	}

	@Override
	protected void loadRow(int lineNum, String[] fields) 
	{
		if (lineNum > 0)
		{
			BuildingSlot entry = new BuildingSlot();
			
			String s = fields[0].trim();
			int id = Integer.parseInt(s);
			entry.id = id;
			
			s = fields[1].trim();
			// Names that match no keyword give -1 and are dropped, so a cell whose names all fail
			// leaves requiredTypes empty.
			String[] requiredTypes = s.split(";");
			
			int i = 0;
			while (i < requiredTypes.length)
			{
				s = requiredTypes[i].trim();
				int type = this.indexOfKeyword(this.keywords, s);
				if (-1 != type) 
				{
					entry.requiredTypes.add(type);
				} 
				i++;
			}

			s = fields[2];
			if (s != null) 
			{
				String[] optionalTypes = s.trim().split(";");
				i = 0;
				while (i < optionalTypes.length) 
				{
					s = optionalTypes[i].trim();
					int type = this.indexOfKeyword(this.keywords, s);
					if (-1 != type)
					{
						entry.allowedTypes.add(type);
					}
					i++;
				}
			}

			s = fields[3];
			// Any value other than Y, in either case, gives false.
			if (s.equalsIgnoreCase("Y")) 
			{
				entry.stackable = true;
			} else 
			{
				entry.stackable = false;
			}

			s = fields[4];
			if (s.equalsIgnoreCase("Y"))
			{
				entry.repeatable = true;
			} else 
			{
				entry.repeatable = false;
			}

			s = fields[5];
			// Four numbers in the order min;max;step;count, for example "1;5;1;3". Fewer than four
			// parts throw an index exception.
			String[] count = s.trim().split(";");
			entry.range.min = Integer.parseInt(count[0].trim());
			entry.range.max = Integer.parseInt(count[1].trim());
			entry.range.step = Integer.parseInt(count[2].trim());
			entry.range.count = Integer.parseInt(count[3].trim());

			s = fields[6];
			String[] cost = s.trim().split(";");
			entry.cost.min = Integer.parseInt(cost[0].trim());
			entry.cost.max = Integer.parseInt(cost[1].trim());
			entry.upkeep.min = Integer.parseInt(cost[2].trim());
			entry.upkeep.max = Integer.parseInt(cost[3].trim());
			// A later row with the same id replaces the earlier entry.
			this.entries.put(id, entry);
		}
	}

	@Override
	protected void loadRowWithIndex(int lineNum, String[] fields, TextLookup textLookup) {
		if (lineNum == 0) {
			// The list is emptied first so that a second load does not append the same pairs
			// twice.
			if (!this.keywords.isEmpty())
				this.keywords.clear();
			this.addKeywords(textLookup, this.keywords);
		}
		this.loadRow(lineNum, fields);
	}

	public void setEntries(IntHashMap entries) {
		this.entries = entries;
	}

	public IntHashMap getEntries()
	{
		return this.entries;
	}
}
