/*
 * A mutable pair; the no-argument constructor leaves both values at 0.
 */
package engine.math;

/**
 * A pair of floats.
 */
public class Vec2 {
	public float x;
	public float y;

	public Vec2() {
	}

	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
