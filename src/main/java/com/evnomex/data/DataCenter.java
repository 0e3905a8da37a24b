package com.evnomex.data;

import com.evnomex.game.TimerTickTask;

import java.util.HashMap;
import java.util.Timer;

/**
 * Named values shared between screens ("generateres": the city's resources after the last sync)
 * and named timers, all run by one timer thread.
 */
public class DataCenter {
	private final HashMap<String, Object> vars = new HashMap<String, Object>();
	private final HashMap<String, TimerTickTask> tasks = new HashMap<String, TimerTickTask>();
	private final Timer timer = new Timer("DataCenter", true);

	public DataCenter() {
		vars.put("generateres", new ResourceVar());
	}

	public Object getVar(String name) {
		return vars.get(name);
	}

	/** Runs task after delayMs and then every periodMs; a running timer of that name is stopped first. */
	public void startTimer(String name, TimerTickTask task, long delayMs, long periodMs) {
		stopTimer(name);
		tasks.put(name, task);
		timer.schedule(task, delayMs, periodMs);
	}

	public void stopTimer(String name) {
		TimerTickTask task = tasks.remove(name);
		if (task != null) {
			task.cancel();
		}
	}
}
