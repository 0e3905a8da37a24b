/*
 * Reports the user's game server to the game server, holding the current HttpRequestTask so that
 * it can be replaced or cancelled.
 */
package com.vellalin.net;

import android.content.Context;

import com.vellalin.listener.ServerIdListener;

import java.util.HashMap;
import java.util.Map;

public class ServerIdManager {

	HttpRequestTask requestTask;
	
	/**
	 * Package-private; code outside the package goes through getInstance, which returns a new
	 * manager on each call.
	 */
	ServerIdManager(){
		
	}
	
	public static ServerIdManager getInstance(){
		return new ServerIdManager();
	}
	
	/**
	 * Posts user_id and cp_game_server_code; any earlier task from this manager is cancelled
	 * first.
	 */
	public void requestServerId(Context context, String gameCode, String sigKey, String userId, String cpGameServerCode, ServerIdListener callback, String url){
		//post params
		Map params = new HashMap();
		params.put("user_id", userId);
		params.put("cp_game_server_code", cpGameServerCode);

		//cancel previous task
		if(requestTask != null) requestTask.cancel(true);
		
		//create new task
		requestTask = new HttpRequestTask(context, gameCode, sigKey);
		requestTask.start(new ServerIdCallback(this, callback), params, url);
	}
	
	/**
	 * Returns false when no task is held or when the cancel fails, for example because the task
	 * has already finished.
	 */
	public boolean cancelRequest(){
		if(requestTask != null){
			return requestTask.cancel(true);
		}
		return false;
	}
	
}
