/*
 * Loads per-level resource amounts into ResourceStock entries keyed by level. The header row
 * decides what each column means. Each header cell is matched against a fresh set of keyword
 * pairs, and the matched pair is appended to the keyword list, so pair i describes column i. Each
 * later row is read cell by cell: the level column gives the map key, and applyValue routes the
 * other cells into the stock's fields.
 */
package com.evnomex.data.table;

import com.evnomex.game.ResourceStock;
import common.util.IntHashMap;
import java.util.ArrayList;

public class ResourceTable extends CsvLoader {

	public IntHashMap entries;
	/**
	 * Pairs in header-column order, where index i belongs to column i.
	 */
	private ArrayList keywords;

	public ResourceTable() {
		entries = new IntHashMap();
		keywords = new ArrayList();
	}

	private void addKeywords(TextLookup textLookup,
			ArrayList nameCode) {
		if (textLookup == null || nameCode == null)
			return;
		nameCode.add(new NameCode(textLookup.get("iron"), 2));
		nameCode.add(new NameCode(textLookup.get("copper"), 6));
		nameCode.add(new NameCode(textLookup.get("wood"), 3));
		nameCode.add(new NameCode(textLookup.get("stone"), 4));
		nameCode.add(new NameCode(textLookup.get("grain"), 5));
		nameCode.add(new NameCode(textLookup.get("population"), 8));
		nameCode.add(new NameCode(textLookup.get("gold"), 7));
		nameCode.add(new NameCode(textLookup.get("level"), 1));
		nameCode.add(new NameCode(textLookup.get("time"), 13));
	}

	/**
	 * Parses value as an int into the field chosen by the code; codes without a case here, such as
	 * 1, are ignored.
	 */
	private void applyValue(ResourceStock stock, String value, NameCode nameCode) {
		if (nameCode.code == 6)
			stock.copper = Integer.parseInt(value);
		else if (nameCode.code == 3)
			stock.wood = Integer.parseInt(value);
		else if (nameCode.code == 4)
			stock.stone = Integer.parseInt(value);
		else if (nameCode.code == 5)
			stock.grain = Integer.parseInt(value);
		else if (nameCode.code == 8)
			stock.population = Integer.parseInt(value);
		else if (nameCode.code == 7)
			stock.gold = Integer.parseInt(value);
		else if (nameCode.code == 2)
			stock.iron = Integer.parseInt(value);
		else if (nameCode.code == 13)
			stock.time = Integer.parseInt(value);
	}

	/**
	 * Moves the first pair whose keyword occurs in source from the candidate list into keywords,
	 * so each keyword claims one header cell. A header cell that matches nothing adds no pair, so
	 * every header cell must match for later indexes to line up with their columns.
	 */
	private void moveKeyword(ArrayList nameCode, String source) {
		if ((source == null) || (nameCode == null))
			return;
		for (int i = 0; i < nameCode.size(); i++) {
			NameCode nc = (NameCode) nameCode.get(i);
			if (source.contains(nc.keyword)) {
				this.keywords.add(nc);
				nameCode.remove(i);
				break;
			}
		}
	}

	public ResourceStock getEntry(int levelId) {
		return (ResourceStock) this.entries.get(levelId);
	}

	@Override
	protected void clear() {
		this.entries.clear();
		this.keywords.clear();
	}

	@Override
	protected void loadRow(int line, String[] fields) {
	}

	@Override
	protected void loadRowWithIndex(int line, String[] fields,
			TextLookup textLookup) 
	{
		// the header row fixes the column order for the following rows
		if (line == 0 && fields != null) 
		{
			ArrayList nameCodes = new ArrayList();
			this.addKeywords(textLookup, nameCodes);
			for (int i = 0; i < fields.length; i++)
			{
				this.moveKeyword(nameCodes, fields[i]);
			}
		} 
		else if(fields != null)
		{
			ResourceStock stock = new ResourceStock();
			int levelId = 0;
			for (int i = 0; i < fields.length; i++)
			{
				// Expects at least as many header pairs as there are cells in this row; a row with
				// more cells throws an index exception.
				NameCode nc = (NameCode) this.keywords.get(i);
				String s = fields[i];

				// Code 1 marks the level column, whose value becomes the map key. A row with level
				// 3 and wood 100 is stored under 3 with wood set to 100.
				if (nc.code == 1)
				{
					levelId = Integer.parseInt(s.trim());
				}
				else if (nc != null)
				{
					this.applyValue(stock, s.trim(), nc);
				}
			}
			// A row without a level column is stored under 0.
			entries.put(levelId, stock);
		}
	}
}
