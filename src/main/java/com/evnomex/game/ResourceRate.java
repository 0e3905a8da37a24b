package com.evnomex.game;

/**
 * Production or consumption per second of each resource.
 */
public class ResourceRate {
	public float copper;
	public float food;
	public float iron;
	public float population;
	public float stone;
	public float wood;
}
