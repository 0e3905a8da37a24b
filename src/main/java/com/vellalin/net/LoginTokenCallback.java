/*
 * Bridges an HttpRequestTask to an MgInfoListener: the body is parsed with LoginResult.parse and a
 * cancellation gives null. In both cases the manager's task reference is then cleared, so
 * cancelRequest no longer touches that task.
 */
package com.vellalin.net;

import com.vellalin.listener.HttpTaskListener;
import com.vellalin.listener.MgInfoListener;
import com.vellalin.model.LoginResult;

class LoginTokenCallback implements HttpTaskListener{

	final LoginTokenManager manager;
	private final MgInfoListener listener;
	
	LoginTokenCallback(LoginTokenManager manager, MgInfoListener listener){
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onFailure() {
		listener.onGotMgInfo(null);
		manager.requestTask = null;
	}

	@Override
	public void onSuccess(String rspBody) {
		LoginResult loginResult = LoginResult.parse(rspBody);
		listener.onGotMgInfo(loginResult);
		manager.requestTask = null;
	}

}
