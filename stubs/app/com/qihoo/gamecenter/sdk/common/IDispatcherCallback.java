package com.qihoo.gamecenter.sdk.common;

/**
 * Stand-in for the channel SDK's callback: receives each answer of the SDK as JSON text.
 */
public interface IDispatcherCallback {

	public void onFinished(String data);

}
