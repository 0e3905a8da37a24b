/*
 * Turns both outcomes of a server-id request into ServerIdListener.onCancel, ignoring the body,
 * and then clears the manager's task reference.
 */
package com.vellalin.net;

import com.vellalin.listener.HttpTaskListener;
import com.vellalin.listener.ServerIdListener;

class ServerIdCallback implements HttpTaskListener{

	final ServerIdManager manager;
	private final ServerIdListener callback;
	
	ServerIdCallback(ServerIdManager manager, ServerIdListener callback){
		this.manager = manager;
		this.callback = callback;
	}
	
	@Override
	public void onFailure() {
		callback.onCancel();
		manager.requestTask = null;
	}

	@Override
	public void onSuccess(String rspBody) {
		callback.onCancel();
		manager.requestTask = null;
	}

}
