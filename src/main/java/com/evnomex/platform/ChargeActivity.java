/*
 * Recharge flow, driven from three sides. The charge button makes an order serial, starts an
 * OrderSendThread and arms a one-second SendOrderTimer. Results come back as Messages through
 * postMessage into ChargeHandler on the UI thread. What=1 leads to startPayment and the payment
 * SDK, 2 reports a failure, and 3 is posted by onTimer after 40 ticks as a timeout. Separately,
 * variable-sync replies refresh the gold shown, and submitRechargeOrder posts the order form over
 * HTTP and returns the server's ErrorCode.
 */
package com.evnomex.platform;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.evnomex.R;
import com.evnomex.activity.BaseActivity;
import com.evnomex.callback.TimerListener;
import com.evnomex.data.DataCenter;
import com.evnomex.data.ResourceVar;
import com.evnomex.game.AccountInfo;
import com.evnomex.game.AppState;
import com.evnomex.game.GameContext;
import com.evnomex.game.NetMessageHandler;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.ResourceStock;
import com.evnomex.net.RequestSender;
import com.evnomex.protocol.SyncResult;
import com.vellalin.appserver.MGBaseAbstract;
import com.vellalin.common.PaymentTO;
import com.vellalin.mgqh.VellalinQh;
import com.vellalin.utils.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Recharge screen: shows the gold balance and starts a payment. It takes sync replies from the
 * network and ticks from the shared timer to detect a send timeout.
 */
