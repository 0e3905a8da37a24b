package com.vellalin.appserver;

import android.content.Context;

import com.vellalin.listener.DialogListener;
import com.vellalin.listener.ServiceListener;

/**
 * Login, logout, cpSid sync and user info have no default in MGBaseAbstract. Every concrete
 * subclass must implement them.
 */
interface MGBaseInterface {

	/**
	 * 登录
	 * @param context 上下文
	 * @param showTips 是否显示对话框
	 * @param listener 登录监听者
	 */
	void mgLogin(Context context, boolean showTips, final DialogListener listener);
	
	/**
	 * 登出
	 * @param context 上下文
	 * @param showTips 是否显示对话框
	 * @param listener 登出监听者
	 */
	void mgLogout(Context context, boolean showTips, final ServiceListener listener);
	
	/**
	 * 同步游戏的cpSid数据
	 * @param context
	 * @param cpSsoSid 游戏的cpSid
	 * @param cpSecret 密钥
	 */
	void mgSendCpSid(Context context, String cpSsoSid, String cpSecret);
	
	/**
	 * 获取用户信息
	 * */
	void mgUserInfo();

	/**
	 * @param state 防沉迷提示状态
	 * @param content 防沉迷提示内容
	 */
	void mgAntiAddiction(String state, String content);
	
	/**
	 * 切换账号
	 * @param context 上下文
	 * @param showTips 是否显示对话框
	 */
	
	void mgSwitchAccount(Context context, boolean showTips);
	
	/**
	 * 销毁界面
	 */
	void destroy(Context context);
	
}
