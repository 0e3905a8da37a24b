/*
 * Drives platformLogin's login button under Robolectric and checks both outcomes. With
 * StandInServers running, a good sign-in fills the static account fields, the saved mid, the game
 * context and the recharge URL, then starts MainActivity. A refused LoginResult, handed straight
 * to VellalinQh's onGotMgInfo, shows its message in a dialog and starts nothing.
 */
package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.evnomex.R;
import com.evnomex.TestSupport;
import com.evnomex.activity.MainActivity;
import com.evnomex.game.AccountInfo;
import com.evnomex.game.GameContext;
import com.evnomex.standin.StandInServers;
import com.vellalin.appserver.MGBaseAbstract;
import com.vellalin.mgqh.VellalinQh;
import com.vellalin.model.LoginResult;
import com.vellalin.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The login button signs in through the SDK, keeps the account and its server, opens the main screen; a refusal shows its message. */
@RunWith(RobolectricTestRunner.class)
public class PlatformLoginTest {
	@Test
	public void loginKeepsAccountAndOpensMainScreen() throws Exception {
		TestSupport.reset();
		StandInServers.start();
		// The static account fields are cleared first, so the asserts below can only pass if this
		// login sets them.
		AccountInfo.uin = AccountInfo.accountName = AccountInfo.serverIp = ChargeActivity.serverUrl = null;
		AccountInfo.serverPort = AccountInfo.serverId = 0;
		platformLogin login = Robolectric.buildActivity(platformLogin.class).setup().get();
		login.findViewById(R.id.login_button).performClick();
		// The SDK answers come back through posted callbacks, so the test polls until a start is
		// queued; peek leaves the intent queued for the get below.
		TestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// 10001 is the user id Matrix puts in its authorization code, so every value below traces
		// back to that one account.
		assertEquals("10001", AccountInfo.uin);
		assertEquals("qh10001", AccountInfo.accountName);
		assertEquals("10001", Util.getValueFromSharedPreferencesSave("mg_prefix_mid", login));
		assertEquals(10001L, GameContext.getInstance().getAccountInfo().id);
		assertEquals("Player 10001", GameContext.getInstance().getPlayerInfo().nickname);
		// IP, port and server id are joined into one string, so any wrong part shows in one
		// failure message.
		assertEquals("localhost:8090:1", AccountInfo.serverIp + ":" + AccountInfo.serverPort + ":" + AccountInfo.serverId);
		assertEquals("http://localhost:8080/recharge", ChargeActivity.serverUrl);
	}

	@Test
	public void refusedLoginShowsItsMessage() throws Exception {
		TestSupport.reset();
		platformLogin login = Robolectric.buildActivity(platformLogin.class).setup().get();
		login.findViewById(R.id.login_button).performClick();
		LoginResult refused = new LoginResult();
		refused.setResponseCode("101");
		refused.setResponseMsg("invalid authorization code");
		((VellalinQh) MGBaseAbstract.getInstance(VellalinQh.class, login, "", "")).onGotMgInfo(refused);
		assertEquals("invalid authorization code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// A refusal must not start MainActivity.
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
