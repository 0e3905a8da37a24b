/*
 * Receives the parsed login result, or null when the token request was cancelled.
 */
package com.vellalin.listener;

import com.vellalin.model.LoginResult;

public interface MgInfoListener {

	public void onGotMgInfo(LoginResult loginResult);

}
