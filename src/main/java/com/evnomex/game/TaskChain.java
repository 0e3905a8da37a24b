package com.evnomex.game;

import java.util.ArrayList;

/**
 * A task and the rewards it gives.
 */
public class TaskChain {
	public int taskId;
	public int status;
	public ArrayList<TaskReward> rewards = new ArrayList<TaskReward>();

	public void reset() {
		taskId = 0;
		status = 0;
		rewards.clear();
	}

	public void addReward(TaskReward reward) {
		rewards.add(reward);
	}
}
