/*
 * UI-thread dispatcher for the logo and startup screen. Two separate if-chains check every
 * message. The first handles numeric codes for update completion, splash loaded and swapping the
 * splash background. The second handles platformLogo's MSG_ constants for errors, load completion,
 * exit, state errors and file checks. A code that matches neither is ignored.
 */
package com.evnomex.platform;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evnomex.GameConfig;
import com.evnomex.R;

public class PlatformLogoHandler extends Handler {

	final platformLogo logo;
	
	public PlatformLogoHandler(platformLogo logo) {
		this.logo = logo;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (8195 == msg.what) {	// 文件更新完成
			// The global updated flag is set before the loading indicator is hidden and updateDone
			// is set.
			GameConfig.resourcesUpdated = true;
			logo.hideLoading();
			logo.updateDone = true;
		}else if(8197 == msg.what){	// 启动画面加载完成
			logo.onSplashLoaded();
		}else if(8199 == msg.what){	// 清除背景
			// Puts the logo drawable behind the layout and drops the splash bitmap from the image
			// view.
			logo.logoLayout.setBackgroundResource(R.drawable.logo);
			logo.splashImage.setImageBitmap(null);
		}else if(8200 == msg.what){	// 显示启动画面
			logo.logoLayout.setBackgroundColor(logo.getResources().getColor(R.color.logo_bk_color));
			logo.splashImage.setImageResource(R.drawable.splash);
		}

		/** 出错的时候，显示错误信息 */		
		if (platformLogo.MSG_HTTP_ERROR == msg.what) {
			logo.showErrorDialog(
					logo.getString(R.string.error_http_connect),
					platformLogo.MSG_HTTP_ERROR);
		} else if (platformLogo.MSG_ERROR == msg.what) {
			logo.showErrorDialog(logo.getString(R.string.error_string), platformLogo.MSG_ERROR);
		} 
		else if (platformLogo.MSG_NO_RESOURCE == msg.what) {
			// This case has its own text but passes MSG_ERROR as the kind, the same kind as the
			// general error above.
			logo.showErrorDialog(logo.getString(R.string.error_string_no_resource), 	platformLogo.MSG_ERROR);
		} 
		//加载完成，启动主画面
		else if (platformLogo.MSG_LOAD_DONE == msg.what) {
			logo.hideLoading();
			logo.startMain();
		} 
		else if (platformLogo.MSG_EXIT == msg.what) {
			logo.exitApp();
		} 
		else if (platformLogo.MSG_STATE_ERROR == msg.what) {
			logo.showState(logo.getString(R.string.error_string_state));
		} 
		else if (platformLogo.MSG_FILE_CHECK == msg.what) {
			// A failed file check only shows a short toast; nothing here stops loading.
			if (!logo.checkFiles()) {
				Toast
						.makeText(
								logo,
								logo
										.getString(R.string.error_state_filecheck),
								Toast.LENGTH_SHORT).show();
			}
		}
	}
}
