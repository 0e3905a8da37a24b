/*
 * Checks DisplayNames' lookups from numeric code to name for buildings, decorations, techs, units,
 * terrain and skill levels, using the shipped string table. Each lookup is called for codes 0 to
 * 16 and the results are joined, so an empty field marks a code that has no name.
 */
package com.evnomex.game;

import static org.junit.Assert.assertEquals;

import com.evnomex.TestSupport;

import java.util.function.IntFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayNamesTest {
	@Test
	public void codesMapToNamesFromTheStringTable() throws Exception {
		TestSupport.reset();
		// Resetting first makes the names come from the shipped string table and not one left by
		// another test.
		assertEquals("Mansion,Lumber Mill,Quarry,Smeltery,Farm,Residence,Depot,Cellar,,College,,,,Barracks,,Arrow Tower,Trap",
				names(DisplayNames::getBuildingKey));
		assertEquals(",Arrowhead,Eight Trigrams,Long Snake,Fish Scale,Wedge,,,,,,,,,,,",
				names(DisplayNames::getDecorationKey));
		assertEquals("Logging,Smelting,Quarrying,Farming,Scouting,Marching,Attack,Defense,City Defense,Equipment,Archery,,,,,,",
				names(DisplayNames::getTechKey));
		assertEquals("Footman,Cavalry,Archer,Chariot,,,,,,,,,,,,,", names(DisplayNames::getUnitKey));
		assertEquals(",,Forest,Stone Mine,Cropland,Iron Mine,Mountain Fort,Main City,Sub City,,,,,,,,",
				names(DisplayNames::getTerrainKey));
		assertEquals("Not Learned,Novice,Skilled,Master,,,,,,,,,,,,,", names(DisplayNames::getSkillLevelKey));
	}

	/** The names of codes 0 to 16, comma-separated. */
	private static String names(IntFunction<String> f) {
		// The range end is exclusive, so this covers 17 codes.
		return IntStream.range(0, 17).mapToObj(f).collect(Collectors.joining(","));
	}
}
