/*
 * Stand-in for the charting library's DefaultRenderer (no package registry here serves that
 * library): one renderer a slice, in the series' order.
 */
package org.achartengine.renderer;

import java.util.ArrayList;

public class DefaultRenderer {

	private final ArrayList<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}
}
