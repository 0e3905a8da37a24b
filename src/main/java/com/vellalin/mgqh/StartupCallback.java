/*
 * Only logs the result of Matrix.init; no other step in this code waits for it or reads it.
 */
package com.vellalin.mgqh;

import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class StartupCallback implements IDispatcherCallback{

	final VellalinQh owner;
	
	StartupCallback(VellalinQh owner){
		this.owner = owner;
	}
	
	@Override
	public void onFinished(String result) {
		Log.d(owner.TAG, "matrix startup callback,result is "
				+ result);
	} 
	
}
