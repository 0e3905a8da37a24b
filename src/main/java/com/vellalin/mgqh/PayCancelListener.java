/*
 * When the payment progress dialog is cancelled, cancels the owner's pending pay-order request, if
 * one was started.
 */
package com.vellalin.mgqh;

import android.content.DialogInterface;

class PayCancelListener implements DialogInterface.OnCancelListener{

	final VellalinQh owner;
	
	PayCancelListener(VellalinQh owner){
		this.owner = owner;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		if(owner.payInfoTask != null){
			owner.payInfoTask.cancelRequest();
		}	
	}

}
