package com.evnomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evnomex.R;
import com.evnomex.TestSupport;
import com.evnomex.game.AccountInfo;
import com.evnomex.game.AppState;
import com.evnomex.game.GameContext;
import com.evnomex.platform.ChargeActivity;
import com.evnomex.platform.MoreActivity;
import com.evnomex.standin.StandInServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The main screen syncs the state, opens Recharge and More and shows the view their result asks for. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void mainScreenSyncsOpensRechargeAndMoreAndShowsAskedView() throws Exception {
		TestSupport.reset();
		StandInServers.start();
		AccountInfo.serverIp = "localhost";
		AccountInfo.serverPort = StandInServers.GAME_PORT;
		// the launcher binds the data files before any screen reads a table
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		assertTrue(AppState.launched);
		TestSupport.await(() -> GameContext.getInstance().getGameState().serverTime > 0);
		open(main, R.id.main_charge_button, ChargeActivity.class, "strike");
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_strike_view).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.main_city_view).getVisibility());
		open(main, R.id.main_more_button, MoreActivity.class, "main");
		assertEquals(View.GONE, main.findViewById(R.id.main_strike_view).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_city_view).getVisibility());
		controller.destroy();
	}

	/** Clicks the button, checks the screen it opens and returns that screen's result naming a view. */
	static void open(MainActivity main, int button, Class<?> screen, String view) {
		main.findViewById(button).performClick();
		ShadowActivity shadow = shadowOf(main);
		Intent intent = shadow.getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		shadow.receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("view", view));
	}
}
