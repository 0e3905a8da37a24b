/*
 * Receives the outcome of an HttpRequestTask: a response body or a cancellation.
 */
package com.vellalin.listener;

public interface HttpTaskListener {
	
	public void onSuccess(String rspBody);
	
	public void onFailure();
	
}
