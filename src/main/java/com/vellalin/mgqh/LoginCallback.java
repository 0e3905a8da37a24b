/*
 * Receives the Matrix login activity's result, has the owner pull the authorization code out of
 * its JSON, and hands that code to onGotAuthorizationCode, which either exchanges it or cancels
 * the login.
 */
package com.vellalin.mgqh;

import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class LoginCallback implements IDispatcherCallback{

	final VellalinQh owner;
	
	LoginCallback(VellalinQh owner){
		this.owner = owner;
	}
	
	@Override
	public void onFinished(String data) {
		Log.d(owner.TAG, "mLoginCallback, data is " + data);
		String authorizationCode = owner.parseAuthorizationCode(data);
		owner.onGotAuthorizationCode(authorizationCode);
	}
	
}
