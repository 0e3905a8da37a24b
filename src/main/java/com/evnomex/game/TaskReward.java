package com.evnomex.game;

/**
 * One reward of a task: a resource type number and an amount.
 */
public class TaskReward {
	public int type;
	public int count;
}
