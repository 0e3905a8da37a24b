package com.evnomex.platform;

/**
 * Submits the recharge order off the main thread and posts the outcome to the screen: 1 when the
 * server answers ErrorCode 0, otherwise 2 (also when the request fails).
 */
class OrderSendThread extends Thread {

	OrderSendThread(ChargeActivity activity, int orderType, String orderSerial) {
		this.activity = activity;
		this.orderType = orderType;
		this.orderSerial = orderSerial;
	}

	@Override
	public void run() {
		int errorCode;
		try {
			errorCode = ChargeActivity.submitRechargeOrder(orderType, orderSerial);
		} catch (Exception e) {
			errorCode = -1;
		}
		activity.postMessage(errorCode == 0 ? 1 : 2, 0, 0, null);
	}

	final ChargeActivity activity;
	final int orderType;
	final String orderSerial;
}
