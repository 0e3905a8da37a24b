package com.vellalin.appserver;

import android.view.View;

/**
 * The platform toolbar; MGBaseAbstract gives empty defaults.
 */
interface MGToolbarInterface {

	/**
	 * 显示平台的工具条
	 */
	void mgShowToolbar(View view);

	/**
	 * 隐藏平台的工具条
	 */
	void mgHideToolbar(View view);
}
