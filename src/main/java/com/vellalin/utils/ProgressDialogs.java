package com.vellalin.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The cancelable wait dialog shown while an SDK request runs.
 */
public class ProgressDialogs {

	public static ProgressDialog show(Context context, DialogInterface.OnCancelListener cancelListener) {
		return ProgressDialog.show(context, null, "请稍候...", true, true, cancelListener);
	}

	public static void dismiss(ProgressDialog dialog) {
		dialog.dismiss();
	}

}
