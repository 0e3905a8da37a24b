package com.evnomex.platform;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Bottom button: returns to the main screen, asking it for the strike view. */
class ChargeStrikeClickListener implements View.OnClickListener {

	ChargeStrikeClickListener(ChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("view", "strike"));
		activity.finish();
	}

	final ChargeActivity activity;
}
