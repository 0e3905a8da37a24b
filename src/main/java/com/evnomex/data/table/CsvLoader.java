/*
 * Reads CSV data one record at a time and hands each record, with its zero-based index, to a
 * subclass hook. Each load method calls clear() before parsing and then passes records in file
 * order to loadRow or loadRowWithIndex. loadFile first checks that the file exists. Subclasses own
 * their storage and decide which records to skip, such as a header at index 0. The asset loads
 * skip a leading UTF-8 byte order mark, and saveCsv writes a 2D array back out. Every method
 * reports success as a boolean rather than throwing.
 */
package com.evnomex.data.table;

import android.util.Log;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import c.d_2;

import com.evnomex.GameConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

abstract public class CsvLoader {
	/**
	 * Row numbers count parsed records, so row 0 is the first record after any byte order mark.
	 * GameConfig.useAbsolutePath switches from the Internal location to the Absolute one. Any
	 * exception, including one thrown inside loadRow, ends the load with false, and rows already
	 * handed over are not cleared again.
	 */
	public boolean loadAsset(String file){
		this.clear();
		
		c.c.c_2 location = c.c.c_2.Internal;
		if(GameConfig.useAbsolutePath)
			location = c.c.c_2.Absolute;
		
		c.c.a_2 handle = d_2.e.a(file, location);
		try {
			InputStream stream = handle
					.a();
			
			// skip a UTF-8 byte order mark, otherwise rewind
			byte[] tag = new byte[3];
			// When the first three bytes are EF BB BF they stay consumed; otherwise reset()
			// rewinds the stream so those bytes reach the parser as data.
			stream.read(tag, 0, 3);
			if (tag[0] != (byte) 0xef || tag[1] != (byte) 0xbb || tag[2] != (byte) 0xbf) {
				stream.reset();
			}
			
			InputStreamReader is = new InputStreamReader(stream, "utf-8");
		    CSVReader csv = new CSVReader(is);
		    
		    String[] line = null;			
			int row = 0;
			
			while ((line = csv.readNext()) != null) {
				loadRow(row, line);
				row++;
		    }
		    is.close();
			return true;
		} 
		catch(Exception ex){
			Log.e("guhu", "csv load fail 1 ......");
			return false;
		}
	}
	
	/**
	 * Same parsing as loadAsset, but it always uses the Internal location and ignores
	 * GameConfig.useAbsolutePath.
	 */
	public boolean loadAssetQuiet(String file){
		this.clear();
		
		c.c.c_2 location = c.c.c_2.Internal;
		
		c.c.a_2 handle = d_2.e.a(file, location);
		try {
			InputStream stream = handle
					.a();
			
			byte[] tag = new byte[3];
			stream.read(tag, 0, 3);
			if (tag[0] != (byte) 0xef || tag[1] != (byte) 0xbb || tag[2] != (byte) 0xbf) {
				stream.reset();
			}
			
			InputStreamReader is = new InputStreamReader(stream, "utf-8");
		    CSVReader csv = new CSVReader(is);
		    
		    String[] line = null;			
			int row = 0;
			
			while ((line = csv.readNext()) != null) {
				loadRow(row, line);
				row++;
		    }
		    is.close();
			return true;
		} 
		catch(Exception ex){
			Log.e("guhu", "csv load fail ......");
			return false;
		}
	}
	
	/**
	 * Receives every record in order, including record 0; each implementation chooses whether to
	 * treat it as a header.
	 */
	protected abstract void loadRow(int row, String[] line);
	/**
	 * Used only by loadIndexed, which passes through the lookup it was given; that lookup may be
	 * null.
	 */
	protected abstract void loadRowWithIndex(int row, String[] line, TextLookup languages);
	
	/**
	 * A missing file returns false before clear(), so earlier data survives; a file that can't be
	 * read returns false too, keeping the rows read before the error.
	 */
	public boolean loadFile(String file){
		File f = new File(file);
		if (!f.exists()) {
			return false;
		}

		this.clear();
		CSVReader csv;
		try {
			csv = new CSVReader(new FileReader(file));

			int row = 0;
			String[] line = null;
			try {
				while ((line = csv.readNext()) != null) {
					loadRow(row, line);
					row++;
				}
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			} finally {
				csv.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}	

	/**
	 * Mirrors loadAsset but sends every record to loadRowWithIndex with the same lookup, so
	 * subclasses can resolve text while parsing.
	 */
	public boolean loadIndexed(String file, TextLookup lookup){
		this.clear();
		
		c.c.c_2 location = c.c.c_2.Internal;
		if(GameConfig.useAbsolutePath)
			location = c.c.c_2.Absolute;
		
		c.c.a_2 handle = d_2.e.a(file, location);
		try {
			InputStream stream = handle
					.a();
			
			byte[] tag = new byte[3];
			stream.read(tag, 0, 3);
			if (tag[0] != (byte) 0xef
					|| tag[1] != (byte) 0xbb
					|| tag[2] != (byte) 0xbf) {
				stream.reset();
			}
			
			InputStreamReader is = new InputStreamReader(stream, "utf-8");
		    CSVReader csv = new CSVReader(is);
		    
		    String[] line = null;			
			int row = 0;
			
			while ((line = csv.readNext()) != null) {
				loadRowWithIndex(row, line, lookup);
				row++;
		    }
		    is.close();
			return true;
		} 
		catch(Exception ex){
			Log.e("guhu", "csv load fail 2 ......");
			return false;
		}
			
	}	
	
	/**
	 * Each inner array becomes one CSV record; the result is false when the file can't be written.
	 */
	public boolean saveCsv(String filePath, String[][] data)
	{
		try {
			BufferedWriter  fw = new BufferedWriter(new FileWriter(filePath));
			CSVWriter cw = new CSVWriter(fw);
			for(int row = 0; row < data.length; row++)
			{
				cw.writeNext(data[row]);
			}
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		 
		return true;
	}
	
	/**
	 * Each subclass empties its own storage here; the load methods call it before the first record
	 * arrives.
	 */
	protected abstract void clear();
	
}
