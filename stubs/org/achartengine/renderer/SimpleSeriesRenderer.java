/*
 * Stand-in for the charting library's SimpleSeriesRenderer (no package registry here serves that
 * library): the colour of one slice.
 */
package org.achartengine.renderer;

public class SimpleSeriesRenderer {

	private int color;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
