package com.evnomex.game;

import static org.junit.Assert.*;

import android.os.Message;

import com.evnomex.TestSupport;
import com.evnomex.data.RecordTable;
import com.evnomex.data.ResourceVar;
import com.evnomex.net.RequestSender;
import com.evnomex.protocol.SyncResult;
import com.evnomex.standin.StandInServers;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameContextTest {
	private Message reply;
	/**
	 * Message.obtain(msg) stores a copy, so the reply's fields stay readable after the original
	 * message is dispatched.
	 */
	private final NetMessageHandler handler = msg -> {
		reply = Message.obtain(msg);
		return true;
	};

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	@After
	public void tearDown() {
		// Unregistering keeps this handler from receiving messages in later tests.
		RequestSender.unregister(handler);
	}

	@Test
	public void syncStateLoadsTheServersStateBeforeTheHandlerGetsIt() throws Exception {
		StandInServers.start();
		AccountInfo.serverIp = "localhost";
		AccountInfo.serverPort = 8090;
		RequestSender.register(handler);
		GameContext context = GameContext.getInstance();
		context.syncState();
		// The reply arrives asynchronously, so await polls until the handler has stored it.
		TestSupport.await(() -> reply != null);

		assertEquals(61442, reply.what);
		assertEquals(82, reply.arg1);
		assertEquals(0, reply.arg2);
		GameState state = context.getGameState();
		SyncResult result = (SyncResult) reply.obj;
		// The server time matches the SyncResult carried in obj, so the handler sees the same
		// state that was loaded.
		assertEquals(result.getState().getServerTime(), state.serverTime);
		assertEquals("Player 1", state.playerName);
		assertEquals(50, state.storage.gold);
		assertEquals(0.2f, state.foodRatio, 0);
		assertEquals(3, state.findById(2).children.get(0).id);
		ResourceStock shown = new ResourceStock();
		((ResourceVar) context.getDataCenter().getVar("generateres")).copyTo(shown);
		assertEquals(state.storage.wood, shown.wood);
	}

	@Test
	public void accountTablesLoadTheirOwnFiles() throws Exception {
		GameContext context = GameContext.getInstance();
		context.getAccountInfo().id = 7;
		String[] names = {"slot0", "slot1", "slot2", "slot3", "records1", "records2", "records3", "list", "map"};
		new File(StoragePath.getRoot() + "7").mkdirs();
		for (String name : names) {
			try (FileWriter w = new FileWriter(StoragePath.getRoot() + "7/" + name + ".csv")) {
				w.write(name + ",x\n" + name + ",y\n");
			}
		}
		RecordTable[] tables = {context.getFirstSlotTable(), context.getSecondSlotTable(), context.getThirdSlotTable(),
				context.getFourthSlotTable(), context.getPrimaryRecords(), context.getSecondaryRecords(),
				context.getTertiaryRecords(), context.getListTable(), context.getMapTable()};
		for (int i = 0; i < names.length; i++) {
			// Each file's first line is kept as a row, so every table has two rows and its own
			// file name at row 1.
			assertEquals(2, tables[i].rows.size());
			assertEquals(names[i], tables[i].rows.get(1)[0]);
			assertEquals("y", tables[i].rows.get(1)[1]);
		}
		context.getAccountInfo().id = 8;
		// After the account id changes, the getter returns the same table object, so the tables
		// are not reloaded per account.
		assertSame(tables[7], context.getListTable());

		context.addCameraOffset(3, 4);
		context.addCameraOffset(1, 2);
		// After (3,4) and then (1,2), x is 1, so each call sets the offset instead of adding to
		// it.
		assertEquals(1f, context.getCameraOffset().x, 0);
		// The getter hands back a live object, so a direct change to y shows on the next call.
		context.getCameraOffset().y = 9;
		assertEquals(9f, context.getCameraOffset().y, 0);
		context.addCameraScale(2, 2);
		context.addCameraScale(1, 1);
		assertEquals(1f, context.getCameraScale().x, 0);
	}
}
