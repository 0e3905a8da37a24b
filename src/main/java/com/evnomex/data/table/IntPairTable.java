/*
 * Holds integer key-value pairs from two-column records; getPair returns the first pair with a
 * matching key, or null.
 */
package com.evnomex.data.table;

import java.util.ArrayList;

public class IntPairTable extends CsvLoader {

	public ArrayList<IntPair> pairs = new ArrayList<IntPair>();
	
	public IntPair getPair(int key)
	{
		for(IntPair p:pairs)
		{
			if(p.key == key)
				return p;
		}
		return null;
	}
	
	@Override
	protected void clear() {
		pairs.clear();

	}

	/**
	 * Ignores every record, so only loadIndexed fills pairs.
	 */
	@Override
	protected void loadRow(int row, String[] line) {
	
	}

	@Override
	protected void loadRowWithIndex(int row, String[] line,
			TextLookup languages) {
		if(row <= 0)
			return;
		
		IntPair pair = new IntPair();

		// A record with fewer than two columns still adds a pair of zeros.
		if(line.length > 1){
			pair.key = Integer.parseInt(line[0].trim());
			pair.value = Integer.parseInt(line[1].trim());
		}
			
		pairs.add(pair);		
	
	}


}
