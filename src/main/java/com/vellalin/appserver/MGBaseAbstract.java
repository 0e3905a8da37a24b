/*
 * Base class for a platform SDK implementation that is kept as one shared instance. It gives empty
 * defaults for the optional interface methods, so a subclass overrides only what it needs.
 */
package com.vellalin.appserver;

import android.content.Context;
import android.view.View;

public abstract class MGBaseAbstract implements MGBaseInterface, 
		MGPaymentInterface,
		MGToolbarInterface {

	private static MGBaseAbstract vellalin;
	protected String appId;
	protected String appKey;
	
	protected MGBaseAbstract(String appId, String appKey){
		this.appId = appId;
		this.appKey = appKey;
	}

	public static MGBaseAbstract getInstance(Class implClass,
			Context context, String appId, String appKey) {
		try {
			// Only the first call builds the instance, through the subclass's public (String,
			// String) constructor, and then calls mgInit; later calls return that instance and
			// ignore their arguments. Reflection or mgInit failures are rethrown as
			// IllegalArgumentException.
			if (vellalin == null) {
				vellalin = (MGBaseAbstract) implClass.getConstructor(String.class, String.class).newInstance(appId,appKey);
				vellalin.mgInit(context);
			}
			return vellalin;
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	public abstract void mgInit(Context context);

	/**
	 * @param state 防沉迷提示状态
	 * @param content 防沉迷提示内容
	 */
	@Override
	public void mgAntiAddiction(String state, String content) {}
	
	/**
	 * 切换账号
	 * @param context 上下文
	 * @param showTips 是否显示对话框
	 */
	@Override
	public void mgSwitchAccount(Context context, boolean showTips) {}
	
	/**
	 * 显示平台的工具条
	 */
	@Override
	public void mgShowToolbar(View view){}
	
	/**
	 * 隐藏平台的工具条
	 */
	@Override
	public void mgHideToolbar(View view){}
	
	/**
	 * 销毁界面
	 */
	@Override
	public void destroy(Context context){}
}