public class ChargeActivity extends BaseActivity
												implements NetMessageHandler, TimerListener{
	/**
	 * URL for submitRechargeOrder's POST; it is static and starts empty, so the request goes to
	 * whatever value it holds at call time.
	 */
	public static String serverUrl = "";	
	private TextView amountText = null;
	/**
	 * Set to this in onCreate only when the app is launched; startPayment and
	 * PaymentResultListener read it for preferences and alerts.
	 */
	Context context;
	/**
	 * Created during construction, so it binds to the looper of the thread that builds the
	 * activity; postMessage routes worker results through it to ChargeHandler on that thread.
	 */
	private ChargeHandler handler = new ChargeHandler(this);
	/** 定时器对象 */
	DataCenter timer = GameContext.getInstance().getDataCenter();
	/**
	 * Reset to 0 by ChargeClickListener when the timer is armed and by onTimer after a timeout.
	 */
	int timerTicks = 0;	// 定时器计数器
	
	/**
	 * Passed by ChargeClickListener to each OrderSendThread; nothing here changes it from 1.
	 */
	int orderType = 1;
	/**
	 * Private and never reassigned in this class, so startPayment sends paymoney as "0".
	 */
	private int payMoney = 0;
	private String sessionKey = "";
	private String sessionId = "";	
	/**
	 * Set by ChargeClickListener before each send; startPayment reuses it as payment.eif, so the
	 * order submission and the payment carry the same serial.
	 */
	String orderSerial = "";
	
	/**
	 * Callable from a worker thread: the values are copied into a pooled Message and queued, and
	 * ChargeHandler.handleMessage then runs on the handler's thread. onTimer uses it to post
	 * what=3.
	 */
	public void postMessage(int what,int arg1, int arg2, Object obj)
	{
		// 此处的消息都是转发的 http消息
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = obj;
		
		handler.sendMessage(msg);
	}	
	
	@Override
	public boolean handleNetMessage(Message msg) {
		boolean bReturn = false;
		SyncResult syncResult = null;
		
		switch (msg.what) {
		// Only a sync reply whose arg1 is TAG_SYNC is acted on; every other message returns false.
		case RequestSender.MSG_NET_REPLY :
			// 只处理变量同步的返回
			if (RequestSender.TAG_SYNC == msg.arg1) {
				syncResult = (SyncResult)msg.obj;
				// arg2 carries the error code; because handleSyncResult returns true in every
				// case, a TAG_SYNC reply counts as handled even when the code is nonzero.
				bReturn = handleSyncResult(syncResult, msg.arg2);
			}
			
			break;
		default:
			break;
		}
		
		return bReturn;
	}
	
	/**
	 * Called by ChargeHandler after a successful order send (what=1). User id, name and game id
	 * come from saved shared preferences, the server id from AccountInfo, and the nickname from
	 * the current PlayerInfo. The outcome is delivered to PaymentResultListener.
	 */
	final void startPayment() {
		PlayerInfo playerInfo = GameContext.getInstance().getPlayerInfo();
		MGBaseAbstract mgPaySDK = MGBaseAbstract.getInstance(VellalinQh.class, this, "YOUR_APP_ID", "YOUR_APP_KEY");
		PaymentTO payment = new PaymentTO();
		payment.uid = Util.getValueFromSharedPreferencesSave("mg_prefix_mid", context);
		payment.usn = Util.getValueFromSharedPreferencesSave("mg_prefix_username", context);
		payment.gid = Util.getValueFromSharedPreferencesSave("mg_prefix_gameid", context);
		payment.sid = Integer.toString(AccountInfo.serverId);
		payment.eif = this.orderSerial;
		payment.nickname = playerInfo.nickname;
		payment.fixedmoney = "1";
		payment.paymoney = "" + payMoney;
		mgPaySDK.mgPayment(context, payment, true, new PaymentResultListener(this));
	}

	/** 同步成功后刷新显示的金额 */
	protected boolean handleSyncResult(SyncResult sync,int errcode) {
		// The new gold value is read from the shared "generateres" var, not from the SyncResult,
		// by copying it into a fresh ResourceStock.
		if(sync != null && errcode==0) {
			ResourceVar s = (ResourceVar)GameContext.getInstance().getDataCenter().getVar("generateres");
			ResourceStock rs = new ResourceStock();
			s.copyTo(rs);
			this.amountText.setText(Integer.toString(rs.gold));
			Log.e("xiaoming","charge Var Syn Sth net socket -----"+rs.gold);
		}
		// True even when sync is null or errcode is nonzero.
		return true;
	}	
	@Override
	public void onTimer() {
		// At the one-second period ChargeClickListener uses, the 40th tick comes about 40 s after
		// the send started.
		timerTicks++;		
		Log.e("xiaoming", "Send Timer -----> "+timerTicks);
		if(timerTicks >= 40) {
			// 发送超时
			postMessage(3, 0, 0, null);
			// Restarts the count; ChargeHandler's case 3 also stops SendOrderTimer.
			timerTicks = 0;
		}
	}	
	
	/** 提交充值订单信息 */
	public static int submitRechargeOrder(int channel, String orderSerial) {
		try {
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(serverUrl);
	        
	        List<NameValuePair> params = new ArrayList<NameValuePair>();
	        params.add(new BasicNameValuePair("CooOrderSerial", orderSerial));
	        params.add(new BasicNameValuePair("Uin", AccountInfo.uin));
	        params.add(new BasicNameValuePair("GoodsCount", "1"));
	        params.add(new BasicNameValuePair("OriginalMoney", "0"));
	        params.add(new BasicNameValuePair("OrderMoney", "0"));
	        params.add(new BasicNameValuePair("Note", "vellalin recharge"));
	        params.add(new BasicNameValuePair("PayStatus", "0"));
	        
	        PlayerInfo playerInfo = GameContext.getInstance().getPlayerInfo();
	        params.add(new BasicNameValuePair("gmPlayer", String.valueOf(playerInfo.id)));
	        params.add(new BasicNameValuePair("gmServerID", String.valueOf(AccountInfo.serverId)));
	        params.add(new BasicNameValuePair("gmServerIP", AccountInfo.serverIp));
	        params.add(new BasicNameValuePair("gmServerPort", String.valueOf(AccountInfo.serverPort)));
	        params.add(new BasicNameValuePair("gmAccountName", AccountInfo.accountName));
	        params.add(new BasicNameValuePair("gmChannel", "201365"));
	        params.add(new BasicNameValuePair("gmPlatform", "Android"));
	        httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			
	        HttpResponse response = httpclient.execute(httppost);
	        HttpEntity entity = response.getEntity();
	        InputStream  is = entity.getContent(); 
	        
	        // The buffer is sized from the Content-Length header, and the bytes are decoded as
	        // UTF-8 before JSON parsing.
	        int len = (int)entity.getContentLength(); 
	        byte[] data = new byte[len];
	        is.read(data);
	        String strData = new String(data, "UTF-8");
	        JSONObject jsonobject = new JSONObject(strData);
	        
	        int errorcode = jsonobject.getInt("ErrorCode");
	        System.out.println(jsonobject.get("ErrorCode"));
	        return errorcode;
		} catch (Throwable t) {
			// Rethrows the caught throwable unchanged, checked ones such as IOException or
			// JSONException included, even though the method declares no throws.
			throw sneakyThrow(t);
		}
	}
	
	/** 不声明受检异常，原样抛出 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The cast to T is erased at runtime, so this throws t as is and never returns; the
		// RuntimeException return type only lets callers write throw sneakyThrow(t).
		throw (T) t;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When AppState.launched is false the activity finishes at once and context and amountText
		// stay null.
		if(!AppState.launched) {
			this.finish();
		} else {
			context = this;
			setContentView(R.layout.layout_account_charge);
			
			//	添加底部菜单的跳转按钮，并初始化
			Button strikeButton = (Button)findViewById(R.id.layout_bottom_strikeid);
			strikeButton.setOnClickListener(new ChargeStrikeClickListener(this));
			Button mainButton = (Button)findViewById(R.id.layout_bottom_mainid);
			mainButton.setOnClickListener(new ChargeMainClickListener(this));
			
			// 从全局变量中得到并更新金额
			ResourceVar s = (ResourceVar)GameContext.getInstance().getDataCenter().getVar("generateres");
			ResourceStock rs = new ResourceStock();
			s.copyTo(rs);
			this.amountText = (TextView)findViewById(R.id.chargeAmountTextId);
			this.amountText.setText(Integer.toString(rs.gold));
						
			Button chargeButton = (Button)findViewById(R.id.chargeButtonId);
			chargeButton.setOnClickListener(new ChargeClickListener(this));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// 关闭SendOrder定时器
		timer.stopTimer("SendOrderTimer");
	}
}
