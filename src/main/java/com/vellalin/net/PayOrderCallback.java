/*
 * Bridges an HttpRequestTask to a PayOrderListener: the body is parsed with PaymentOrder.parse and
 * a cancellation gives null. In both cases the manager's task reference is then cleared, so
 * cancelRequest no longer touches that task.
 */
package com.vellalin.net;

import com.vellalin.listener.HttpTaskListener;
import com.vellalin.listener.PayOrderListener;
import com.vellalin.model.PaymentOrder;

class PayOrderCallback implements HttpTaskListener{

	final PayOrderManager manager;
	private final PayOrderListener listener;
	
	PayOrderCallback(PayOrderManager manager, PayOrderListener listener){
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onFailure() {
		listener.onPayOrderReceived(null);
		manager.requestTask = null;
	}

	@Override
	public void onSuccess(String rspBody) {
		PaymentOrder payOrder = PaymentOrder.parse(rspBody);
		listener.onPayOrderReceived(payOrder);
		manager.requestTask = null;
	}

}
