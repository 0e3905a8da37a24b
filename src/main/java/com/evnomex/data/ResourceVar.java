/*
 * After each good sync reply, RequestSender stores the city storage here with set; copyTo fills a
 * stock the caller owns.
 */
package com.evnomex.data;

import com.evnomex.game.ResourceStock;

/**
 * A DataCenter var holding a ResourceStock; it is copied in and out, never shared.
 */
public class ResourceVar {
	private final ResourceStock stock = new ResourceStock();

	public void set(ResourceStock source) {
		copy(source, stock);
	}

	public void copyTo(ResourceStock target) {
		copy(stock, target);
	}

	/**
	 * Copies all sixteen int fields one by one; a field added to ResourceStock is left out of the
	 * var unless it is added here too.
	 */
	private static void copy(ResourceStock from, ResourceStock to) {
		to.copper = from.copper;
		to.food = from.food;
		to.gold = from.gold;
		to.iron = from.iron;
		to.population = from.population;
		to.stone = from.stone;
		to.wood = from.wood;
		to.grain = from.grain;
		to.time = from.time;
		to.column1 = from.column1;
		to.column2 = from.column2;
		to.column3 = from.column3;
		to.column4 = from.column4;
		to.column5 = from.column5;
		to.column6 = from.column6;
		to.column7 = from.column7;
	}
}
