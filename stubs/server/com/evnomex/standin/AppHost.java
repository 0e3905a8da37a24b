package com.evnomex.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evnomex.R;
import com.evnomex.activity.MainActivity;
import com.evnomex.game.AccountInfo;
import com.evnomex.game.GameContext;
import com.evnomex.game.GameState;
import com.evnomex.platform.ChargeActivity;
import com.evnomex.platform.MoreActivity;
import com.evnomex.platform.platformLogin;
import com.evnomex.platform.platformLogo;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Stand-in for the device: runs the app under Robolectric, with the stand-in servers up, from its
 * launcher through login to the main screen and into Recharge and More, and prints what each
 * screen shows. Started by the README's start command (mvn test -Dtest=AppHost).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

	@Test
	public void run() throws Exception {
		StandInServers.start();
		platformLogo logo = Robolectric.buildActivity(platformLogo.class).setup().get();
		Intent next = waitForStart(logo);
		say("Launcher: splash shown, data files updated and checked, tables loaded; opens " + next.getComponent().getShortClassName());

		platformLogin login = Robolectric.buildActivity(platformLogin.class, next).setup().get();
		login.findViewById(R.id.login_button).performClick();
		next = waitForStart(login);
		say("Login: signed in as " + AccountInfo.accountName + " (uin " + AccountInfo.uin + "), game server "
				+ AccountInfo.serverIp + ":" + AccountInfo.serverPort + "; opens " + next.getComponent().getShortClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().resume().get();
		GameState state = GameContext.getInstance().getGameState();
		waitFor(() -> state.serverTime != 0);
		say("Main: synced with the game server: gold " + state.storage.gold + ", wood " + state.storage.wood
				+ ", food " + state.storage.food + ", " + state.buildings.size() + " buildings");

		main.findViewById(R.id.main_charge_button).performClick();
		Intent chargeIntent = shadowOf(main).getNextStartedActivity();
		Activity charge = Robolectric.buildActivity(ChargeActivity.class, chargeIntent).setup().get();
		say("Recharge: balance " + ((TextView) charge.findViewById(R.id.chargeAmountTextId)).getText());
		charge.findViewById(R.id.chargeButtonId).performClick();
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		say("Recharge: order sent, payment answered: " + shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		charge.findViewById(R.id.layout_bottom_strikeid).performClick();
		shadowOf(main).receiveResult(chargeIntent, shadowOf(charge).getResultCode(), shadowOf(charge).getResultIntent());
		say("Recharge: bottom button asks for the strike view; main shows it: "
				+ (main.findViewById(R.id.main_strike_view).getVisibility() == View.VISIBLE));

		main.findViewById(R.id.main_more_button).performClick();
		Activity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		more.findViewById(R.id.layout_accountselect_friendsbtn).performClick();
		say("More: the friends button opens " + shadowOf(more).getNextStartedActivity().getComponent().getShortClassName());
		more.findViewById(R.id.layout_accountselect_emailbtn).performClick();
		say("More: the mail button opens " + shadowOf(more).getNextStartedActivity().getComponent().getShortClassName());
		more.findViewById(R.id.layout_accountselect_blacklistbtn).performClick();
		say("More: the blacklist button opens " + shadowOf(more).getNextStartedActivity().getComponent().getShortClassName());
	}

	private static Intent waitForStart(Activity activity) throws InterruptedException {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	private static void say(String text) {
		System.out.println("[app] " + text);
	}
}
