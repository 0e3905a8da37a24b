/*
 * Exercises the CSV table classes through their load paths: loadFile reads a plain path,
 * loadIndexed also takes the string table, and loadAsset reads through the asset lookup. The
 * helpers write each CSV to a temporary file, assert that the load succeeded and return the table,
 * so lookups can be chained onto them. The tests pin down which tables keep or drop the header
 * row, how a bad row or a missing file affects loaded data, byte-order-mark skipping, and
 * round-tripping of quoted values.
 */
package com.evnomex.data.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnomex.GameConfig;
import com.evnomex.TestSupport;
import com.evnomex.data.AppRegistry;
import com.evnomex.game.BuildingSlot;
import com.evnomex.game.ResourceStock;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * The shipped string table, passed to every loadIndexed call.
	 */
	private StringLookup strings;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		strings = AppRegistry.getInstance().getStringTable(false);
	}

	@Test
	public void tablesLoadTheirRowsAndAnswerLookups() throws IOException {
		DurationRow d = indexed(new DurationTable(), "h\n5,n,1,3,l").getDuration(5);
		assertEquals(10800, d.duration);
		assertEquals(9, indexed(new EffectTable(), "h\n4,9").getEntry(4).value);
		String group = "h\n7,1,2,3,4,5,6,7,8,9,10,11,12";
		GroupTable g = indexed(new GroupTable(), group);
		assertEquals(6, g.findRow(7, 3).y);
		// Loading the same CSV into an already loaded table still gives one row, so a reload
		// replaces rows instead of appending them.
		assertEquals(1, indexed(g, group).size());
		assertEquals(8, indexed(new HeroTable(), "h\n2,1,2,3,4,5,6,7,8").getEntry(2).morale);
		assertEquals(6, indexed(new IndexTable(), "h\n0,6").getIndex(1).value);
		assertEquals(8, indexed(new LevelTable(), "h\n4,n,8").getLevel(4).value);
		// The padded " n " comes back trimmed.
		assertEquals("n", indexed(new NamedTable(), "h\n3, n ").getNamed(3).name);
		assertEquals(5, indexed(new RectTable(), "h\n1,2,3,4,5").getRect(1).height);
		assertEquals(172800, indexed(new ResearchTable(), "h\n1,n,3,2,d").getEntry(1).durationSeconds);
		assertEquals(4, indexed(new ScalarTable(), "h\n9,4").getScalar(1).value);
		assertEquals(4, indexed(new SkillTable(), "h\n9,4").getEntry(1).value);
		assertEquals("b", indexed(new TextTable(), "h\n2,a,b").getText(2).second);
		TimedRow t = indexed(new TimedTable(), "h\n5,n,1,2,l,9").getEntry(5);
		assertEquals(7200 + 9, t.duration + t.cost);
		assertEquals(7200, indexed(new TrainingTable(), "h\n1,n,2,3").getEntry(1).durationSeconds);
		assertEquals(3, indexed(new UnitInfoTable(), "h\nn,1,2,3").getEntry(1).stats.defense);
		assertEquals(6, indexed(new ValueTable(), "h\n0,6").getValue(1).value);
		assertEquals(7, indexed(new BuildingLevelTable(), "h\n3,1,5,7").getEntry(3).extra);
		assertEquals(4, indexed(new IntPairTable(), "h\n3,4").getPair(3).value);
		assertEquals(3, indexed(new LevelInfoTable(), "h\n1,n,2,3").getEntry(1).count);
		assertEquals("d", indexed(new RegionTable(), "h\n1,n,2,d").getEntry(1).description);
		assertEquals(2, indexed(new TerrainTable(), "h\n1,n,2").getEntry(1).value);
		// KeyedTable fills byKey from the text column only under loadFile; the last assert shows
		// loadIndexed leaves it empty.
		assertEquals(3, file(new KeyedTable(), "h\n1,2,k,3,s").getKeyed("k").column3);
		assertEquals("c", ((StringMapRow) file(new StringMapTable(), "h\nk,a,b,c").map.get("k")).third);
		// Under loadFile, IntPairTable answers null for id 3, while loadIndexed fills the same
		// row.
		assertNull(file(new IntPairTable(), "h\n3,4").getPair(3));
		assertTrue(indexed(new KeyedTable(), "h\n1,2,k,3,s").byKey.isEmpty());
	}

	@Test
	public void headerRowIsKeptOrSkippedAsEachTableDoes() throws IOException {
		// StringLookup keeps the header pair under loadFile, but after loadIndexed a data key
		// looks up as the text "null".
		assertEquals("v", file(new StringLookup(), "k,v\na,b").get("k"));
		assertEquals("null", indexed(new StringLookup(), "k,v\na,b").get("a"));
		// ItemPairTable keeps the header row as item 0 on both paths, while StringPairTable keeps
		// it only under loadFile.
		assertEquals("k", file(new ItemPairTable(), "k,v\na,b").getItem(0).key);
		assertEquals("k", indexed(new ItemPairTable(), "k,v\na,b").getItem(0).key);
		assertEquals("k", file(new StringPairTable(), "k,v\na,b").getItem(0).key);
		assertEquals("a", indexed(new StringPairTable(), "k,v\na,b").getItem(0).key);
	}

	@Test
	public void keywordsMatchNamesAndRemovedOnesAreTakenOnce() throws IOException {
		// Semicolon lists name buildings: Farm resolves to 4, Mansion to 0 and Nothing is dropped,
		// while Gate in the allowed column gives 14.
		BuildingSlotTable slots = indexed(new BuildingSlotTable(),
				"h\n1,Farm;Mansion;Nothing,Gate,y,N,1;5;1;5,2;3;4;6\n2,Farm,,,,1;1;1;1,1;1;1;1");
		BuildingSlot s = (BuildingSlot) slots.entries.get(1);
		assertEquals(Arrays.asList(4, 0), s.requiredTypes);
		assertEquals(Arrays.asList(14), s.allowedTypes);
		// "y" sets stackable and "N" leaves repeatable false; the two semicolon lists give range
		// count 5, cost max 3 and upkeep max 6.
		assertEquals("true false 5 3 6", s.stackable + " " + s.repeatable + " " + s.range.count + " " + s.cost.max + " " + s.upkeep.max);
		assertEquals(Arrays.asList(4), ((BuildingSlot) slots.entries.get(2)).requiredTypes);

		// Rows are matched by building name. Farm lands on code 4 with value 5, Gate's row gives
		// nothing at 14, and after a reload code 0 still holds Mansion's value 2, not Old
		// Mansion's 3.
		String city = "h\nMansion,d,1,g,2\nOld Mansion,d,1,g,3\nGate,d,1,g,4\nFarm,d,2,g,5";
		CityBuildingTable c = indexed(new CityBuildingTable(), city);
		assertEquals(5, c.getEntry(4).value);
		assertNull(c.getEntry(14));
		assertEquals(2, indexed(c, city).getEntry(0).value);

		FormationTable f = indexed(new FormationTable(), "h\n1,Wedge,2,3,4,d\n2,Wedge,5,6,7,e");
		// The two Wedge rows go to different codes: code 5 gets the first row's hp 2 and code 0
		// gets the second row's hp 5.
		assertEquals(2, f.getEntry(5).hp);
		assertEquals(5, f.getEntry(0).hp);

		UnitTable u = indexed(new UnitTable(), "h\nArcher,1,1,1,1,1,1,7\nHeavy Cavalry,1,1,1,1,1,1,9\nArcher,1,1,1,1,1,1,8");
		// Archer rows fill codes 2 and 0 in file order, and Heavy Cavalry takes code 1.
		assertEquals("7 9 8", u.getUnit(2).column7 + " " + u.getUnit(1).column7 + " " + u.getUnit(0).column7);
		String stats = "h\nChariot,1,1,1,1,1,1,1, x \nChariot,1,1,1,1,1,1,1,y";
		UnitStatsTable us = indexed(new UnitStatsTable(), stats);
		assertEquals("x y", us.getUnitStats(3).column8 + " " + us.getUnitStats(0).column8);
		// loadFile leaves these name-keyed entries unset, so code 3 answers null.
		assertNull(file(new UnitStatsTable(), stats).getUnitStats(3));
		// a row without the ninth column loads as an empty entry
		assertEquals(0, indexed(new UnitStatsTable(), "h\nChariot,1,1,1,1,1,1,1").getUnitStats(0).column1);
	}

	@Test
	public void resourceColumnsFollowTheHeader() throws IOException {
		// Columns are found by header title, so file order does not matter. Level supplies the
		// key, and the absent Wood column stays 0.
		ResourceTable r = indexed(new ResourceTable(), "Time,Gold cost,Level,Iron\n30,7,2,4\n1,1,3,1");
		ResourceStock s = r.getEntry(2);
		assertEquals("30 7 4 0", s.time + " " + s.gold + " " + s.iron + " " + s.wood);
		// A second load with a different header maps the columns again, so Iron is now read from
		// the first column.
		assertEquals(5, indexed(r, "Iron,Level\n5,2").getEntry(2).iron);
	}

	@Test
	public void missingFileKeepsDataAndABadRowEndsTheLoadWithFalse() throws IOException {
		EffectTable e = file(new EffectTable(), "h\n4,9");
		// A missing file returns false and leaves the rows from the earlier load in place.
		assertFalse(e.loadFile(tmp.getRoot() + "/none.csv"));
		assertEquals(9, e.getEntry(4).value);
		GameConfig.useAbsolutePath = true;
		// A bad row stops the load with false: row 1 before it stays, row 4 from the earlier load
		// is gone and row 5 after it is never read.
		assertFalse(e.loadAsset(write("h\n1,2\nx,3\n5,6")));
		assertEquals(2, e.getEntry(1).value);
		assertNull(e.getEntry(4));
		assertNull(e.getEntry(5));
		assertFalse(e.loadIndexed(write("h\nx,3"), strings));
	}

	@Test
	public void assetLoadsSkipAByteOrderMarkAndSavedCsvReadsBack() throws IOException {
		GameConfig.useAbsolutePath = true;
		StringLookup s = new StringLookup();
		// The leading byte-order mark is skipped, so the first key is plain "a".
		assertTrue(s.loadAsset(write("\uFEFFa,b")));
		assertEquals("b", s.get("a"));
		// A bare name with the quiet variant reads the shipped asset, replacing the temporary
		// data.
		assertTrue(s.loadAssetQuiet("strings.csv"));
		assertEquals("Gate", s.get("gate"));
		String f = tmp.getRoot() + "/saved.csv";
		StringPairTable p = new StringPairTable();
		// A value holding a comma and quotes is written so that it reads back unchanged.
		assertTrue(p.saveCsv(f, new String[][] {{"k", "v"}, {"a", "b,\"c\""}}));
		assertTrue(p.loadFile(f));
		// loadFile keeps the header, so the data row is at index 1.
		assertEquals("b,\"c\"", p.getItem(1).value);
	}

	private String write(String csv) throws IOException {
		File f = tmp.newFile();
		Files.writeString(f.toPath(), csv);
		return f.getPath();
	}

	private <T extends CsvLoader> T file(T table, String csv) throws IOException {
		assertTrue(table.loadFile(write(csv)));
		return table;
	}

	private <T extends CsvLoader> T indexed(T table, String csv) throws IOException {
		// The flag is switched on so the temporary file's path is used as given, then off again so
		// later calls see the default.
		GameConfig.useAbsolutePath = true;
		assertTrue(table.loadIndexed(write(csv), strings));
		GameConfig.useAbsolutePath = false;
		return table;
	}
}
