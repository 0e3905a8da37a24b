/*
 * Exercises VellalinQh's login, payment, logout and server id calls against the Matrix stub and
 * StandInServers. Recorder writes each listener callback as a word in heard and keeps the last
 * completed Bundle in values, so a test can check both order and content. Refused, cancelled and
 * malformed answers are fed straight to onGotMgInfo, LoginCallback or the parsers. Some tests
 * replace the AsyncTask executor to run background work inline, capture it or drop it, which
 * controls when answers arrive.
 */
package com.vellalin.mgqh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.evnomex.TestSupport;
import com.evnomex.standin.StandInServers;
import com.qihoopay.insdk.matrix.Matrix;
import com.vellalin.appserver.MGBaseAbstract;
import com.vellalin.common.PaymentTO;
import com.vellalin.error.VellalinError;
import com.vellalin.listener.DialogListener;
import com.vellalin.listener.PaymentListener;
import com.vellalin.listener.ServiceListener;
import com.vellalin.model.LoginResult;
import com.vellalin.model.PaymentOrder;
import com.vellalin.net.LoginTokenManager;
import com.vellalin.utils.Util;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VellalinQhTest {
	/**
	 * Tests compare this list to exact lists, so both the order and the count of callbacks matter.
	 */
	private final List<String> heard = new ArrayList<>();
	/**
	 * One Recorder implements all three listener types, so the same object is passed to every
	 * call.
	 */
	private final Recorder listener = new Recorder();
	/**
	 * Set only by onComplete; stays null if nothing completes.
	 */
	private Bundle values;
	private Activity activity;
	private VellalinQh qh;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		StandInServers.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The app id given here comes back below as the saved gameid.
		qh = (VellalinQh) MGBaseAbstract.getInstance(VellalinQh.class, activity, "YOUR_APP_ID", "YOUR_APP_KEY");
		// Matrix.init answers through a posted callback; idling delivers it before a test starts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loginSavesTheAccountAndCompletes() throws Exception {
		qh.mgLogin(activity, false, listener);
		// Login reports complete and then cancel; waiting for cancel, the last callback, lets the
		// test compare the full list.
		TestSupport.await(() -> heard.contains("cancel"));
		assertEquals(List.of("complete", "cancel"), heard);
		assertEquals("10001", values.getString("mg_prefix_mid"));
		assertEquals("qh10001", values.getString("mg_prefix_username"));
		assertEquals("10001", values.getString("mg_prefix_qhuid"));
		assertEquals("YOUR_APP_ID", values.getString("mg_prefix_gameid"));
		assertFalse(values.getString("mg_prefix_token").isEmpty());
		// Every value onComplete handed back must also be saved in shared preferences under the
		// same key.
		for (String key : values.keySet()) {
			assertEquals(values.getString(key), Util.getValueFromSharedPreferencesSave(key, activity));
		}
	}

	@Test
	public void paymentHandsTheOrderToTheChannelAndReportsUnpaid() throws Exception {
		Bundle account = new Bundle();
		// A saved token t1 marks the account as signed in; the pay intent must carry it as
		// access_token.
		account.putString("mg_prefix_token", "t1");
		Util.sharedPreferencesSave(account, activity);
		qh.mgPayment(activity, order("1"), false, listener);
		TestSupport.await(() -> heard.contains("complete"));
		// Matrix answers pay with error_code 1 unless testAnswerPaid is set, and the listener sees
		// that as state 1.
		assertEquals("1", values.getString("state"));
		Bundle pay = Matrix.testLastIntent.getExtras();
		// function_code 2 is Matrix's pay code. With fixedmoney 1, amount is paymoney's 30,
		// app_ext_1 is the order's eif, and app_ext_2 must be all digits.
		assertEquals(2, pay.getInt("function_code"));
		assertEquals("30", pay.getString("amount"));
		assertEquals("t1", pay.getString("access_token"));
		assertEquals("s1", pay.getString("app_ext_1"));
		assertTrue(pay.getString("app_ext_2").matches("\\d+"));
	}

	@Test
	public void freeAmountAsksForZero() throws Exception {
		qh.mgPayment(activity, order("0"), false, listener);
		TestSupport.await(() -> heard.contains("complete"));
		// With fixedmoney 0 the intent asks for 0 instead of paymoney's 30.
		assertEquals("0", Matrix.testLastIntent.getStringExtra("amount"));
	}

	@Test
	public void logoutClearsTheAccountAndFinishes() {
		Bundle account = new Bundle();
		account.putString("mg_prefix_mid", "10001");
		account.putString("mg_prefix_username", "qh10001");
		Util.sharedPreferencesSave(account, activity);
		qh.mgLogout(activity, false, listener);
		// idleFor moves the main looper clock on by a second and runs the tasks due in that time,
		// so Matrix's quit answer and what follows it have run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(activity.isFinishing());
		assertEquals(List.of("complete"), heard);
		// Cleared keys read back as empty text, not null.
		assertEquals("", Util.getValueFromSharedPreferencesSave("mg_prefix_mid", activity));
		assertEquals("", Util.getValueFromSharedPreferencesSave("mg_prefix_username", activity));
	}

	@Test
	public void serverIdReachesTheSdkServer() throws Exception {
		List<Runnable> ran = new ArrayList<>();
		// Each AsyncTask runnable runs at once and is kept; it is a Future, so its result text can
		// be read afterwards.
		ShadowPausedAsyncTask.overrideExecutor(r -> {
			ran.add(r);
			r.run();
		});
		qh.mgSendCpSid(activity, "10001", "1");
		// The result's body must carry the user id and server code passed to mgSendCpSid.
		JSONObject body = new JSONObject((String) ((Future<?>) ran.get(0)).get()).getJSONObject("body");
		assertEquals("10001", body.getString("user_id"));
		assertEquals("1", body.getString("cp_game_server_code"));
		// Drains the main looper so the task's main-thread delivery runs before the test ends.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void refusedLoginReachesOnVellalinError() {
		qh.mgLogin(activity, false, listener);
		LoginResult refused = new LoginResult();
		refused.setResponseCode("101");
		refused.setResponseMsg("invalid code");
		qh.onGotMgInfo(refused);
		// A 101 refusal reaches the listener as an error carrying its message, then a cancel, and
		// no mid is saved.
		assertEquals(List.of("error:invalid code", "cancel"), heard);
		assertEquals("", Util.getValueFromSharedPreferencesSave("mg_prefix_mid", activity));
	}

	@Test
	public void loginCancelledInTheChannelEndsTheLogin() {
		qh.mgLogin(activity, false, listener);
		// errno -1 in the channel's login answer ends the login with only a cancel; no error is
		// reported.
		new LoginCallback(qh).onFinished("{\"errno\":-1}");
		assertEquals(List.of("cancel"), heard);
	}

	// the SDK server answers 404 to an unknown path: no answer, not a result parsed from an error text
	@Test
	public void failedTokenRequestGivesNoResult() throws Exception {
		List<LoginResult> results = new ArrayList<>();
		LoginTokenManager.getInstance().requestToken(activity, "10001.1", "YOUR_APP_ID", "YOUR_APP_KEY",
				results::add, "http://app.gamesdk.example:8080/none");
		// The answer comes from a network call on another thread, so the test waits on the list
		// itself.
		TestSupport.await(() -> !results.isEmpty());
		assertNull(results.get(0));
	}

	@Test
	public void malformedAuthorizationAnswerGivesNoCode() {
		// An errno other than 0 and text that is not JSON both give null; the two calls show two
		// toasts in all.
		assertNull(qh.parseAuthorizationCode("{\"errno\":1}"));
		assertNull(qh.parseAuthorizationCode("<html>"));
		assertEquals(2, ShadowToast.shownToastCount());
	}

	// the token answer arrives but is not yet delivered when destroy cancels it; the order is cancelled while asked
	@Test
	public void cancelledTokenOrOrderRequestDeliversNothing() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		qh.mgLogin(activity, false, listener);
		// runOneTask runs only the first queued main-thread task, Matrix's login answer, which
		// starts the token request; with the inline executor its background part has finished, but
		// its delivery is still queued when destroy runs.
		shadowOf(Looper.getMainLooper()).runOneTask();
		qh.destroy(activity);
		// An executor that drops its tasks keeps the order request pending, so cancelling its
		// dialog is the only thing that ends it.
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		qh.mgPayment(activity, order("1"), false, listener);
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(), heard);
		// The last intent is still the login one, function_code 1, so the payment never reached
		// Matrix.
		assertEquals(1, Matrix.testLastIntent.getIntExtra("function_code", 0));
		// No token is saved, because the cancelled token answer was never delivered.
		assertEquals("", Util.getValueFromSharedPreferencesSave("mg_prefix_token", activity));
	}

	@Test
	public void payIntentCarriesTheOrderFieldsPresent() {
		// rate and amount are JSON numbers but must reach the intent as strings; productId null
		// must become a missing extra, not the text null.
		PaymentOrder order = PaymentOrder.parse("{\"body\":{\"order_id\":\"7\",\"rate\":10,"
				+ "\"productName\":\"Gold\",\"productId\":null,\"amount\":30}}");
		Bundle pay = qh.getPayIntent(false, qh.getQihooPayInfo(order)).getExtras();
		assertEquals("7", pay.getString("app_ext_2"));
		assertEquals("10", pay.getString("rate"));
		assertEquals("30", pay.getString("amount"));
		assertEquals("Gold", pay.getString("product_name"));
		assertNull(pay.getString("product_id"));
		assertNull(pay.getString("notify_uri"));
		// JSON with no body gives a PaymentOrder without an order id, but empty text gives no
		// PaymentOrder at all.
		assertNull(PaymentOrder.parse("{}").getOrderId());
		assertNull(PaymentOrder.parse(""));
	}

	/**
	 * An order for user 10001 on server 1 with extra s1 and paymoney 30; fixedmoney decides the
	 * amount asked for, as the payment tests show.
	 */
	private static PaymentTO order(String fixedmoney) {
		PaymentTO to = new PaymentTO();
		to.uid = "10001";
		to.sid = "1";
		to.eif = "s1";
		to.paymoney = "30";
		to.fixedmoney = fixedmoney;
		return to;
	}

	private class Recorder implements DialogListener, PaymentListener, ServiceListener {
		public void onComplete(Bundle bundle) {
			values = bundle;
			heard.add("complete");
		}

		public void onVellalinError(VellalinError error) {
			heard.add("error:" + error.getMessage());
		}

		/**
		 * Records the Error's own string form, while onVellalinError records only the message.
		 */
		public void onError(Error error) {
			heard.add("error:" + error);
		}

		public void onCannel() {
			heard.add("cancel");
		}
	}
}
