/*
 * Opens the mail reply screen from the More screen. It passes an int extra "mailtype" of 13 in a
 * bundle and starts the screen for a result with request code 0.
 */
package com.evnomex.platform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnomex.activity.MailreplyActivity;

public class MailReplyClickListener  implements View.OnClickListener{
	
	public MailReplyClickListener(MoreActivity activity) {		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, MailreplyActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("mailtype", 13);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent,0);		
	}
	
	final MoreActivity activity;
}
