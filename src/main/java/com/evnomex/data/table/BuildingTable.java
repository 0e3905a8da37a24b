/*
 * Loads building rows into BuildingInfo entries, held both by id and in file order. Each data row
 * with more than 12 columns is parsed column by column. Column 8 is a cost list: parseCostList
 * splits it into entries, and parseCost turns each entry into an ItemCost. Each ItemCost is
 * completed from the building-level table fetched through AppRegistry, so that table must hold the
 * level ids the costs refer to.
 */
package com.evnomex.data.table;

import com.evnomex.data.AppRegistry;
import com.evnomex.data.GameUtil;
import com.evnomex.game.ItemCost;
import common.util.IntHashMap;
import java.util.ArrayList;

public class BuildingTable extends CsvLoader 
{
	/**
	 * Maps id to BuildingInfo. A later row with the same id replaces the earlier one here, but
	 * both rows stay in items.
	 */
	public IntHashMap entries = new IntHashMap();
	public ArrayList items = new ArrayList();

	public BuildingInfo getEntry(int entry)
	{
		return (BuildingInfo) this.entries.get(entry);
	}

	/**
	 * The row at this position in file order.
	 */
	public BuildingInfo get(int position)
	{
		return (BuildingInfo) this.items.get(position);
	}

	/**
	 * Scans in file order and returns the first exact, case-sensitive name match, or null.
	 */
	public BuildingInfo findByName(String name)
	{
		BuildingInfo info = null;
		for (int i = 0; i < this.items.size(); i++) 
		{
			info = (BuildingInfo) this.items.get(i);
			if (info.name.equals(name))
			{
				return info;
			}
		}
		return null;
	}

	@Override
	protected void clear()
	{
		this.entries.clear();
		this.items.clear();
	}

	@Override
	protected void loadRow(int line, String[] row)
	{
		if (line > 0) 
		{
			BuildingInfo entry = new BuildingInfo(this);
			// A short row still stores a default entry, under id 0.
			if (row.length > 12) 
			{
				entry.id = Integer.parseInt(row[0]);
				entry.name = row[1];
				entry.buildPriority = Integer.parseInt(row[2]);
				entry.repairPriority = Integer.parseInt(row[3]);
				entry.familyLevel = Integer.parseInt(row[4]);
				entry.maxLevel = Integer.parseInt(row[5]);
				entry.requiredRank = Integer.parseInt(row[6]);
				entry.buildExperience = Integer.parseInt(row[7]);
				
				String s = row[8];
				if (s != "") 
				{
					entry.upgradeCosts = parseCostList(s);
				}
				
				String s1 = row[9];
				if (!s1.equals(""))
				{
					entry.requiredBuildingId = Integer.parseInt(s1);
				}
				
				// columns 10 and 11 each hold two numbers separated by '*'
				// Both parts are required, e.g. "3*2" gives sizeX 3 and sizeY 2; a value without
				// '*' throws an index exception.
				String[] size = row[10].split("\\*");
				entry.sizeX = Integer.parseInt(size[0]);
				entry.sizeY = Integer.parseInt(size[1]);
				
				String[] offset = row[11].split("\\*");
				entry.offsetX = Integer.parseInt(offset[0]);
				entry.offsetY = Integer.parseInt(offset[1]);
				
				entry.foodRatio = Float.parseFloat(row[12]);
			}
			this.entries.put(entry.id, entry);
			this.items.add(entry);
		}
	}

	@Override
	protected void loadRowWithIndex(int line, String[] row, TextLookup t)
	{
		this.loadRow(line, row);
	}

	/**
	 * Reads up to three values separated by full-width commas: name, level id and count. For a
	 * three-part string, i runs 0, 1, 2 and sets each field in turn; parts after the third are
	 * read but not stored.
	 */
	public ItemCost parseCost(String s)
	{
		ItemCost c = new ItemCost();
		int i = 0;

		// values are separated by a full-width comma
		while (s != null) 
		{
			int idx = s.indexOf('\uFF0C');
			String v = null;
			if (idx != -1) 
			{
				v = s.substring(0, idx);
			} else if (idx == -1) 
			{
				v = s.substring(0);
			}

			switch (i) 
			{
			case 0:
				c.name = v;
				break;
			case 1:
				c.levelId = Integer.parseInt(v);
				break;
			case 2:
				c.count = Integer.parseInt(v);
				break;
			}

			if (idx != -1) 
			{
				s = s.substring(idx + 1);
			} else if (idx == -1) 
			{
				s = null;
			}
			i++;
		}

		// The parsed level id selects a building-level row, which supplies the unit, perLevel and
		// extra of this cost.
		BuildingLevelTable blt = AppRegistry.getInstance().getBuildingLevelTable(false);
		BuildingLevelData bld = blt.getEntry(c.levelId);

		c.unit = GameUtil.toUnit(bld.unitType);
		c.perLevel = bld.perLevel;
		c.extra = bld.extra;
		return c;
	}

	/**
	 * Every entry must end with a full-width semicolon, including the last one. The loop cuts up
	 * to that mark, parses the piece and continues after it until the string is empty. Two
	 * terminated entries A and B lead to parseCost on A, then on B.
	 */
	public ArrayList parseCostList(String s)
	{
		ArrayList rtn = new ArrayList();

		// entries are terminated by a full-width semicolon
		while (!s.equals("")) 
		{
			int idx = s.indexOf('\uFF1B');
			ItemCost val = parseCost(s.substring(0, idx));
			rtn.add(val);
			s = s.substring(idx + 1);
		}
		return rtn;
	}
}
