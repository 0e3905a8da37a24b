package engine.util;

import java.util.HashMap;

/**
 * A map with long keys, kept in a java.util.HashMap.
 */
public class LongHashMap {
	private final HashMap<Long, Object> map = new HashMap<Long, Object>();

	public Object get(long key) {
		return map.get(key);
	}

	public void put(long key, Object value) {
		map.put(key, value);
	}

	public void remove(long key) {
		map.remove(key);
	}

	public void clear() {
		map.clear();
	}
}
