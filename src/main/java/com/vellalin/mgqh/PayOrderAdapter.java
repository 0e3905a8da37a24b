/*
 * Continues a payment once the game server's order arrives. It closes the progress dialog,
 * combines the order with the values saved at login into a QihooPayInfo, and opens the Matrix
 * payment activity, whose result goes to the owner's PayCallback.
 */
package com.vellalin.mgqh;

import android.content.Intent;

import com.vellalin.listener.PayOrderListener;
import com.vellalin.model.PaymentOrder;
import com.vellalin.utils.ProgressDialogs;
import com.qihoopay.insdk.matrix.Matrix;

class PayOrderAdapter implements PayOrderListener {
	
	final VellalinQh owner;
	
	/**
	 * Passed to getPayIntent as its screen_orientation flag.
	 */
	private final boolean landscape;
	
	PayOrderAdapter(VellalinQh owner,boolean landscape){
		this.owner = owner;
		this.landscape=landscape;
	}

	@Override
	public void onPayOrderReceived(PaymentOrder payInfo) {
		ProgressDialogs.dismiss(owner.payProgressDialog);
		// the request was cancelled, nothing to pay
		if (payInfo == null) {
			return;
		}
		// get qihooPayInfo by payInfo
		QihooPayInfo qihooPayInfo = owner.getQihooPayInfo(payInfo);

		// get pay intent by qihooPayInfo
		Intent intent = owner.getPayIntent(landscape, qihooPayInfo);
		Matrix.invokeActivity(owner.context, intent, owner.mPayCallback);
	}
	
}
