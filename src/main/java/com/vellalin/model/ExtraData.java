package com.vellalin.model;

/**
 * Holds seven free-form string values with no parsing or checks. Any slot that is never set
 * returns null.
 */
public class ExtraData {

	private String slot1;
	private String slot2;
	private String slot3;
	private String slot4;
	private String slot5;
	private String slot6;
	private String slot7;
	
	public String getSlot1() {
		return slot1;
	}
	public void setSlot1(String slot1) {
		this.slot1 = slot1;
	}
	public String getSlot2() {
		return slot2;
	}
	public void setSlot2(String slot2) {
		this.slot2 = slot2;
	}
	public String getSlot3() {
		return slot3;
	}
	public void setSlot3(String slot3) {
		this.slot3 = slot3;
	}
	public String getSlot4() {
		return slot4;
	}
	public void setSlot4(String slot4) {
		this.slot4 = slot4;
	}
	public String getSlot5() {
		return slot5;
	}
	public void setSlot5(String slot5) {
		this.slot5 = slot5;
	}
	public String getSlot6() {
		return slot6;
	}
	public void setSlot6(String slot6) {
		this.slot6 = slot6;
	}
	public String getSlot7() {
		return slot7;
	}
	public void setSlot7(String slot7) {
		this.slot7 = slot7;
	}
	
}
