package com.vellalin.appserver;

import android.content.Context;

import com.vellalin.common.PaymentTO;
import com.vellalin.listener.PaymentListener;

/**
 * MGBaseAbstract gives no default here, so every subclass must implement mgPayment.
 */
interface MGPaymentInterface {

	/**
	 * 支付
	 * @param context 上下文
	 * @param paymentInfo 支付参数
	 * @param showTips 是否显示对话框
	 */
	void mgPayment(final Context context, final PaymentTO paymentInfo,
			boolean showTips, final PaymentListener mgListener);
}
