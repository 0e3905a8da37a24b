/*
 * Click handler for the More screen that opens the blacklist management screen with an explicit
 * intent, started for a result with request code 0.
 */
package com.evnomex.platform;

import android.content.Intent;
import android.view.View;

import com.evnomex.activity.BlacklistManageActivity;

public class BlacklistClickListener  implements View.OnClickListener{

	public BlacklistClickListener(MoreActivity activity) {		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, BlacklistManageActivity.class);
		activity.startActivityForResult(intent,0);
	}

	final MoreActivity activity;
}
