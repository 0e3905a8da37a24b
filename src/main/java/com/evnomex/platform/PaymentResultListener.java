/*
 * Receives the payment SDK's outcome for ChargeActivity.startPayment and shows it as an alert
 * through Util on the activity's context. On completion it shows the bundle's "state" string, and
 * on either error callback the error's message. It does not retry or refresh the balance.
 */
package com.evnomex.platform;

import android.os.Bundle;

import com.vellalin.error.VellalinError;
import com.vellalin.listener.PaymentListener;
import com.vellalin.utils.Util;

	class PaymentResultListener implements PaymentListener
	{
		final ChargeActivity activity;
		
		PaymentResultListener(ChargeActivity activity)
		{
			this.activity = activity;
		}
		@Override
		public void onComplete(Bundle bundle){
			Util.alert(activity.context,"MgPayDialog onComplete state:" + bundle.getString("state"));
		}                  
      
		@Override
		public void onError(Error error){
			Util.alert(activity.context,"error:" + error.getMessage());
		}                  
      
		@Override
		public void onVellalinError(VellalinError vellalinError){
			Util.alert(activity.context,"onVellaLinError:" + vellalinError.getMessage());
		}  	
	}
