/*
 * Exchanges an authorization code for login data on the game server. It holds the current
 * HttpRequestTask so that the request can be replaced or cancelled.
 */
package com.vellalin.net;

import android.content.Context;

import com.vellalin.listener.MgInfoListener;

import java.util.HashMap;
import java.util.Map;

public class LoginTokenManager {

	HttpRequestTask requestTask;
	
	/**
	 * Returns a new manager on each call, so an earlier task can only be cancelled through the
	 * same instance.
	 */
	public static LoginTokenManager getInstance(){
		return new LoginTokenManager();
	}
	
	/**
	 * Same as requestTokenWithUser with an empty user name and uin.
	 */
	public void requestToken(Context context, String code, String gameCode, String sigKey, MgInfoListener callback, String url){
		requestTokenWithUser(context, code, gameCode, sigKey, callback, url, "", "");
	}
	
	/**
	 * Posts code, game_user_name and uin. Any earlier task from this manager is cancelled first,
	 * so its listener gets null instead of a result.
	 */
	public void requestTokenWithUser(Context context, String code, String gameCode, String sigKey, MgInfoListener callback, String url, String userName, String uin) {
		//post params
		Map params = new HashMap();
		params.put("code", code);
		params.put("game_user_name", userName);
		params.put("uin", uin);

		//cancel previous task
		if(requestTask != null) requestTask.cancel(true);
		
		//create new task
		requestTask = new HttpRequestTask(context, gameCode, sigKey);
		requestTask.start(new LoginTokenCallback(this, callback), params, url);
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
