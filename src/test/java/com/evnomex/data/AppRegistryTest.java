/*
 * Checks that the application-wide registry loads the shipped string and building tables and
 * returns each cached table until a reload is asked for. It also checks how building cost lists
 * are parsed, and that files downloaded under the storage root's gmres folder replace the shipped
 * ones. Every test starts from TestSupport.reset, so the singleton and the config flags begin
 * fresh.
 */
package com.evnomex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.evnomex.GameConfig;
import com.evnomex.TestSupport;
import com.evnomex.data.table.BuildingInfo;
import com.evnomex.data.table.BuildingTable;
import com.evnomex.data.table.StringLookup;
import com.evnomex.game.ItemCost;
import com.evnomex.game.StoragePath;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRegistryTest {
	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	@Test
	public void loadsTheShippedTablesOnceAndAgainOnReload() {
		AppRegistry r = AppRegistry.getInstance();
		// The boolean selects a reload: false returns the cached table and true builds a new
		// instance, as the next two asserts show.
		StringLookup s = r.getStringTable(false);
		assertEquals("Gate", s.get("gate"));
		assertSame(s, r.getStringTable(false));
		assertNotSame(s, r.getStringTable(true));
		BuildingTable b = r.getBuildingTable(false);
		assertEquals("Quarry", b.get(2).name);
		assertSame(b.get(3), b.findByName("Farm"));
		BuildingInfo m = b.getEntry(1);
		// Joining the four fields into one string lets a single assert cover the whole shipped
		// row.
		assertEquals("4 4 0 0.2", m.sizeX + " " + m.sizeY + " " + m.offsetY + " " + m.foodRatio);
		assertEquals(1, b.getEntry(2).requiredBuildingId);
	}

	@Test
	public void costListSplitsAtFullWidthMarksAndTakesUnitsFromTheLevelTable() {
		BuildingInfo m = AppRegistry.getInstance().getBuildingTable(false).getEntry(1);
		assertEquals(3, m.upgradeCosts.size());
		// The cost helper renders name, level id, count, unit, per-level amount and extra; index 1
		// of this entry's list is its stone cost.
		assertEquals("stone 2 200 1 100 10", cost(m.upgradeCosts.get(1)));
		assertEquals("time 3 30 60 5 0", cost(m.upgradeCosts.get(2)));
		// toUnit turns a unit code from the level table into a multiplier: code 2 gives 3600, code
		// 3 gives 86400 and code 0 gives 1.
		assertEquals(3600, GameUtil.toUnit(2));
		assertEquals(86400, GameUtil.toUnit(3));
		assertEquals(1, GameUtil.toUnit(0));
	}

	@Test
	public void downloadedFilesComeFromGmresAndAFailedLoadIsRetried() throws Exception {
		// With absolute paths on, the registry reads the gmres copy of strings.csv, so "gate" maps
		// to "Tor" instead of the shipped "Gate".
		GameConfig.useAbsolutePath = true;
		Path dir = Files.createDirectories(new File(StoragePath.getRoot() + "gmres").toPath());
		Files.writeString(dir.resolve("strings.csv"), "gate,Tor\n");
		AppRegistry r = AppRegistry.getInstance();
		assertEquals("Tor", r.getStringTable(false).get("gate"));
		// There is no buildinglevel.csv yet, so the getter returns null instead of throwing.
		assertNull(r.getBuildingLevelTable(false));
		Path f = dir.resolve("buildinglevel.csv");
		Files.writeString(f, "h\n7,x,1,1\n");
		// The "x" in a numeric column makes the load fail, so null comes back again. The failed
		// table is not cached, so the next call reads the corrected file.
		assertNull(r.getBuildingLevelTable(false));
		Files.writeString(f, "h\n7,2,1,1\n");
		assertEquals(2, r.getBuildingLevelTable(false).getEntry(7).unitType);
	}

	private static String cost(Object o) {
		ItemCost c = (ItemCost) o;
		return c.name + " " + c.levelId + " " + c.count + " " + c.unit + " " + c.perLevel + " " + c.extra;
	}
}
