/*
 * Holds one research row read by ResearchTable, whose durationSeconds the table fills in seconds.
 */
package com.evnomex.data.table;

public class ResearchInfo 
{
	/**
	 * The table that created this entry.
	 */
	final ResearchTable owner;
	public int id;//研究编号
	public String name;//名称
	public int cost;
	public int durationSeconds;
	public String description;

	public ResearchInfo(ResearchTable owner) 
	{
		this.owner = owner;
		this.id = 0;
		this.name = null;
		this.cost = 0;
		this.durationSeconds = 0;
		this.description = null;
	}
}
