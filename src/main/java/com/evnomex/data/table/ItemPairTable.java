/*
 * Keeps trimmed string pairs from the first two columns in file order; getItem looks them up by
 * list position.
 */
package com.evnomex.data.table;

import java.util.ArrayList;

public class ItemPairTable extends CsvLoader {

	public ArrayList<ItemPair> items = new ArrayList<ItemPair>();
	
	public ItemPair getItem(int id)
	{
		return items.get(id);
	}
	
	@Override
	protected void clear() {
		items.clear();

	}

	@Override
	protected void loadRow(int row, String[] line) {
		// Only negative rows are skipped, so record 0 is stored too and getItem(0) returns it.
		if(row < 0)
			return;
		
		ItemPair item = new ItemPair();

		// A record with fewer than two columns still adds an ItemPair whose fields are not set
		// here.
		if(line.length > 1){
			item.key = line[0].trim();
			item.value = line[1].trim();
		}
			
		items.add(item);		

	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		if(row < 0)
			return;
		
		ItemPair item = new ItemPair();

		if(line.length > 1){
			item.key = line[0].trim();
			item.value = line[1].trim();
		}
			
		items.add(item);		
	}


}
