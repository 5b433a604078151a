package com.valvara.base.provider;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.valvara.base.activity.BeginTest;
import com.valvara.base.util.Constants.ResultType;
import com.valvara.base.vo.ApplicationDetails;
import com.valvara.base.vo.BaseBundle;
import com.valvara.base.vo.Topic;

import java.util.ArrayList;
import java.util.Collections;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * The begin test screen's work, shared by the activity and the fragment: the pie of the topic's
 * answers, the pool of questions it chooses, the seek bar that sets how many to ask, and the
 * start button.
 */
public class BeginTestHelper {

	/** The pie's slices, in order: slice i is the pool PIE_SLICES[i]. */
	private static final ResultType[] PIE_SLICES = { ResultType.CORRECT, ResultType.INCORRECT, ResultType.UNATTEMPTED };

	/**
	 * Draws the topic's correct, incorrect and unattempted counts, as the quiz recorded them, as a
	 * pie in the pie chart layout, and sets the unattempted ids.
	 */
	public static void setPieChartView(BeginTest beginTest) {
		// PIE_SLICES, the colours and the point index in getPieChartListener all rely on the same
		// slice order.
		Topic topic = beginTest.getBaseBundle().getTopic();
		// The correct and incorrect ids are refreshed from the stored answers first, because the
		// unattempted ids are derived from them.
		DataHandler.setQuestionIdsFromTestStatistics(beginTest.getContext(), new ArrayList<Topic>(Collections.singletonList(topic)));
		// Unattempted means all ids minus the correct and incorrect ones. For example, 10 ids with
		// 4 correct and 3 incorrect leave 3.
		ArrayList<String> unAttempted = new ArrayList<String>(topic.getAllQuestionIds());
		unAttempted.removeAll(topic.getCorrectQuestionIds());
		unAttempted.removeAll(topic.getIncorrectQuestionIds());
		beginTest.setUnAttemptedQuestionIds(unAttempted);

		CategorySeries series = new CategorySeries(topic.getTitle());
		DefaultRenderer renderer = new DefaultRenderer();
		String[] colors = { ApplicationDetails.getCorrectStartGradientColor(), ApplicationDetails.getInCorrectStartGradientColor(),
				ApplicationDetails.getUnAttemptedStartGradientColor() };
		for (int slice = 0; slice < PIE_SLICES.length; slice++) {
			String name = PIE_SLICES[slice].name();
			int count = getPool(beginTest, PIE_SLICES[slice]).size();
			// The label is the enum name in title case plus the count, for example INCORRECT with
			// 3 gives "Incorrect 3".
			series.add(name.charAt(0) + name.substring(1).toLowerCase() + " " + count, count);
			SimpleSeriesRenderer sliceRenderer = new SimpleSeriesRenderer();
			// Color.parseColor throws IllegalArgumentException when a configured colour string is
			// not a valid colour.
			sliceRenderer.setColor(Color.parseColor(colors[slice]));
			renderer.addSeriesRenderer(sliceRenderer);
		}
		GraphicalView chartView = ChartFactory.getPieChartView(beginTest.getContext(), series, renderer);
		// The old chart is removed first, so each redraw replaces it instead of adding a second
		// chart.
		beginTest.getPieChartLayout().removeAllViews();
		beginTest.getPieChartLayout().addView(chartView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		beginTest.setChartView(chartView);
	}

	private static ArrayList<String> getPool(BeginTest beginTest, ResultType resultType) {
		Topic topic = beginTest.getBaseBundle().getTopic();
		switch (resultType) {
		case CORRECT:
			return topic.getCorrectQuestionIds();
		case INCORRECT:
			return topic.getIncorrectQuestionIds();
		case UNATTEMPTED:
			return beginTest.getUnAttemptedQuestionIds();
		default:
			// ALL, and any other type, chooses from every question of the topic.
			return topic.getAllQuestionIds();
		}
	}

	private static boolean isMockTest(BeginTest beginTest) {
		return beginTest.getBaseBundle().getTopic().getTitle().equals(ApplicationDetails.getMockTestTopicName());
	}

	/**
	 * Lets the seek bar choose from none to all of the chosen pool, at most the mock test maximum
	 * for the mock test topic, and starts it at all.
	 */
	public static void setSeekBar(BeginTest beginTest) {
		// The maximum is the pool size, capped for the mock test. For example, a pool of 120 with
		// a cap of 50 gives 50.
		int max = getPool(beginTest, beginTest.getBaseBundle().getChoosenQuestionsType()).size();
		if (isMockTest(beginTest)) {
			max = Math.min(max, ApplicationDetails.getMockTestMaxQuestions());
		}
		SeekBar seekBar = beginTest.getSeekBar();
		// The listener is set before setMax and setProgress, which may call it. The explicit call
		// afterwards covers the case where the progress does not change, because then no callback
		// fires.
		seekBar.setOnSeekBarChangeListener(beginTest);
		seekBar.setMax(max);
		seekBar.setProgress(max);
		onProgressChanged(beginTest);
	}

	/**
	 * Chooses as many questions of the pool as the seek bar says, at least the mock test minimum
	 * for the mock test topic, shuffled when the settings say so, and shows the count on the start
	 * button.
	 */
	public static void onProgressChanged(BeginTest beginTest) {
		// The pool is copied, so the shuffle never reorders the list that getPool returned.
		ArrayList<String> pool = new ArrayList<String>(getPool(beginTest, beginTest.getBaseBundle().getChoosenQuestionsType()));
		int count = beginTest.getSeekBar().getProgress();
		if (isMockTest(beginTest)) {
			// The count is raised to the mock minimum but never above the seek bar's maximum,
			// which is at most the pool size. For example, with a minimum of 10, a maximum of 6
			// and progress 2, the count becomes 6. This keeps subList within range.
			count = Math.max(count, Math.min(ApplicationDetails.getMockTestMinQuestions(), beginTest.getSeekBar().getMax()));
		}
		if (ApplicationDetails.supportsQuestionRandomization()) {
			// Every progress change reshuffles the pool, so moving the bar picks a new set of
			// questions.
			Collections.shuffle(pool);
		}
		// The sublist is copied because subList is only a view of the local pool.
		beginTest.setFinalQuestionIds(new ArrayList<String>(pool.subList(0, count)));
		beginTest.getStartButton().setText("Start " + count + (count == 1 ? " question" : " questions"));
		// At 0 the start button is disabled, and the ColorStateList in setStartButton turns its
		// text gray.
		beginTest.getStartButton().setEnabled(count > 0);
	}

	public static void setStartButton(BeginTest beginTest) {
		Button startButton = beginTest.getStartButton();
		// The state sets are checked in order. The disabled state gets gray, and the empty set
		// matches every other state.
		startButton.setTextColor(new ColorStateList(new int[][] { { -android.R.attr.state_enabled }, {} },
				new int[] { Color.GRAY, ApplicationDetails.getBeginTestButtonTextColor() }));
		startButton.setShadowLayer(1, 0, 1, ApplicationDetails.getBeginTestButtonTextShadowColor());
		// mutate gives this button its own drawable state, so the alpha does not change other
		// views that share the drawable.
		startButton.getBackground().mutate().setAlpha(ApplicationDetails.getAlphaValueForStartButton());
		startButton.setOnClickListener(beginTest.getStartButtonListener());
	}

	/**
	 * Switches the pool the questions are chosen from. A user's choice starts the seek bar at the
	 * whole pool; otherwise, as when the screen is restored, the bundle's seek bar progress comes
	 * back.
	 */
	public static void onSelectionChange(BeginTest beginTest, ResultType resultType, boolean fromUser) {
		BaseBundle baseBundle = beginTest.getBaseBundle();
		baseBundle.setChoosenQuestionsType(resultType);
		setSeekBar(beginTest);
		if (!fromUser) {
			// setSeekBar has just set the progress to the maximum, so the restored progress must
			// be applied after it. setProgress also caps it at the new maximum.
			beginTest.getSeekBar().setProgress(baseBundle.getSeekBarProgress());
		}
	}

	/** A tap on a slice of the pie chooses that slice's questions. */
	public static View.OnClickListener getPieChartListener(final BeginTest beginTest) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SeriesSelection selection = beginTest.getChartView().getCurrentSeriesAndPoint();
				if (selection != null) {
					// The point index is the slice's position in the series, which was built in
					// PIE_SLICES order.
					onSelectionChange(beginTest, PIE_SLICES[selection.getPointIndex()], true);
				}
			}
		};
	}

	/** A double tap on the pie goes back to all of the topic's questions; its second tap is not a click. */
	public static View.OnTouchListener getOnTouchListener(final BeginTest beginTest) {
		return new View.OnTouchListener() {
			// Starting a full timeout below zero keeps the first tap from ever counting as the
			// second tap of a double tap.
			private long lastTapTime = -ViewConfiguration.getDoubleTapTimeout();

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
					// Only down events are timed. All other events are passed on, so a single tap
					// still reaches the click listener.
					return false;
				}
				if (event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
					// The timer is reset, so a third quick tap starts a new pair instead of
					// forming another double tap.
					lastTapTime = -ViewConfiguration.getDoubleTapTimeout();
					onSelectionChange(beginTest, ResultType.ALL, true);
					// Consuming the second down means no click follows it.
					return true;
				}
				lastTapTime = event.getEventTime();
				return false;
			}
		};
	}
}
