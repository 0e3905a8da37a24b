package com.evnomex.data.table;

/**
 * The four string columns of one StringMapTable record; each is empty until filled.
 */
public class StringMapRow
{
	public String key = "";
	public String first = "";
	public String second = "";
	public String third = "";
}
