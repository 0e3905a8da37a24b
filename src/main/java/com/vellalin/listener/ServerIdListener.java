/*
 * Single notification that a server-id request has ended, whether it succeeded or failed.
 */
package com.vellalin.listener;

public interface ServerIdListener {

	public void onCancel();

}
