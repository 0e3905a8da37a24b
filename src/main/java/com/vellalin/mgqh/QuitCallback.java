/*
 * Handles the Matrix quit activity's JSON result: unless which is 0, it schedules QuitRunnable on
 * the owner's handler 200 ms later. Data that cannot be parsed is only logged.
 */
package com.vellalin.mgqh;

import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QuitCallback implements IDispatcherCallback {

	final VellalinQh owner;
	
	QuitCallback(VellalinQh owner){
		this.owner = owner;
	}
	
	@Override
	public void onFinished(String data) {
		Log.d(owner.TAG, "mQuitCallback, data is " + data);
		try {
			JSONObject jsonRes = new JSONObject(data);
			// 重要说明:
			// 只有which为0时未登出，其余值都视为已经登出
			int which = jsonRes.optInt("which", -1);
			if (which != 0) {
				owner.mHandler.postDelayed(new QuitRunnable(this), 200);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
}
