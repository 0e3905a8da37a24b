/*
 * Holds trimmed string pairs from the first two columns in file order; getItem looks them up by
 * list position.
 */
package com.evnomex.data.table;

import java.util.ArrayList;

public class StringPairTable extends CsvLoader {

	public ArrayList<StringPair> items = new ArrayList<StringPair>();
	
	public StringPair getItem(int id)
	{
		return items.get(id);
	}
	
	@Override
	protected void clear() {
		items.clear();

	}

	@Override
	protected void loadRow(int row, String[] line) {
		// This path keeps record 0, while loadRowWithIndex skips it, so getItem(0) returns
		// different records after loadAsset and after loadIndexed.
		if(row < 0)
			return;
		
		StringPair item = new StringPair();

		if(line.length > 1){
			item.key = line[0].trim();
			item.value = line[1].trim();
		}
			
		items.add(item);		

	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		
		if(row <= 0)
			return;
		
		StringPair item = new StringPair();

		if(line.length > 1){
			item.key = line[0].trim();
			item.value = line[1].trim();
		}
			
		items.add(item);		

	}


}
