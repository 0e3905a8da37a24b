package com.evnomex.game;

import java.util.ArrayList;

/**
 * The city's running production cycles and server timers. A sync (beginSync, addEntry...,
 * endSync) replaces the entries as a whole and drops the timers of the previous sync.
 */
public class ProductionQueue {
	public ArrayList<QueueEntry> entries = new ArrayList<QueueEntry>();
	public ArrayList<ServerTimer> timers = new ArrayList<ServerTimer>();
	private ArrayList<QueueEntry> incoming = new ArrayList<QueueEntry>();

	public void beginSync() {
		incoming = new ArrayList<QueueEntry>();
		timers.clear();
	}

	public void addEntry(QueueEntry entry) {
		incoming.add(entry);
	}

	public void endSync() {
		entries = incoming;
		incoming = new ArrayList<QueueEntry>();
	}

	public void addServerTimer(ServerTimer timer) {
		timers.add(timer);
	}
}
