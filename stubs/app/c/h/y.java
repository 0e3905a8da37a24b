// Stand-in for the game engine's object-keyed map (obfuscated class c.h.y), written from
// StringLookup's calls: a(key) gets, a(key, value) puts, a() clears.
package c.h;

import java.util.HashMap;

/**
 * Object-keyed map over java.util.HashMap.
 */
public class y {
	private final HashMap<Object, Object> map = new HashMap<Object, Object>();

	public Object a(Object key) {
		return map.get(key);
	}

	public void a(Object key, Object value) {
		map.put(key, value);
	}

	public void a() {
		map.clear();
	}
}
