package com.evnomex.game;

import com.evnomex.callback.TimerListener;

import java.util.TimerTask;

/**
 * A timer task that calls its listener's onTimer on each run.
 */
public class TimerTickTask extends TimerTask {
	private final TimerListener listener;

	public TimerTickTask(TimerListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.onTimer();
	}
}
