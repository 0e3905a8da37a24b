/*
 * UI-thread side of the charge flow, fed by ChargeActivity.postMessage. Codes 1, 2 and 3 each stop
 * SendOrderTimer and hide progress. Then 1 goes on to payment, 2 shows a connection failure and 3
 * shows a timeout. Code 8 only shows a too-fast notice and leaves the timer running; any other
 * code is ignored.
 */
package com.evnomex.platform;

import android.os.Handler;
import android.os.Message;

import com.evnomex.R;

public class ChargeHandler extends Handler{
	
	final ChargeActivity activity;
	
	public ChargeHandler(ChargeActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {	
		if(1 == msg.what ){	// 订单发送成功
			activity.timer.stopTimer("SendOrderTimer");
			activity.hideProgress();
			activity.startPayment();
		}
		else if(2 == msg.what) {	// 订单发送失败
			activity.timer.stopTimer("SendOrderTimer");
			activity.hideProgress();
			activity.showMessage(activity.getString(R.string.NetworkConnFailed));
		}
		else if(3 == msg.what) {	// 订单发送超时
			activity.timer.stopTimer("SendOrderTimer");
			activity.hideProgress();
			activity.showMessage(activity.getString(R.string.NetworkTimeOut));
		}
		else if(8 == msg.what) {
			activity.showMessage(activity.getString(R.string.ChatTooFast));
		}		
	}
}
