/*
 * Dialog button handler that cancels the logo screen's error dialog and then nulls the shared
 * errorDialog field on platformLogo.
 */
package com.evnomex.platform;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
	CancelDialogClickListener(platformLogo logo) {
		this.logo = logo;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {
		logo.errorDialog.cancel();
		// Runs after cancel; clearing the field first would make the cancel call dereference null.
		logo.errorDialog = null;
	}

	final platformLogo logo;
	
}
