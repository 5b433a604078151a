/*
 * Stand-in for the charting library's GraphicalView (no package registry here serves that
 * library): a view that draws a pie of the series, slice i in the colour of renderer i, clockwise
 * from 3 o'clock, labelled with the categories, and tells which slice the last touch went down on.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {

	private final CategorySeries series;
	private final DefaultRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float touchX = -1;
	private float touchY = -1;

	GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
		super(context);
		this.series = series;
		this.renderer = renderer;
		paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
	}

	private double total() {
		double total = 0;
		for (int i = 0; i < series.getItemCount(); i++) {
			total += series.getValue(i);
		}
		return total;
	}

	private RectF pieBounds() {
		float radius = Math.min(getWidth(), getHeight()) * 0.4f;
		return new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		double total = total();
		RectF bounds = pieBounds();
		float start = 0;
		for (int i = 0; i < series.getItemCount() && total > 0; i++) {
			float sweep = (float) (series.getValue(i) * 360 / total);
			paint.setColor(renderer.getSeriesRendererAt(i).getColor());
			canvas.drawArc(bounds, start, sweep, true, paint);
			if (sweep > 0) {
				double middle = Math.toRadians(start + sweep / 2);
				double distance = sweep < 360 ? bounds.width() * 0.3 : 0;
				float x = (float) (bounds.centerX() + Math.cos(middle) * distance);
				float y = (float) (bounds.centerY() + Math.sin(middle) * distance);
				paint.setColor(Color.BLACK);
				canvas.drawText(series.getCategory(i), x - paint.measureText(series.getCategory(i)) / 2, y, paint);
			}
			start += sweep;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			touchX = event.getX();
			touchY = event.getY();
		}
		return super.onTouchEvent(event);
	}

	/** The slice under the last touch, or null when it was outside the pie. */
	public SeriesSelection getCurrentSeriesAndPoint() {
		RectF bounds = pieBounds();
		float dx = touchX - bounds.centerX();
		float dy = touchY - bounds.centerY();
		double total = total();
		if (total == 0 || Math.hypot(dx, dy) > bounds.width() / 2) {
			return null;
		}
		double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
		double end = 0;
		for (int i = 0; i < series.getItemCount(); i++) {
			end += series.getValue(i) * 360 / total;
			if (angle < end) {
				return new SeriesSelection(i);
			}
		}
		return null;
	}
}
