package com.evnomex.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.evnomex.data.ResourceVar;
import com.evnomex.game.AccountInfo;
import com.evnomex.game.GameContext;
import com.evnomex.game.GameState;
import com.evnomex.game.NetMessageHandler;
import com.evnomex.protocol.SyncRequest;
import com.evnomex.protocol.SyncResult;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The connection to the game server (AccountInfo.serverIp:serverPort). Requests and replies travel
 * as frames: int32 length of the protobuf bytes, int32 tag, the protobuf bytes. The connection is
 * opened by the first send and dropped when a send or a read fails, so the next send reconnects.
 * Writing happens on a thread of its own, replies reach the main thread.
 */
public class RequestSender {
	public static final int TAG_SYNC = 82;
	public static final int MSG_NET_REPLY = 61442;

	private static final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "RequestSender");
		t.setDaemon(true);
		return t;
	});
	private static NetMessageHandler handler;
	private static Socket socket;
	private static DataOutputStream out;

	public static void send(SyncRequest message, int tag) {
		byte[] body = message.toByteArray();
		writer.execute(() -> write(tag, body));
	}

	/** The screen that gets the replies; called on the main thread. */
	public static void register(NetMessageHandler netHandler) {
		handler = netHandler;
	}

	public static void unregister(NetMessageHandler netHandler) {
		if (handler == netHandler) {
			handler = null;
		}
	}

	private static synchronized void write(int tag, byte[] body) {
		try {
			if (socket == null) {
				socket = new Socket(AccountInfo.serverIp, AccountInfo.serverPort);
				out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
				Socket connection = socket;
				Thread reader = new Thread(() -> read(connection), "RequestSender reader");
				reader.setDaemon(true);
				reader.start();
			}
			out.writeInt(body.length);
			out.writeInt(tag);
			out.write(body);
			out.flush();
		} catch (IOException e) {
			Log.e("RequestSender", "send failed: " + e);
			drop(socket);
		}
	}

	private static synchronized void drop(Socket connection) {
		if (connection != null && connection == socket) {
			try {
				socket.close();
			} catch (IOException e) {
			}
			socket = null;
			out = null;
		}
	}

	/** Reads reply frames until the connection ends. */
	private static void read(Socket connection) {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(connection.getInputStream()));
			while (true) {
				int length = in.readInt();
				int tag = in.readInt();
				byte[] body = new byte[length];
				in.readFully(body);
				if (tag == TAG_SYNC) {
					SyncResult result = SyncResult.parseFrom(body);
					new Handler(Looper.getMainLooper()).post(() -> deliverSync(result));
				}
			}
		} catch (IOException e) {
			drop(connection);
		}
	}

	/** On the main thread: a good reply is loaded into the game state first, then the screen gets it. */
	private static void deliverSync(SyncResult result) {
		int errorCode = result.getErrorCode();
		if (errorCode == 0) {
			GameContext context = GameContext.getInstance();
			GameState state = context.getGameState();
			state.load(result.getState());
			((ResourceVar) context.getDataCenter().getVar("generateres")).set(state.storage);
		}
		if (handler != null) {
			Message msg = Message.obtain();
			msg.what = MSG_NET_REPLY;
			msg.arg1 = TAG_SYNC;
			msg.arg2 = errorCode;
			msg.obj = result;
			handler.handleNetMessage(msg);
		}
	}
}
