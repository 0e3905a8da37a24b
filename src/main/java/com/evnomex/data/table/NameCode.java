package com.evnomex.data.table;

/**
 * A localized keyword and the type code a table assigns to names containing it.
 */
public class NameCode {
	public String keyword;
	public int code;

	public NameCode(String keyword, int code) {
		this.keyword = keyword;
		this.code = code;
	}
}
