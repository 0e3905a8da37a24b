/*
 * Called by TimerTickTask on each run, on the timer's own thread.
 */
package com.evnomex.callback;

public interface TimerListener {
	void onTimer();
}
