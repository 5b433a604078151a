package com.valvara.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.valvara.base.layout.BaseLayout;
import com.valvara.base.layout.BeginTestLayout;
import com.valvara.base.provider.ActivityTrafficController;
import com.valvara.base.provider.BeginTestHelper;
import com.valvara.base.util.Constants;
import com.valvara.base.vo.BaseBundle;

import java.util.ArrayList;

import org.achartengine.GraphicalView;

/**
 * Fragment version of the begin test screen. It must be attached to a TopicListFragmentActivity,
 * since the base bundle and intents are read by casting the host to that type.
 */
public class BeginTestFragment extends Fragment implements Constants, BeginTest {

	/** The seek bar. */
	private SeekBar seekBar;

	/** The start button. */
	private Button startButton;

	/** The pie chart layout. */
	private LinearLayout pieChartLayout;

	/** The choosen question ids. */
	private ArrayList<String> finalQuestionIds;

	/** The unattempted question ids. */
	private ArrayList<String> unAttemptedQuestionIds;

	/** The chart view. */
	private GraphicalView chartView;

	/**
	 * Made in onAttach, with the host activity, whose bundle holds the topic whose notes it opens.
	 */
	public View.OnTouchListener notesButtonListener;

	/** The navigation bar with the topic's title and the notes button. */
	public BaseLayout.NavigationBar navigationBar;

	protected final View.OnClickListener startButtonListener = ActivityTrafficController
			.getStartQuizListenerForBeginTestActivity(this);

	public View.OnTouchListener mDoubleTouch = BeginTestHelper
			.getOnTouchListener(this);
	public View.OnClickListener mPieChartListener = BeginTestHelper
			.getPieChartListener(this);

	/**
	 * Used to get the context of the Activity
	 * 
	 * @return
	 * @see com.valvara.base.activity.BeginTest#getContext()
	 */
	@Override
	public Context getContext() {
		return getActivity();
	}

	/**
	 * Used to get the TargetActivity
	 * 
	 * @return
	 * @see com.valvara.base.activity.BeginTest#getBackendActivity()
	 */
	@Override
	public Activity getBackendActivity() {
		return getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		notesButtonListener = ActivityTrafficController.getNotesButtonListener(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	public void onStart() {
		super.onStart();
		// Views are wired on every start, not once, so listeners and helper setup are reapplied
		// each time the fragment returns to view.
		setup();

	}

	@Override
	public void onResume() {
		super.onResume();
		// As BeginTestActivity.onResume: the notes button is enabled again after the notes.
		navigationBar.btnNotes.setEnabled(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The returned layout is built around an empty full-size RelativeLayout; the chart is
		// added later in setup.
		navigationBar = BeginTestLayout.setUpNavigationBar(getActivity(), getBaseBundle().getTopic().getTitle(), notesButtonListener);
		return BeginTestLayout.setUpLayout(this, setUpPieChartLayout(), navigationBar);
	}

	private void setup() {
		BeginTestHelper.setPieChartView(this);
		chartView.setOnClickListener(mPieChartListener);
		chartView.setOnTouchListener(mDoubleTouch);
		BeginTestHelper.setSeekBar(this);
		BeginTestHelper.setStartButton(this);

	}

	public RelativeLayout setUpPieChartLayout() {
		// The most parent layout.
		RelativeLayout parentMostLayout = new RelativeLayout(getActivity());
		RelativeLayout.LayoutParams parentMostLayoutparams = new RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
		parentMostLayout.setLayoutParams(parentMostLayoutparams);
		return parentMostLayout;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		BeginTestHelper.onProgressChanged(this);
	}

	@Override
	public BaseBundle getBaseBundle() {
		// Throws ClassCastException if the host activity is of another type, and fails with null
		// while detached.
		TopicListFragmentActivity activity = (TopicListFragmentActivity) getActivity();
		return activity.getBaseBundle();
	}

	@Override
	public Intent getIntentWithExtras(Class<?> target, BaseBundle baseBundle) {
		// Delegates to the host activity, which needs the same host type as getBaseBundle.
		TopicListFragmentActivity activity = (TopicListFragmentActivity) getActivity();
		return activity.getIntentWithExtras(target, baseBundle);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onStartTrackingTouch
	 * (android.widget.SeekBar)
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Nothing to do

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onStopTrackingTouch
	 * (android.widget.SeekBar)
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Nothing to do

	}

	/**
	 * Gets the seek bar.
	 * 
	 * @return the seekBar
	 */
	@Override
	public SeekBar getSeekBar() {
		return seekBar;
	}

	/**
	 * Sets the seek bar.
	 * 
	 * @param seekBar
	 *            the seekBar to set
	 */
	@Override
	public void setSeekBar(SeekBar seekBar) {
		this.seekBar = seekBar;
	}

	/**
	 * Gets the start button.
	 * 
	 * @return the startButton
	 */
	@Override
	public Button getStartButton() {
		return startButton;
	}

	/**
	 * Sets the start button.
	 * 
	 * @param startButton
	 *            the startButton to set
	 */
	@Override
	public void setStartButton(Button startButton) {
		this.startButton = startButton;
	}

	/**
	 * Gets the pie chart layout.
	 * 
	 * @return the pieChartLayout
	 */
	@Override
	public LinearLayout getPieChartLayout() {
		return pieChartLayout;
	}

	/**
	 * Sets the pie chart layout.
	 * 
	 * @param pieChartLayout
	 *            the pieChartLayout to set
	 */
	@Override
	public void setPieChartLayout(LinearLayout pieChartLayout) {
		this.pieChartLayout = pieChartLayout;
	}

	/**
	 * Gets the choosen question ids.
	 * 
	 * @return the finalQuestionIds
	 */
	@Override
	public ArrayList<String> getFinalQuestionIds() {
		return finalQuestionIds;
	}

	/**
	 * Sets the choosen question ids.
	 * 
	 * @param finalQuestionIds
	 *            the finalQuestionIds to set
	 */
	@Override
	public void setFinalQuestionIds(ArrayList<String> finalQuestionIds) {
		this.finalQuestionIds = finalQuestionIds;
	}

	/**
	 * Gets the unattempted question ids.
	 * 
	 * @return the unAttemptedQuestionIds
	 */
	@Override
	public ArrayList<String> getUnAttemptedQuestionIds() {
		return unAttemptedQuestionIds;
	}

	/**
	 * Sets the unattempted question ids.
	 * 
	 * @param unAttemptedQuestionIds
	 *            the unAttemptedQuestionIds to set
	 */
	@Override
	public void setUnAttemptedQuestionIds(
			ArrayList<String> unAttemptedQuestionIds) {
		this.unAttemptedQuestionIds = unAttemptedQuestionIds;
	}

	/**
	 * Gets the m chart view.
	 * 
	 * @return the mChartView
	 */
	public GraphicalView getmChartView() {
		return chartView;
	}

	/**
	 * Sets the chart view
	 * 
	 * @param mChartView
	 *            the mChartView to set
	 */
	@Override
	public void setChartView(GraphicalView mChartView) {
		this.chartView = mChartView;
	}

	/**
	 * Gets the chart view
	 * 
	 * @return the mChartView
	 */
	@Override
	public GraphicalView getChartView() {
		return chartView;
	}

	@Override
	public View.OnClickListener getStartButtonListener() {
		return startButtonListener;
	}

}
