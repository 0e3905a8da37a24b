package com.vellalin.model;

/**
 * Holds the seven values of a pay order request (uid, usn, sid, gid, timestamp, eif, amount) with
 * no parsing or checks. Any value that is never set returns null.
 */
public class ExtraData {

	private String uid;
	private String usn;
	private String sid;
	private String gid;
	private String timestamp;
	private String eif;
	private String amount;
	
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getUsn() {
		return usn;
	}
	public void setUsn(String usn) {
		this.usn = usn;
	}
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public String getGid() {
		return gid;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getEif() {
		return eif;
	}
	public void setEif(String eif) {
		this.eif = eif;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
}
