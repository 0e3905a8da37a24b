/*
 * Connects the game's login, logout, payment and server-id calls to the Qihoo Matrix SDK and to
 * the game server. mgInit must run first, because it stores the context that the intents, toasts,
 * preferences and requests use. Login goes from Matrix to LoginCallback, then to
 * parseAuthorizationCode, onGotAuthorizationCode and LoginTokenManager, and ends in onGotMgInfo,
 * which saves the user values to shared preferences. Payment goes from mgPayment through
 * PayOrderManager and PayOrderAdapter to Matrix and PayCallback, and it reads back the token,
 * qhuid, username and mid saved at login. The callback classes reach back into this object's
 * package-private fields.
 */
package com.vellalin.mgqh;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.vellalin.appserver.MGBaseAbstract;
import com.vellalin.common.Constants;
import com.vellalin.common.PaymentTO;
import com.vellalin.error.VellalinError;
import com.vellalin.listener.DialogListener;
import com.vellalin.listener.MgInfoListener;
import com.vellalin.listener.PaymentListener;
import com.vellalin.listener.ServiceListener;
import com.vellalin.model.ExtraData;
import com.vellalin.model.LoginResult;
import com.vellalin.model.PaymentOrder;
import com.vellalin.net.LoginTokenManager;
import com.vellalin.net.PayOrderManager;
import com.vellalin.net.ServerIdManager;
import com.vellalin.utils.ProgressDialogs;
import com.vellalin.utils.Util;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

public class VellalinQh extends MGBaseAbstract implements MgInfoListener {

	/**
	 * Created on the constructing thread; QuitCallback posts the delayed QuitRunnable through it,
	 * so the logout clean-up runs on that thread's looper.
	 */
	Handler mHandler;
	String TAG = "VellalinQh";
	private DialogListener loginListener;
	/**
	 * Set by mgLogout and called by QuitRunnable once the logout completes.
	 */
	ServiceListener logoutListener;
	/**
	 * Set by mgPayment; PayCallback reports the payment outcome to it.
	 */
	PaymentListener payListener;
	protected final static String RESPONSE_TYPE_CODE = "code";
	/**
	 * Assigned only in mgInit and used by every later step; Matrix.init and QuitRunnable cast it
	 * to Activity.
	 */
	Context context;
	private LoginResult mMgInfo;
	/**
	 * Kept so that destroy can cancel a login token request that is still in flight.
	 */
	private LoginTokenManager mTokenTask;
	/**
	 * Replaced on each payment; PayCancelListener cancels its request when the progress dialog is
	 * cancelled.
	 */
	PayOrderManager payInfoTask;
	/**
	 * appId and appKey are handed to every server task as the game code and the signing key.
	 */
	private String appId;
	private String appKey;
	/**
	 * Shown in payment and dismissed by PayOrderAdapter, whether the order arrives or the request
	 * is cancelled.
	 */
	ProgressDialog payProgressDialog;

	public VellalinQh(String appId, String appKey) {
		super(appId, appKey);
		mHandler = new Handler();
		this.appId = appId;
		this.appKey = appKey;
	}

