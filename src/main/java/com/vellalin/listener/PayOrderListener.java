/*
 * Receives the parsed payment order, or null when the order request was cancelled.
 */
package com.vellalin.listener;

import com.vellalin.model.PaymentOrder;

public interface PayOrderListener {

	public void onPayOrderReceived(PaymentOrder payInfo);

}
