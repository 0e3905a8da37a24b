package com.evnomex.platform;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Bottom button: returns to the main screen, asking it for the strike view. */
class MoreStrikeClickListener implements View.OnClickListener {

	MoreStrikeClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("view", "strike"));
		activity.finish();
	}

	final MoreActivity activity;
}
