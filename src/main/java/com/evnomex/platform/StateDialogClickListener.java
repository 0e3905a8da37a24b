/*
 * Error dialog button whose action depends on the error kind fixed at construction. HTTP and
 * no-resource errors exit the app, and a general error shows the state text and restarts the
 * loader. Each of these three then cancels and nulls the shared errorDialog; any other kind leaves
 * it untouched.
 */
package com.evnomex.platform;

import android.content.DialogInterface;

import com.evnomex.R;

class StateDialogClickListener implements DialogInterface.OnClickListener {
	StateDialogClickListener(platformLogo logo, int which) {
		this.logo = logo;
		this.which = which;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {
		if (this.which == platformLogo.MSG_HTTP_ERROR) {
			logo.exitApp();
			logo.errorDialog.cancel();
			logo.errorDialog = null;
		} else if (this.which == platformLogo.MSG_ERROR) {
			logo.showState(logo.getString(R.string.error_string_state));
			logo.loader.restart();
			logo.errorDialog.cancel();
			logo.errorDialog = null;
		} else if (this.which == platformLogo.MSG_NO_RESOURCE) {
			logo.exitApp();
			logo.errorDialog.cancel();
			logo.errorDialog = null;
		}
	}

	final platformLogo logo;
	final int which;
}
