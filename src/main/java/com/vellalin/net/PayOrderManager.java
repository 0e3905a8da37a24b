/*
 * Requests a payment order from the game server. It holds the current HttpRequestTask so that the
 * request can be replaced or cancelled.
 */
package com.vellalin.net;

import android.content.Context;

import com.vellalin.listener.PayOrderListener;
import com.vellalin.model.ExtraData;

import java.util.HashMap;
import java.util.Map;

public class PayOrderManager {

	HttpRequestTask requestTask;
	
	/**
	 * Returns a new manager on each call, so an earlier task can only be cancelled through the
	 * same instance.
	 */
	public static PayOrderManager getInstance(){
		return new PayOrderManager();
	}
	
	/**
	 * Sends the ExtraData fields as uid, usn, sid, gid, timestamp, eif and amount. Any earlier
	 * task from this manager is cancelled first, so its listener gets null.
	 */
	public void requestPayOrder(Context context, ExtraData extraData, String gameCode, String sigKey, PayOrderListener callback, String url){
		//post params
		Map params = new HashMap();
		params.put("uid", extraData.getUid());
		params.put("usn", extraData.getUsn());
		params.put("sid", extraData.getSid());
		params.put("gid", extraData.getGid());
		params.put("timestamp", extraData.getTimestamp());
		params.put("eif", extraData.getEif());
		params.put("amount", extraData.getAmount());

		//cancel previous task
		if(requestTask != null) requestTask.cancel(true);
		
		//create new task
		requestTask = new HttpRequestTask(context, gameCode, sigKey);
		requestTask.start(new PayOrderCallback(this, callback), params, url);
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
