/*
 * Keeps a list of item records loaded from a CSV file and a second list built from server
 * messages, and reconciles the two by item name. loadRow fills records from disk, and loadPending
 * fills pendingRecords from ItemMessage objects. syncPending then copies pending values onto
 * matching records and drops records with no pending match. A selected flag of 1 marks the chosen
 * record, and saveRecords writes records back in the six-column layout that loadRow reads.
 */
package com.evnomex.game;

import com.evnomex.data.table.CsvLoader;
import com.evnomex.data.table.TextLookup;
import com.evnomex.protocol.ItemMessage;

import java.util.ArrayList;
import java.util.List;

public class ItemTable extends CsvLoader {

    /**
     * Both lists are raw ArrayLists of ItemRecord, so every read casts each element.
     */
    public ArrayList records = new ArrayList();
    public ArrayList pendingRecords = new ArrayList();
	
	/**
	 * Returns the first record whose name equals the argument, or null.
	 */
	public ItemRecord findByName(String name) {
		ItemRecord result = null;
		for (int i = 0; i < records.size(); ++i) {
			ItemRecord record = (ItemRecord)records.get(i);
			if (record.name.equals(name)) {
				result = record;
				break;
			}
		}
		return result;
	}

	@Override
	protected void loadRowWithIndex(int index, String[] row, TextLookup tt) {
	}

	@Override
	protected void loadRow(int index, String[] row) {
		// A row needs six columns: shorter rows are skipped, and non-numbers in columns 0, 4
		// or 5 throw NumberFormatException. The column order matches saveRecords.
		if (row.length > 5) {
			ItemRecord record = new ItemRecord();
			record.id = Integer.parseInt(row[0].trim());
			record.name = row[1];
			record.label = row[2];
			record.note = row[3];
			record.value = Integer.parseInt(row[4].trim());
			record.selected = Integer.parseInt(row[5].trim());
			records.add(record);
		}
	}

	/**
	 * Empties only records; pendingRecords is left as it is.
	 */
	@Override
	protected void clear() {
		records.clear();
	}
	
	/**
	 * Ends with records holding only the given record, with its selected flag set to 1, because
	 * clear() runs after the loop.
	 */
	public void replaceRecord(ItemRecord record) {
		for (int idx = 0; idx < records.size(); ++idx) {
			ItemRecord rc = (ItemRecord)records.get(idx);
			if (record.id == rc.id) {
				rc.selected = 1;
				records.remove(idx);
				idx--;
			}
			else {
				rc.selected = 0;
			}
		}
		record.selected = 1;
		clear();
		records.add(record);
	}
	
	/**
	 * Replaces pendingRecords wholesale. The list must hold ItemMessage objects, or the cast
	 * throws ClassCastException.
	 */
	public void loadPending(List messages) {
		pendingRecords.clear();
		for (int idx = 0; idx < messages.size(); idx++) {
			ItemRecord record = new ItemRecord();
			ItemMessage message = (ItemMessage)messages.get(idx);
			record.id = message.getId();
			record.name = message.getName();
			record.label = message.getLabel();
			record.note = message.getNote();
			record.value = message.getValue();
			record.state = message.getState();
			record.level = message.getLevel();
			record.tag = message.getTag();
			record.rank = message.getRank();
			pendingRecords.add(record);
		}
	}

	public ArrayList getRecords() {
		return records;
	}
	
	public int recordCount() {
		return records.size();
	}
	
	public ArrayList getPendingRecords() {
		return pendingRecords;
	}
	
	public int pendingCount() {
		return pendingRecords.size();
	}
	
	public ItemRecord findPendingByName(String name) {
		ItemRecord result = null;
		for (int i = 0; i < pendingRecords.size(); ++i) {
			ItemRecord record = (ItemRecord)pendingRecords.get(i);
			if (record.name.equals(name)) {
				result = record;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Matching records keep their id and selected flag. Name, label, note, value, state, level,
	 * tag and rank all come from the pending record of the same name.
	 */
	public void syncPending() {
		for (int idx = 0; idx < records.size(); ++idx) {
			ItemRecord record = (ItemRecord)records.get(idx);
			String name = record.name;
			ItemRecord pending = findPendingByName(name);
			if (pending != null) {
				record.name = pending.name;
				record.label = pending.label;
				record.note = pending.note;
				record.value = pending.value;
				record.state = pending.state;
				record.level = pending.level;
				record.tag = pending.tag;
				record.rank = pending.rank;
			}
			else {
				removeByName(name);
				// removeByName shifted later records down, so stepping back makes the next pass
				// read the record that moved into this slot.
				idx--;
			}
		}
	}
	
	public void removeByName(String name) {
		for (int idx = 0; idx < records.size(); ++idx) {
			ItemRecord record = (ItemRecord)records.get(idx);
			if (record.name.equals(name)) {
				records.remove(idx);
				// Removes every record with that name. Stepping the index back after each removal
				// keeps adjacent duplicates from being skipped.
				idx--;
			}
		}
	}
	
	/**
	 * Returns the first record with selected equal to 1, or null if none is selected.
	 */
	public ItemRecord getSelected() {
		ItemRecord result = null;
		for (int idx = 0; idx < records.size(); ++idx) {
			ItemRecord record = (ItemRecord)records.get(idx);
			if (1 == record.selected) {
				result = record;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Writes only id, name, label, note, value and selected, then passes the rows to saveCsv.
	 * State, level, tag and rank are not saved.
	 */
	public void saveRecords(String path) {
		String[][] values = new String[records.size()][];
		
		for (int idx = 0; idx < records.size(); ++idx) {
			ItemRecord record = (ItemRecord)records.get(idx);
			values[idx] = new String[6];
			values[idx][0] = String.valueOf(record.id);
			values[idx][1] = record.name;
			values[idx][2] = record.label;
			values[idx][3] = record.note;
			values[idx][4] = String.valueOf(record.value);
			values[idx][5] = String.valueOf(record.selected);
		}
		
		saveCsv(path, values);
	}
}
