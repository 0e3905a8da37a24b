/*
 * Click handler for the More screen that opens the friends screen with an explicit intent, started
 * for a result with request code 0.
 */
package com.evnomex.platform;

import android.content.Intent;
import android.view.View;

import com.evnomex.activity.FriendsActivity;

public class FriendsClickListener  implements View.OnClickListener{
	
	public FriendsClickListener(MoreActivity activity) {		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, FriendsActivity.class);
		activity.startActivityForResult(intent,0);
	}

	final MoreActivity activity;
}
