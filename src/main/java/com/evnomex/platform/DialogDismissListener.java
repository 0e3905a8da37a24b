/*
 * On dismissal of the logo screen's dialog, branches on platformLogo.confirmed to call onConfirm
 * or onCancel. ResetDialogClickListener sets that flag to false in its click.
 */
package com.evnomex.platform;

import android.content.DialogInterface;
import android.util.Log;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

	protected DialogDismissListener(platformLogo logo) {
		this.logo = logo;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		Log.i("xiaoming", "the dialog dismiss !");
		if (logo.confirmed)
			logo.onConfirm();
		else
			logo.onCancel();
	}

	final platformLogo logo;
}
