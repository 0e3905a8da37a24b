package com.evnomex.data.table;

/**
 * Localized text by string-table key.
 */
public interface TextLookup {
	String get(String key);
}
