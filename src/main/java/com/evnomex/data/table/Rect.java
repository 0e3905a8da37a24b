package com.evnomex.data.table;

/**
 * Position and size of a rectangle, read from one RectTable record.
 */
public class Rect {
	
	public int x;
	public int y;
	public int width;
	public int height;

	final RectTable owner;

	public Rect(RectTable owner){
		this.owner = owner;
	};
}
