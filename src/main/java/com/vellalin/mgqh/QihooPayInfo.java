/*
 * Plain holder of thirteen private strings, all null until set, with a getter for each and a
 * setter for twelve of them. Nothing is checked or converted, so values go out exactly as the
 * caller set them.
 */
package com.vellalin.mgqh;

/**
 * The values of a pay intent to the channel SDK, built from a pay order and the saved login.
 * Nothing sets the app order id; the order id travels as app ext 2.
 */
class QihooPayInfo {

	private String accessToken;
	private String qihuUserId;
	/**
	 * Kept as text, so a value such as "1.50" is passed on unchanged, with no parsing or rounding.
	 */
	private String amount;
	private String rate;
	private String productName;
	private String productId;
	private String notifyUri;
	private String appName;
	private String appUserName;
	private String appUserId;
	private String appExt1;
	private String appExt2;
	private String appOrderId;

	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * Setters store the given reference as it is; null is accepted and later returned by the
	 * getter.
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getQihuUserId() {
		return qihuUserId;
	}

	public void setQihuUserId(String qihuUserId) {
		this.qihuUserId = qihuUserId;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getNotifyUri() {
		return notifyUri;
	}

	public void setNotifyUri(String notifyUri) {
		this.notifyUri = notifyUri;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppUserName() {
		return appUserName;
	}

	public void setAppUserName(String appUserName) {
		this.appUserName = appUserName;
	}

	public String getAppUserId() {
		return appUserId;
	}

	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}

	public String getAppExt1() {
		return appExt1;
	}

	public void setAppExt1(String appExt1) {
		this.appExt1 = appExt1;
	}

	public String getAppExt2() {
		return appExt2;
	}

	public void setAppExt2(String appExt2) {
		this.appExt2 = appExt2;
	}

	public String getAppOrderId() {
		return appOrderId;
	}

}
