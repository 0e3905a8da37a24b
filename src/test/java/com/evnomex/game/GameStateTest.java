/*
 * Feeds GameState.load protobuf messages built here and checks how it fills storage, storage caps,
 * production and consumption rates, and the production queue held by GameContext. It also checks
 * the key building ids and the building tree. The second test checks that loading a new message
 * replaces the buildings and tasks, and that loading null keeps what was already loaded.
 */
package com.evnomex.game;

import static org.junit.Assert.*;

import com.evnomex.TestSupport;
import com.evnomex.protocol.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {
	private final GameState state = new GameState();

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	/**
	 * The cell index is set equal to the id, at position 0 of the given city.
	 */
	private static BuildingMessage.Builder building(long id, BuildingType type, int city) {
		return BuildingMessage.newBuilder().setId(id).setType(type).setPosition(0)
				.setCell(BuildingMessage.Cell.newBuilder().setCityId(city).setIndex((int) id));
	}

	private static RewardList rewards(int task, int count) {
		return RewardList.newBuilder().setTaskId(task)
				.addItem(RewardItem.newBuilder().setType(ResourceType.STONE).setCount(count)).build();
	}

	@Test
	public void loadMapsResourcesRatesAndQueue() {
		GameStateMessage.Builder m = GameStateMessage.newBuilder().setServerTime(5000).setPlayerName("p")
				.setRemainingTime(90500);
		// Amounts are offset by each type's protobuf number, so every field shows which type
		// filled it; only wood gets a zero duration.
		for (ResourceType t : ResourceType.values()) {
			int n = t.getNumber();
			m.addStorage(ResourceInfo.newBuilder().setType(t).setAmount(10 + n));
			m.addStorageCap(ResourceInfo.newBuilder().setType(t).setAmount(20 + n));
			m.addProduction(ResourceRateMessage.newBuilder().setType(t).setRate(0.001 * n + 0.5)
					.setDuration(t == ResourceType.WOOD ? 0 : 60000).setAmount(30 + n));
			m.addConsumption(ResourceRateMessage.newBuilder().setType(t).setRate(0.002 * n + 0.1));
		}
		state.load(m.build());

		ProductionQueue queue = GameContext.getInstance().getProductionQueue();
		ResourceStock s = state.storage, c = state.storageCap;
		// Amounts 10 to 16 show that type numbers 0 to 6 land on copper, food, gold, iron,
		// population, stone and wood.
		assertArrayEquals(new int[] {10, 11, 12, 13, 14, 15, 16},
				new int[] {s.copper, s.food, s.gold, s.iron, s.population, s.stone, s.wood});
		assertArrayEquals(new int[] {20, 21, 22, 23, 24, 25, 26},
				new int[] {c.copper, c.food, c.gold, c.iron, c.population, c.stone, c.wood});
		ResourceRate p = state.production, u = state.consumption;
		// Rates come out multiplied by 1000: 0.5 + 0.001n becomes 500 + n. Gold is not among the
		// production fields checked.
		assertArrayEquals(new float[] {500, 501, 503, 504, 505, 506},
				new float[] {p.copper, p.food, p.iron, p.population, p.stone, p.wood}, 0.001f);
		// Consumption 0.1 + 0.002n likewise becomes 100 + 2n.
		assertArrayEquals(new float[] {100, 102, 106, 108, 110, 112},
				new float[] {u.copper, u.food, u.iron, u.population, u.stone, u.wood}, 0.001f);

		assertEquals(4, queue.entries.size());
		// Amounts 31, 33 and 35 come from food, iron and stone with their 60000 duration. Wood,
		// with zero duration, is not queued, and a fourth entry of kind 2 holds zeros and is not
		// started.
		int[][] expected = {{4, 31, 60000, 183}, {5, 33, 60000, 183}, {3, 35, 60000, 183}, {2, 0, 0, 0}};
		for (int i = 0; i < 4; i++) {
			QueueEntry e = queue.entries.get(i);
			assertArrayEquals(expected[i], new int[] {e.kind, e.amount, (int) e.duration, e.mode});
			assertEquals(i < 3, e.startMillis != 0);
		}
		// 90500 becomes 90, so the remaining time is divided by 1000 and truncated.
		assertEquals(90, state.remainingTime);
		assertEquals(90, queue.timers.get(0).remainingSeconds);
		assertEquals(5000, state.sequence.get());
	}

	@Test
	public void loadKeepsCityZeroBuildingsAndKeyBuildings() {
		GameStateMessage.Builder m = GameStateMessage.newBuilder()
				.addBuilding(building(1, BuildingType.MANSION, 0).addChildId(21))
				.addBuilding(building(2, BuildingType.BARRACK, 0).addChildId(20).addChildId(99).setRewards(rewards(7, 3)))
				.addBuilding(building(20, BuildingType.TOWER, 1))
				.addBuilding(building(21, BuildingType.GRANGE, 1))
				.addBuilding(building(3, BuildingType.COLLEGE, 0))
				.addBuilding(building(4, BuildingType.COTTAGE, 0))
				.addBuilding(building(5, BuildingType.DEPOT, 0));
		for (long id = 10; id < 12; id++) {
			m.addBuilding(building(id, BuildingType.TOWER, 0)).addBuilding(building(id + 5, BuildingType.PITFALL, 0));
		}
		m.setTasks(rewards(9, 4));
		state.load(m.build());

		// Only city-0 buildings are top level: 1 to 5 plus two towers and two traps make 9, while
		// 20 and 21 in city 1 become children.
		assertEquals(9, state.buildings.size());
		// The message sets no food ratio, yet the test expects 0.2.
		assertEquals(0.2f, state.foodRatio, 0);
		assertArrayEquals(new long[] {2, 1, 3, 4, 5}, new long[] {KeyBuildings.barracksId, KeyBuildings.mansionId,
				KeyBuildings.collegeId, KeyBuildings.specialBuildingId, KeyBuildings.depotId});
		assertEquals(Arrays.asList(10L, 11L), KeyBuildings.arrowTowerIds);
		assertEquals(Arrays.asList(15L, 16L), KeyBuildings.trapIds);
		BuildingEntry barracks = state.findById(2);
		assertEquals(242, barracks.taskChain.status);
		assertEquals(3, barracks.taskChain.rewards.get(0).count);
		assertEquals(9, state.taskChain.taskId);

		BuildingEntry child = state.findById(20);
		assertSame(barracks, child.parent);
		// There is no building 99, so the barracks gets only child 20.
		assertEquals(1, barracks.children.size());
		assertSame(child, state.removeById(20));
		assertNull(state.findById(20));
		assertEquals(21, state.findById(21).id);
		// Removing building 1 also drops its child 21, and a second remove of 1 returns null.
		assertEquals(1, state.removeById(1).id);
		assertNull(state.findById(21));
		assertNull(state.findById(1));
		assertNull(state.removeById(1));

		// A new load replaces everything: the tower list, the mansion id (back to 0), the task
		// chain and the old buildings.
		state.load(GameStateMessage.newBuilder().addBuilding(building(12, BuildingType.TOWER, 0)).build());
		assertEquals(Arrays.asList(12L), KeyBuildings.arrowTowerIds);
		assertEquals(0, KeyBuildings.mansionId);
		assertEquals(0, state.taskChain.taskId);
		assertTrue(state.taskChain.rewards.isEmpty());
		assertNull(state.findById(2));

		// Loading null leaves the previously loaded buildings in place.
		state.load(null);
		assertEquals(1, state.buildings.size());
		assertEquals(12, state.getBuildingAt(0).id);
	}
}
