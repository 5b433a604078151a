/*
 * Stand-in for the charting library's CategorySeries (no package registry here serves that
 * library): the named values of a pie, in order.
 */
package org.achartengine.model;

import java.util.ArrayList;

public class CategorySeries {

	private final ArrayList<String> categories = new ArrayList<String>();
	private final ArrayList<Double> values = new ArrayList<Double>();

	/** The title is not drawn. */
	public CategorySeries(String title) {
	}

	public void add(String category, double value) {
		categories.add(category);
		values.add(value);
	}

	public int getItemCount() {
		return values.size();
	}

	public String getCategory(int index) {
		return categories.get(index);
	}

	public double getValue(int index) {
		return values.get(index);
	}
}
