/*
 * Checks MoreActivity and ChargeActivity as launched from MainActivity. Each link opens its screen
 * for a result, and each check box shows its stored setting and writes it back when clicked. The
 * bottom buttons finish the screen with a result that MainActivity uses to show or hide its strike
 * view. A screen created without MainActivity's intent finishes at once.
 */
package com.evnomex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.evnomex.R;
import com.evnomex.TestSupport;
import com.evnomex.activity.BlacklistManageActivity;
import com.evnomex.activity.FriendsActivity;
import com.evnomex.activity.MailreplyActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.game.ChatSettings;
import com.evnomex.newfunction.AssistSettings;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	@Test
	public void moreOpensItsScreensAndStoresItsBoxes() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.main_more_button).performClick();
		// The settings are set true before the screen is built, so every box should start checked.
		ChatSettings.getInstance().setChatBoxMinimized(true);
		AssistSettings.wxEnabled = AssistSettings.autoAttack = AssistSettings.autoCollect = true;
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();

		// Each screen has two links, an id and a button, so i / 2 picks the screen and its title.
		int[] links = {R.id.layout_accountselect_friendsid, R.id.layout_accountselect_friendsbtn,
				R.id.layout_accountselect_emailid, R.id.layout_accountselect_emailbtn,
				R.id.layout_accountselect_blacklistid, R.id.layout_accountselect_blacklistbtn};
		Class<? extends Activity>[] screens = new Class[] {FriendsActivity.class, MailreplyActivity.class,
				BlacklistManageActivity.class};
		int[] titles = {R.string.title_friends, R.string.title_mailreply, R.string.title_blacklist};
		for (int i = 0; i < links.length; i++) {
			more.findViewById(links[i]).performClick();
			IntentForResult started = shadowOf(more).getNextStartedActivityForResult();
			assertEquals(0, started.requestCode);
			assertEquals(screens[i / 2].getName(), started.intent.getComponent().getClassName());
			// Only the mail screen gets mailtype 13; the others carry no such extra and read as
			// the default 0.
			assertEquals(i / 2 == 1 ? 13 : 0, started.intent.getIntExtra("mailtype", 0));
			// Building each screen from its intent checks that it shows the expected title.
			Activity screen = Robolectric.buildActivity(screens[i / 2], started.intent).setup().get();
			assertEquals(more.getString(titles[i / 2]), screen.getTitle().toString());
		}

		int[] boxes = {R.id.layout_accountselect_chatboxminsetid, R.id.layout_accountselect_chatwxid,
				R.id.layout_accountselect_autoattackid, R.id.layout_accountselect_collectid};
		BooleanSupplier[] stored = {ChatSettings.getInstance()::isChatBoxMinimized, () -> AssistSettings.wxEnabled,
				() -> AssistSettings.autoAttack, () -> AssistSettings.autoCollect};
		for (int i = 0; i < boxes.length; i++) {
			CheckBox box = more.findViewById(boxes[i]);
			assertTrue(box.isChecked());
			// Clicking a checked box clears the stored flag at once.
			box.performClick();
			assertFalse(stored[i].getAsBoolean());
		}
	}

	@Test
	public void bottomButtonsReturnToTheViewTheyName() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Passes 0 and 1 use MoreActivity, and 2 and 3 use ChargeActivity; even passes press
		// strike and odd passes press main, so each screen is tested with both buttons.
		for (int i = 0; i < 4; i++) {
			main.findViewById(i < 2 ? R.id.main_more_button : R.id.main_charge_button).performClick();
			Intent request = shadowOf(main).getNextStartedActivity();
			Class<? extends Activity> type = i < 2 ? MoreActivity.class : ChargeActivity.class;
			Activity screen = Robolectric.buildActivity(type, request).setup().get();
			boolean strike = i % 2 == 0;
			screen.findViewById(strike ? R.id.layout_bottom_strikeid : R.id.layout_bottom_mainid).performClick();
			assertTrue(screen.isFinishing());
			// The screen's result is handed back to MainActivity by hand, and the strike view
			// should be visible only after the strike button.
			shadowOf(main).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
			assertEquals(strike ? View.VISIBLE : View.GONE, main.findViewById(R.id.main_strike_view).getVisibility());
		}
	}

	@Test
	public void screenOpenedBeforeLaunchClosesAtOnce() {
		// Built with no intent, both screens are already finishing by the end of create.
		assertTrue(Robolectric.buildActivity(ChargeActivity.class).create().get().isFinishing());
		assertTrue(Robolectric.buildActivity(MoreActivity.class).create().get().isFinishing());
	}
}
