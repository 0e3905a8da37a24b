/*
 * Retry button for the error dialog: shows the state error text and restarts the loader, then
 * cancels the error dialog and clears the logo's reference to it.
 */
package com.evnomex.platform;

import android.content.DialogInterface;

import com.evnomex.R;

class RetryDialogClickListener implements DialogInterface.OnClickListener {
	RetryDialogClickListener(platformLogo logo) {
		this.logo = logo;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {
		logo.showState(logo.getString(R.string.error_string_state));
		logo.loader.restart();
		logo.errorDialog.cancel();
		logo.errorDialog = null;
	}

	final platformLogo logo;
}
