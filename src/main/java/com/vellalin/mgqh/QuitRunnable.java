/*
 * Completes a logout. It reports completion to the owner's logout listener, overwrites the saved
 * mid, username, nickname and sig with empty strings, and finishes the owner's context, which must
 * therefore be an Activity.
 */
package com.vellalin.mgqh;

import android.app.Activity;
import android.os.Bundle;

import com.vellalin.common.Constants;
import com.vellalin.utils.Util;

class QuitRunnable implements Runnable {
	final QuitCallback owner;
	
	QuitRunnable(QuitCallback owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {

			owner.owner.logoutListener.onComplete(new Bundle());
			Bundle bundle = new Bundle();
			bundle.putString(Constants.MG_PREFIX_STR + "mid", "");
			bundle.putString(Constants.MG_PREFIX_STR + "username", "");
			bundle.putString(Constants.MG_PREFIX_STR + "nickname", "");
			bundle.putString(Constants.MG_PREFIX_STR + "sig", "");
			Util.sharedPreferencesSave(bundle, owner.owner.context);	

			// 退出登录操作！！！！！
			if (!((Activity) owner.owner.context).isFinishing())
			((Activity) owner.owner.context).finish();

	}

}
