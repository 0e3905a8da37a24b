package com.evnomex.data.table;

/**
 * One training table row; the hours of the file are kept as seconds.
 */
public class TrainingInfo {
	public int id;
	public String name;
	public int durationSeconds;
	public int count;

	public TrainingInfo(TrainingTable owner) {
	}
}
