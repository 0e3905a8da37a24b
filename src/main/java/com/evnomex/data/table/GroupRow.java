package com.evnomex.data.table;

/**
 * Holds the x and y of one slot in a group; GroupTable fills slots 1 to 6.
 */
public class GroupRow {
	final GroupTable owner;
	public int groupId;
	public int slot;
	public int x;
	public int y;

	public GroupRow(GroupTable owner){
		this.owner = owner;
		groupId = 0;
	};
	
	
}
