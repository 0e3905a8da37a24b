package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.evnomex.R;
import com.evnomex.TestSupport;
import com.evnomex.activity.MainActivity;
import com.evnomex.data.DataCenter;
import com.evnomex.game.AccountInfo;
import com.evnomex.game.GameContext;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.TimerTickTask;
import com.evnomex.standin.StandInServers;
import com.vellalin.utils.Util;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {
	// accepts connections and never answers; kept open so the waiting order never fails later
	static ServerSocket silent;

	@Before
	public void login() throws Exception {
		TestSupport.reset();
		StandInServers.start();
		AccountInfo.uin = "10001";
		AccountInfo.accountName = "qh10001";
		AccountInfo.serverId = 1;
		AccountInfo.serverIp = "localhost";
		AccountInfo.serverPort = 8090;
		PlayerInfo player = GameContext.getInstance().getPlayerInfo();
		player.id = 10001;
		player.nickname = "Player 10001";
		// Each test starts from the resource URL; the second test later points it at the silent
		// socket.
		ChargeActivity.serverUrl = RuntimeEnvironment.getApplication().getString(R.string.recharge_url);
		Bundle saved = new Bundle();
		saved.putString("mg_prefix_mid", "10001");
		saved.putString("mg_prefix_username", "qh10001");
		// Saves the mid and username into shared preferences.
		Util.sharedPreferencesSave(saved, RuntimeEnvironment.getApplication());
	}

	@Test
	public void chargePaysThroughTheChannelAndSyncRefreshesTheBalance() throws Exception {
		ChargeActivity charge = open();
		TextView amount = charge.findViewById(R.id.chargeAmountTextId);
		// The balance first shows 50; it is then cleared, and a sync must show 50 again, which
		// proves the screen updates from syncState.
		TestSupport.await(() -> "50".equals(amount.getText().toString()));
		amount.setText("");
		GameContext.getInstance().syncState();
		TestSupport.await(() -> "50".equals(amount.getText().toString()));

		charge.findViewById(R.id.chargeButtonId).performClick();
		// The alert text comes from the pay dialog's completion, and afterwards no order timer is
		// left.
		TestSupport.await(() -> "MgPayDialog onComplete state:1".equals(alert()));
		assertFalse(timers(charge).containsKey("SendOrderTimer"));
	}

	@Test
	public void refusedOrUnansweredOrderStopsTheTimerAndTells() throws Exception {
		ChargeActivity charge = open();
		// With an empty uin the order fails; the test expects the connection-failure alert, the
		// progress dialog closed and the timer removed.
		AccountInfo.uin = "";
		charge.findViewById(R.id.chargeButtonId).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		TestSupport.await(() -> charge.getString(R.string.NetworkConnFailed).equals(alert()));
		assertFalse(progress.isShowing());
		assertFalse(timers(charge).containsKey("SendOrderTimer"));

		if (silent == null) {
			// Port 0 picks a free port on loopback, and the socket is created only once per run.
			silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		}
		ChargeActivity.serverUrl = "http://localhost:" + silent.getLocalPort() + "/recharge";
		charge.findViewById(R.id.chargeButtonId).performClick();
		progress = ShadowDialog.getLatestDialog();
		TimerTickTask task = timers(charge).get("SendOrderTimer");
		// Cancelling the scheduled task means only the manual run() calls count as ticks.
		task.cancel();
		// After 39 ticks the dialog is still showing; the 40th tick shows the timeout alert,
		// closes the dialog and removes the timer.
		for (int i = 0; i < 39; i++) {
			task.run();
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(progress.isShowing());
		task.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(charge.getString(R.string.NetworkTimeOut), alert());
		assertFalse(progress.isShowing());
		assertFalse(timers(charge).containsKey("SendOrderTimer"));
	}

	static ChargeActivity open() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.main_charge_button).performClick();
		// The activity is built from the intent MainActivity started; a screen created without it
		// finishes at once, as MoreActivityTest shows.
		return Robolectric.buildActivity(ChargeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static String alert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null when no alert has been shown, otherwise its message as text.
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	@SuppressWarnings("unchecked")
	static Map<String, TimerTickTask> timers(ChargeActivity charge) throws Exception {
		// tasks is a private field of DataCenter, and the activity's timer is a DataCenter, so its
		// named tasks are read from there.
		Field tasks = DataCenter.class.getDeclaredField("tasks");
		tasks.setAccessible(true);
		return (Map<String, TimerTickTask>) tasks.get(charge.timer);
	}
}