	/**
	 * Builds the Matrix login intent: the container activity with function code 1, the orientation
	 * and transparent-background flags, and response_type set to code, so the result carries the
	 * code that parseAuthorizationCode extracts.
	 */
	private Intent getLoginIntent(Context context, boolean portrait,
			boolean uc_login) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", portrait);
		bundle.putBoolean("login_bg_transparent", uc_login);
		bundle.putString("response_type", RESPONSE_TYPE_CODE);
		bundle.putInt("function_code", 1);
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Uses the same container activity with function code 9; unlike the login intent, it is built
	 * with the stored context, so mgInit must have run.
	 */
	private Intent getQuitIntent(boolean portrait) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", portrait);
		bundle.putInt("function_code", 9);
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Returns data.code only when the JSON has errno 0. For example,
	 * {"errno":0,"data":{"code":"abc"}} gives "abc", while {"errno":1} or text that is not JSON
	 * gives null plus an error toast. A null or empty body gives null with no toast.
	 */
	final String parseAuthorizationCode(String rspBody) {
		String code = null;
		if (!TextUtils.isEmpty(rspBody)) {
			JSONObject jsonObj = null;
			boolean isSuccess = false;
			try {
				jsonObj = new JSONObject(rspBody);
				int errno = jsonObj.getInt("errno");
				if (errno == 0) {
					JSONObject jsonData = jsonObj.getJSONObject("data");
					if (jsonData != null) {
						code = jsonData.getString("code");
						isSuccess = true;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();

			}
			if (!isSuccess)
				Toast.makeText(context, "严重错误！！接口返回数据格式错误！！",
						Toast.LENGTH_LONG).show();
		}

		Log.d(TAG, "parseAuthorizationCode=" + code);
		return code;
	}

	/**
	 * Tears down Matrix, then cancels the login token request; it cancels no other request.
	 */
	@Override
	public void destroy(Context context) {
		Matrix.destroy(context);
		// 终止登录请求
		if (mTokenTask != null) {
			mTokenTask.cancelRequest();
		}
	}

	/**
	 * Copies each QihooPayInfo field into the container activity's extras with function code 2;
	 * the portrait argument is stored as screen_orientation exactly as given.
	 */
	protected Intent getPayIntent(boolean portrait, QihooPayInfo qihuPayInfo) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", portrait);
		bundle.putString("access_token", qihuPayInfo.getAccessToken());
		bundle.putString("qihoo_user_id", qihuPayInfo.getQihuUserId());
		bundle.putString("amount", qihuPayInfo.getAmount());
		bundle.putString("rate", qihuPayInfo.getRate());
		bundle.putString("product_name", qihuPayInfo.getProductName());
		bundle.putString("product_id", qihuPayInfo.getProductId());
		bundle.putString("notify_uri", qihuPayInfo.getNotifyUri());
		bundle.putString("app_name", qihuPayInfo.getAppName());
		bundle.putString("app_user_name", qihuPayInfo.getAppUserName());
		bundle.putString("app_user_id", qihuPayInfo.getAppUserId());
		bundle.putString("app_ext_1", qihuPayInfo.getAppExt1());
		bundle.putString("app_ext_2", qihuPayInfo.getAppExt2());
		bundle.putString("app_order_id", qihuPayInfo.getAppOrderId());
		bundle.putInt("function_code", 2);
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Created once per instance and reused by every mgLogout call.
	 */
	private IDispatcherCallback mQuitCallback = new QuitCallback(this);

	/**
	 * Handler for Login
	 */
	private IDispatcherCallback mLoginCallback = new LoginCallback(this);

	/**
	 * The context must be an Activity, because both Matrix.init and QuitRunnable cast it.
	 */
	@Override
	public void mgInit(Context context) {
		this.context = context;
		Matrix.init((Activity) context, false, new StartupCallback(this));

	}

	/**
	 * The listener is kept for the whole login: an empty code, the server's answer and a failed
	 * login all report to it. The true argument sets login_bg_transparent.
	 */
	@Override
	public void mgLogin(Context context, boolean portrait,
			DialogListener listener) {
		this.loginListener = listener;
		Intent intent = getLoginIntent(context, portrait, true);
		Matrix.invokeActivity(context, intent, mLoginCallback);

	}

	/**
	 * Opens the quit activity; QuitCallback decides from the result whether to run QuitRunnable,
	 * which calls this listener.
	 */
	@Override
	public void mgLogout(Context context, boolean portrait,
			ServiceListener listener) {
		this.logoutListener = listener;
		Intent intent = getQuitIntent(portrait);
		Matrix.invokeActivity(context, intent, mQuitCallback);
	}

	/**
	 * Sends the user id and game server code to the game server without reporting anything back to
	 * the caller; when the request ends, ServerIdCancelListener cancels that manager's task.
	 */
	@Override
	public void mgSendCpSid(Context context, String uid, String serverId) {
		ServerIdManager serverIdTask = ServerIdManager.getInstance();
		serverIdTask.requestServerId(context, appId, appKey, uid, serverId,
				new ServerIdCancelListener(this,serverIdTask), "http://app.gamesdk.example:8080/qihu/game/fetchServerId.action");
	}

	@Override
	public void mgUserInfo() {
	}

	/**
	 * A non-empty code starts the token exchange with this object as the MgInfoListener, so the
	 * answer arrives in onGotMgInfo.
	 */
	protected void onGotAuthorizationCode(String authorizationCode) {
		if (!TextUtils.isEmpty(authorizationCode)) {
			mTokenTask = LoginTokenManager.getInstance();
			mTokenTask.requestToken(context, authorizationCode, appId, appKey,
					this,
					"http://app.gamesdk.example:8080/qihu/game/login.action");
		} else {
			// cancelled or refused by the channel: no code, the login ends
			loginListener.onCannel();
		}
	}

	/**
	 * Response code "000" is success: the game code, mid, nickname, username, Qihoo user id and
	 * access token are saved under mg_prefix_ keys (for example mg_prefix_token) and passed to
	 * onComplete. Any other code goes to onVellalinError with the server's message. Both branches
	 * then call onCannel.
	 */
	@Override
	public void onGotMgInfo(LoginResult loginResult) {
		this.mMgInfo = loginResult;
		// a cancelled request delivers no result
		if (mMgInfo == null) {
			return;
		}
		if ("000".equals(mMgInfo.getResponseCode())) {
			// save the mid and username to share preferences
			Bundle authInfo = new Bundle();
			authInfo.putString(Constants.MG_PREFIX_STR + "gameid",
					this.mMgInfo.getGameCode());
			authInfo.putString(Constants.MG_PREFIX_STR + "mid",
					this.mMgInfo.getMid());
			authInfo.putString(Constants.MG_PREFIX_STR + "nickname",
					this.mMgInfo.getGameUserNickname());
			authInfo.putString(Constants.MG_PREFIX_STR + "username",
					this.mMgInfo.getGameUserName());
			authInfo.putString(Constants.MG_PREFIX_STR + "qhuid",
					this.mMgInfo.getQihuUserId());
			authInfo.putString(Constants.MG_PREFIX_STR + "token",
					this.mMgInfo.getTokenInfo().getAccessToken());
			// Saved before the listener is notified; getQihooPayInfo later reads the token, qhuid,
			// username and mid back from these preferences.
			Util.sharedPreferencesSave(authInfo, context);
			loginListener.onComplete(authInfo);
			loginListener.onCannel();

		} else {
			// 登录失败处理
			loginListener.onVellalinError(new VellalinError(mMgInfo.getResponseMsg()));
			loginListener.onCannel();

		}

	}

	/**
	 * Stores the listener for PayCallback and starts the order request, which uses the context
	 * stored by mgInit.
	 */
	@Override
	public void mgPayment(Context context, PaymentTO paymentTO,
			boolean isportrait, final PaymentListener listener) {
		this.payListener = listener;
		payment(paymentTO, isportrait);

	}

	/**
	 * The timestamp sent is the current time in milliseconds, not paymentTO.timestamp.
	 */
	private void payment(PaymentTO paymentTO, boolean portrait) {
		ExtraData extraData = new ExtraData();
		extraData.setUid(paymentTO.uid);
		extraData.setUsn(paymentTO.usn);
		extraData.setSid(paymentTO.sid);
		extraData.setGid(paymentTO.gid);
		extraData.setTimestamp(String.valueOf(System.currentTimeMillis()));
		extraData.setEif(paymentTO.eif);
		// Only a fixedmoney of exactly "1" sends paymoney; for example, fixedmoney "1" with
		// paymoney "6" sends "6". Any other value, including null, sends "0".
		if ("1".equals(paymentTO.fixedmoney)) {
			extraData.setAmount(paymentTO.paymoney);
		} else {
			extraData.setAmount("0");
		}
		// Each payment gets a new manager, so starting this request does not cancel an earlier
		// payment's request.
		payInfoTask = PayOrderManager.getInstance();
		payInfoTask.requestPayOrder(
				context,
				extraData,
				appId,
				appKey,
				new PayOrderAdapter(this,portrait),
				"http://app.gamesdk.example:8080/qiHuPay/qiHuPayOrder.action");
		// Cancelling this dialog cancels payInfoTask, so PayOrderAdapter receives null and only
		// dismisses the dialog.
		payProgressDialog = ProgressDialogs.show(context,
				new PayCancelListener(this));
	}

	/**
	 * Merges the server order with the values saved at login. The access token and Qihoo user id
	 * come from preferences, the username and mid identify the game user, eif becomes app_ext_1
	 * and the order id becomes app_ext_2.
	 */
	protected QihooPayInfo getQihooPayInfo(PaymentOrder payOrder) {
		// get old oauth2 tokens
		QihooPayInfo qihooPayInfo = new QihooPayInfo();
		String tempToken = Util.getValueFromSharedPreferencesSave(
				Constants.MG_PREFIX_STR + "token", context);
		String tempQhUid = Util.getValueFromSharedPreferencesSave(
				Constants.MG_PREFIX_STR + "qhuid", context);
		qihooPayInfo.setAccessToken(tempToken);
		qihooPayInfo.setQihuUserId(tempQhUid);
		qihooPayInfo.setAmount(payOrder.getAmount());
		qihooPayInfo.setRate(payOrder.getRate());
		qihooPayInfo.setProductName(payOrder.getProductName());
		qihooPayInfo.setProductId(payOrder.getProductId());
		qihooPayInfo.setNotifyUri(payOrder.getNotifyUri());

		// The app name comes from Util.getAPkName, not from the order.
		qihooPayInfo.setAppName(Util.getAPkName(context));
		String appUserName = Util.getValueFromSharedPreferencesSave(
				Constants.MG_PREFIX_STR + "username", context);
		String appUserId = Util.getValueFromSharedPreferencesSave(
				Constants.MG_PREFIX_STR + "mid", context);

		qihooPayInfo.setAppUserName(appUserName);
		qihooPayInfo.setAppUserId(appUserId);
		qihooPayInfo.setAppExt1(payOrder.getEif());
		qihooPayInfo.setAppExt2(payOrder.getOrderId());
		return qihooPayInfo;
	}

	/**
	 * Shared by every payment launched through PayOrderAdapter.
	 */
	protected IDispatcherCallback mPayCallback = new PayCallback(this);

}
