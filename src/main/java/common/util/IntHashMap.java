/*
 * Wraps a HashMap, boxing each int key to Integer; get returns null for an absent key or a stored
 * null.
 */
package common.util;

import java.util.HashMap;

/**
 * Map with int keys, over java.util.HashMap.
 */
public class IntHashMap {
	private final HashMap<Integer, Object> map = new HashMap<Integer, Object>();

	public Object get(int key) {
		return map.get(key);
	}

	public void put(int key, Object value) {
		map.put(key, value);
	}

	public void clear() {
		map.clear();
	}
}
