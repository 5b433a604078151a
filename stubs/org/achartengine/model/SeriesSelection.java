/*
 * Stand-in for the charting library's SeriesSelection (no package registry here serves that
 * library): the slice that a touch hit.
 */
package org.achartengine.model;

public class SeriesSelection {

	private final int pointIndex;

	public SeriesSelection(int pointIndex) {
		this.pointIndex = pointIndex;
	}

	public int getPointIndex() {
		return pointIndex;
	}
}
