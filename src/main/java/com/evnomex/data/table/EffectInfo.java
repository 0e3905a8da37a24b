package com.evnomex.data.table;

/**
 * One effect table row.
 */
public class EffectInfo {
	public int value;

	public EffectInfo(EffectTable owner) {
	}
}
