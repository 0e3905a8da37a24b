/*
 * Turns the Matrix payment activity's JSON result into a toast and a PaymentListener call on the
 * owner.
 */
package com.vellalin.mgqh;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.vellalin.error.VellalinError;

import org.json.JSONException;
import org.json.JSONObject;

class PayCallback implements IDispatcherCallback {

	final VellalinQh owner;
	
	PayCallback(VellalinQh owner){
		this.owner = owner;
	}
	
	@Override
	public void onFinished(String data) {
		Log.d(owner.TAG, "mPayCallback, data is " + data);
		boolean isSuccess = false;
		JSONObject json;
		try {
			json = new JSONObject(data);
			// json格式说明：
			// error_code：状态码
			// error_msg: 状态描述
			int errorCode = json.getInt("error_code");
			// Codes 0, 1, -1 and -2 all go to onComplete with the code as the "state" string, so
			// error_code -1 gives state "-1"; the listener tells them apart.
			switch (errorCode) {
			case 0:
			case 1:
			case -1:
			case -2:
				isSuccess = true;
				String errMsg = "状态码:" + errorCode + ", 状态描述："
						+ json.getString("error_msg");
				Toast.makeText(owner.context, errMsg, Toast.LENGTH_SHORT).show();
				Bundle bundle = new Bundle();
				bundle.putString("state", String.valueOf(errorCode));
				owner.payListener.onComplete(bundle);
				break;
			default:
				break;

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached for any other error_code, or when data is not JSON with an integer error_code;
		// the listener then gets onVellalinError instead of onComplete.
		if (!isSuccess) {
			Toast.makeText(owner.context, "严重错误！！接口返回数据格式错误！！",
					Toast.LENGTH_LONG).show();
			owner.payListener.onVellalinError(new VellalinError("严重错误！！接口返回数据格式错误！！"));
		}

	}

}
