// Stand-in for the game engine's int-keyed map (obfuscated class c.h.l), written from the
// tables' calls: a(key) gets, a(key, value) puts, a() clears.
package c.h;

import java.util.HashMap;

/**
 * Int-keyed map over java.util.HashMap.
 */
public class l {
	private final HashMap<Integer, Object> map = new HashMap<Integer, Object>();

	public Object a(int key) {
		return map.get(key);
	}

	public void a(int key, Object value) {
		map.put(key, value);
	}

	public void a() {
		map.clear();
	}
}
