/*
 * Expands each data record into six GroupRow entries, one for each slot, and remembers the index
 * of each record. Column 0 is the group id, and columns 1 to 12 hold x,y pairs for slots 1 to 6.
 * findRow scans every entry for a matching group and slot and returns null if none matches.
 */
package com.evnomex.data.table;

import java.util.ArrayList;

public class GroupTable extends CsvLoader {

	public ArrayList<GroupRow> rows = new ArrayList<GroupRow>();
	public ArrayList<Integer> groupIds = new ArrayList<Integer>();		//groupIds

	public int size()
	{
		// Counts loaded records, not GroupRow entries, which are six times as many.
		return groupIds.size();
	}
	
	public GroupTable() {
	}

	public GroupRow findRow(int groupId,int slot)
	{
		for(GroupRow r:rows)
		{
			if((groupId == r.groupId)&&(slot == r.slot))
				return r;
		}
		return null;
	}
	
	@Override
	protected void clear() {
		rows.clear();
		groupIds.clear();
	}

	@Override
	protected void loadRow(int row, String[] line) {

		if (row <= 0)
			return;

		GroupRow r = new GroupRow(this);
		r.groupId = Integer.parseInt(line[0]);
		r.x = Integer.parseInt(line[1]);
		r.y = Integer.parseInt(line[2]);
		r.slot = 1;
		rows.add(r);
		
		r = new GroupRow(this);
		r.groupId = Integer.parseInt(line[0]);
		r.x = Integer.parseInt(line[3]);
		r.y = Integer.parseInt(line[4]);
		r.slot = 2;
		rows.add(r);
		
		r = new GroupRow(this);
		r.groupId = Integer.parseInt(line[0]);
		r.x = Integer.parseInt(line[5]);
		r.y = Integer.parseInt(line[6]);
		r.slot = 3;
		rows.add(r);
		
		r = new GroupRow(this);
		r.groupId = Integer.parseInt(line[0]);
		r.x = Integer.parseInt(line[7]);
		r.y = Integer.parseInt(line[8]);
		r.slot = 4;
		rows.add(r);
		
		r = new GroupRow(this);
		r.groupId = Integer.parseInt(line[0]);
		r.x = Integer.parseInt(line[9]);
		r.y = Integer.parseInt(line[10]);
		r.slot = 5;
		rows.add(r);
		
		r = new GroupRow(this);
		r.groupId = Integer.parseInt(line[0]);
		r.x = Integer.parseInt(line[11]);
		r.y = Integer.parseInt(line[12]);
		r.slot = 6;
		rows.add(r);
		
		// Stores the record index rather than the column 0 id, so record 3 adds 3 even when its
		// group id is 17.
		groupIds.add(row);
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		loadRow(row, line);
	}
}
