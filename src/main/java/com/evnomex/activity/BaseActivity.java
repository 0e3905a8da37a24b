package com.evnomex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.evnomex.game.NetMessageHandler;
import com.evnomex.net.RequestSender;

/**
 * Base of the game's screens: a progress dialog, a message box, and, for a screen that
 * implements NetMessageHandler, the game server's replies while it is resumed.
 */
public class BaseActivity extends Activity {
	private ProgressDialog progress;

	public void showProgress(String text) {
		hideProgress();
		progress = ProgressDialog.show(this, null, text, true, false);
	}

	public void hideProgress() {
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
	}

	public void showMessage(String text) {
		new AlertDialog.Builder(this).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this instanceof NetMessageHandler) {
			RequestSender.register((NetMessageHandler) this);
		}
	}

	@Override
	protected void onPause() {
		if (this instanceof NetMessageHandler) {
			RequestSender.unregister((NetMessageHandler) this);
		}
		super.onPause();
	}
}
