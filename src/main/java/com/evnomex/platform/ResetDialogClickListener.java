/*
 * Button handler for the logo screen's prompt dialog. It dismisses the dialog and, when needReset
 * is set, deletes the gmres resource directory under the storage root if it exists. Then it clears
 * the confirmed flag that DialogDismissListener branches on.
 */
package com.evnomex.platform;

import android.content.DialogInterface;

import com.evnomex.game.StoragePath;
import com.evnomex.util.FileHelper;

import java.io.File;

class ResetDialogClickListener implements DialogInterface.OnClickListener {
	ResetDialogClickListener(platformLogo logo) {
		this.logo = logo;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		logo.promptDialog.dismiss();
		if (logo.needReset) {
			// 删除本地资源目录
			String dir = StoragePath.getRoot() + "gmres";	        	        
			File resDir = new File(dir);
			if (resDir.exists()) {
				FileHelper.deleteDir(dir);
			}
		}
		
		logo.confirmed = false;
	}
	final platformLogo logo;
}
