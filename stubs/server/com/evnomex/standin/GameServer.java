// Stand-in for the game server (settings game_server_ip / game_server_port), the TCP server that
// com.evnomex.net.RequestSender sends GameContext.syncState's request to.
package com.evnomex.standin;

import com.evnomex.protocol.BuildingMessage;
import com.evnomex.protocol.BuildingState;
import com.evnomex.protocol.BuildingType;
import com.evnomex.protocol.GameStateMessage;
import com.evnomex.protocol.KingdomLevel;
import com.evnomex.protocol.MapSize;
import com.evnomex.protocol.ResearchState;
import com.evnomex.protocol.ResourceInfo;
import com.evnomex.protocol.ResourceRateMessage;
import com.evnomex.protocol.ResourceType;
import com.evnomex.protocol.RewardItem;
import com.evnomex.protocol.RewardList;
import com.evnomex.protocol.Stage;
import com.evnomex.protocol.SyncRequest;
import com.evnomex.protocol.SyncResult;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Listens on loopback with a thread per connection. Frames both ways: int32 length of the protobuf
 * bytes, int32 tag, the protobuf bytes. A tag-82 SyncRequest gets a tag-82 SyncResult holding the
 * sections the request asks for, taken from one small city: its resources grow by their rates
 * from the moment the server started, up to the capacity, and its research counts down.
 */
public class GameServer {
	static final int TAG_SYNC = 82;

	static final ResourceType[] TYPES = {ResourceType.COPPER, ResourceType.FOOD, ResourceType.GOLD,
			ResourceType.IRON, ResourceType.POPULATION, ResourceType.STONE, ResourceType.WOOD};
	// per type, in the order of TYPES
	static final int[] START = {1000, 800, 50, 300, 120, 400, 600};
	static final int[] CAPACITY = {10000, 10000, 100000, 10000, 500, 10000, 10000};
	// amount per millisecond
	static final double[] PRODUCTION = {0.004, 0.012, 0, 0.005, 0.0005, 0.008, 0.01};
	static final double[] CONSUMPTION = {0, 0.002, 0, 0, 0, 0, 0};
	// one production cycle of food, iron, stone and wood, in milliseconds
	static final long CYCLE = 60000;
	static final long RESEARCH_TIME = 90 * 60 * 1000;

	private static ServerSocket server;
	private static long startMillis;

	public static synchronized void start(int port) throws IOException {
		if (server != null) {
			return;
		}
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		startMillis = System.currentTimeMillis();
		Thread acceptor = new Thread(GameServer::accept, "GameServer");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	private static void accept() {
		while (true) {
			try {
				Socket socket = server.accept();
				Thread connection = new Thread(() -> serve(socket), "GameServer connection");
				connection.setDaemon(true);
				connection.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private static void serve(Socket socket) {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
			while (true) {
				int length = in.readInt();
				int tag = in.readInt();
				byte[] body = new byte[length];
				in.readFully(body);
				if (tag == TAG_SYNC) {
					byte[] reply = sync(SyncRequest.parseFrom(body)).toByteArray();
					out.writeInt(reply.length);
					out.writeInt(TAG_SYNC);
					out.write(reply);
					out.flush();
				}
			}
		} catch (IOException e) {
			// the client closed the connection
		}
	}

	static SyncResult sync(SyncRequest request) {
		long now = System.currentTimeMillis();
		long elapsed = now - startMillis;
		long researchLeft = Math.max(0, RESEARCH_TIME - elapsed);

		GameStateMessage.Builder state = GameStateMessage.newBuilder()
				.setMapSize(MapSize.newBuilder().setWidth(32).setHeight(32))
				.setGameLevel(3)
				.setGameTime(elapsed)
				.setKingdomLevel(KingdomLevel.KINGDOM_LEVEL_1)
				.setServerTime(now)
				.setPlayerName("Player 1")
				.setStage(Stage.STAGE_1)
				.setResearch(researchLeft > 0 ? ResearchState.RESEARCH_RUNNING : ResearchState.RESEARCH_IDLE)
				.setRemainingTime(researchLeft)
				.setPaused(false);
		for (int i = 0; i < TYPES.length; i++) {
			if (request.getWithResources()) {
				long amount = START[i] + (long) ((PRODUCTION[i] - CONSUMPTION[i]) * elapsed);
				state.addStorage(resource(TYPES[i], (int) Math.min(CAPACITY[i], amount)));
			}
			if (request.getWithCapacity()) {
				state.addStorageCap(resource(TYPES[i], CAPACITY[i]));
			}
			if (request.getWithRates() && PRODUCTION[i] > 0) {
				boolean cycled = TYPES[i] != ResourceType.COPPER && TYPES[i] != ResourceType.POPULATION;
				state.addProduction(ResourceRateMessage.newBuilder().setType(TYPES[i]).setRate(PRODUCTION[i])
						.setDuration(cycled ? CYCLE : 0).setAmount(cycled ? (int) (PRODUCTION[i] * CYCLE) : 0));
			}
			if (request.getWithRates() && CONSUMPTION[i] > 0) {
				state.addConsumption(ResourceRateMessage.newBuilder().setType(TYPES[i]).setRate(CONSUMPTION[i]));
			}
		}
		if (request.getWithBuildings()) {
			state.addBuilding(building(1, BuildingType.MANSION, 0, BuildingState.BUILDING_IDLE));
			state.addBuilding(building(2, BuildingType.BARRACK, 1, BuildingState.BUILDING_IDLE)
					.addChildId(3)
					.setRewards(RewardList.newBuilder().setTaskId(12)
							.addItem(reward(ResourceType.FOOD, 200))
							.addItem(reward(ResourceType.COPPER, 100))));
			state.addBuilding(building(3, BuildingType.TOWER, 2, BuildingState.BUILDING_UPGRADING));
		}
		if (request.getWithTasks()) {
			state.setTasks(RewardList.newBuilder().setTaskId(1)
					.addItem(reward(ResourceType.GOLD, 10))
					.addItem(reward(ResourceType.WOOD, 300)));
		}
		return SyncResult.newBuilder().setErrorCode(0).setState(state).build();
	}

	private static ResourceInfo resource(ResourceType type, int amount) {
		return ResourceInfo.newBuilder().setType(type).setAmount(amount).build();
	}

	private static RewardItem reward(ResourceType type, int count) {
		return RewardItem.newBuilder().setType(type).setCount(count).build();
	}

	/** A building of the main city (city id 0) whose cell index and table position are both position. */
	private static BuildingMessage.Builder building(long id, BuildingType type, int position, BuildingState buildingState) {
		return BuildingMessage.newBuilder().setId(id).setType(type).setState(buildingState).setPosition(position)
				.setCell(BuildingMessage.Cell.newBuilder().setCityId(0).setIndex(position));
	}
}
