/*
 * Runs an ItemTable through loading a headerless CSV, merging pending item messages by name,
 * replacing a record, and saving and rereading. After syncPending, the test expects only names
 * found both in the file and in the pending list to remain. Each kept record keeps its file id and
 * takes value, label and level from the message.
 */
package com.evnomex.game;

import static org.junit.Assert.*;

import com.evnomex.protocol.ItemMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ItemTableTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void loadSelectMergeAndSave() throws Exception {
		File file = dir.newFile("items.csv");
		// There is no header row; the padded " 5 " is read as 5, and bow's last column of 1 makes
		// it the selected record.
		Files.write(file.toPath(), "1,sword,S,n1, 5 ,0\n2,bow,B,n2,6,1\n3,axe,A,n3,7,0\n".getBytes());
		ItemTable table = new ItemTable();
		assertTrue(table.loadFile(file.getPath()));
		assertEquals(3, table.recordCount());
		assertEquals(5, table.findByName("sword").value);
		assertEquals("bow", table.getSelected().name);

		table.loadPending(Arrays.asList(
				ItemMessage.newBuilder().setId(40).setName("axe").setLabel("A2").setValue(9).setLevel(4).build(),
				ItemMessage.newBuilder().setId(41).setName("bow").setLabel("B2").setNote("m").setValue(8).build(),
				ItemMessage.newBuilder().setId(42).setName("club").build()));
		table.syncPending();
		// sword has no pending message and club has no file record, so both are dropped.
		assertEquals(2, table.recordCount());
		assertNull(table.findByName("sword"));
		assertNull(table.findByName("club"));
		ItemRecord axe = table.findByName("axe");
		// axe keeps its file id 3, not the message's 40.
		assertArrayEquals(new int[] {3, 9, 4, 0}, new int[] {axe.id, axe.value, axe.level, axe.selected});
		assertEquals("A2", axe.label);
		// bow keeps the selected flag it had in the file.
		assertEquals(1, table.findByName("bow").selected);

		table.replaceRecord(axe);
		// After replaceRecord, axe is the only record and also the selected one.
		assertEquals(Arrays.asList(axe), table.getRecords());
		assertSame(axe, table.getSelected());

		File saved = new File(dir.getRoot(), "saved.csv");
		table.saveRecords(saved.getPath());
		ItemTable reread = new ItemTable();
		reread.loadFile(saved.getPath());
		ItemRecord back = reread.findByName("axe");
		// After saving and rereading, axe comes back selected with level 0, though its level was 4
		// before saving.
		assertArrayEquals(new int[] {3, 9, 1, 0}, new int[] {back.id, back.value, back.selected, back.level});
		assertEquals("A2", back.label);
	}
}
