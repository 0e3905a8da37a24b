/*
 * Reacts to the end of a server-id request by cancelling the task held by the ServerIdManager that
 * sent it; a null manager is skipped.
 */
package com.vellalin.mgqh;

import com.vellalin.listener.ServerIdListener;
import com.vellalin.net.ServerIdManager;

class ServerIdCancelListener implements ServerIdListener {
	final VellalinQh owner;
	
	private final ServerIdManager serverIdTask;

	ServerIdCancelListener(VellalinQh owner,ServerIdManager serverIdTask) {
		this.owner=owner;
		this.serverIdTask = serverIdTask;
	}
	
	@Override
	public void onCancel() {
		if(serverIdTask != null)
			serverIdTask.cancelRequest();
	}
}
