/*
 * Stand-in for the charting library's ChartFactory (no package registry here serves that
 * library): only the pie chart that the begin test screen makes.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ChartFactory {

	public static GraphicalView getPieChartView(Context context, CategorySeries series, DefaultRenderer renderer) {
		// No check that the series and renderer counts match, unlike the library, which throws.
		return new GraphicalView(context, series, renderer);
	}
}
