/*
 * Charge button handler: each press makes a new order serial, starts an OrderSendThread with it,
 * shows progress, and arms SendOrderTimer with a 1000 ms delay and period. It also resets the tick
 * count that onTimer compares against 40.
 */
package com.evnomex.platform;

import android.view.View;

import com.evnomex.R;
import com.evnomex.game.TimerTickTask;

import java.util.UUID;

class ChargeClickListener implements View.OnClickListener{
	
	ChargeClickListener(final ChargeActivity activity){
		this.activity = activity;
	}
	final ChargeActivity activity;
	
	@Override
	public void onClick(View v) {
		activity.orderSerial = UUID.randomUUID().toString();
		// A UUID string without its dashes is 32 hex characters.
		activity.orderSerial = activity.orderSerial.replace("-", "");
		
		OrderSendThread sender = new OrderSendThread(activity, activity.orderType, activity.orderSerial);
		sender.start();
		activity.showProgress(activity.getString(R.string.ChargeSending));
		/** 定义一个计时器。用于判定发送超时 */
		TimerTickTask timerTask = new TimerTickTask(activity);
		activity.timer.startTimer("SendOrderTimer", timerTask, 1000L, 1000L);
		activity.timerTicks = 0;
	}

}
