/*
 * Plain holder for the payment details passed to mgPayment; every value is a string, including the
 * amount and the fixed-amount flag.
 */
package com.vellalin.common;

public class PaymentTO {
	public String uid;// 用户ID
	public String gid;
	public String sid;
	public String usn;
	public String timestamp;
	public String paymoney;
	public String eif;
	public String nickname;
	public String bakurl;
	public String fixedmoney;// 是否固定金额 1 固定

}
