package com.valvara.base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.valvara.base.layout.BeginTestLayout;
import com.valvara.base.provider.ActivityTrafficController;
import com.valvara.base.provider.BeginTestHelper;
import com.valvara.base.util.Constants;
import com.valvara.base.util.UIUtils;
import com.valvara.base.vo.ApplicationDetails;

import java.util.ArrayList;

import org.achartengine.GraphicalView;

/**
 * 
 * The Class BeginTestActivity. This class is responsible to display a PieChart
 * to the user along with the availableQuestionCount and attemptedQuestionCount
 */
public class BeginTestActivity extends BaseActivity implements
		SeekBar.OnSeekBarChangeListener, Constants, BeginTest {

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
	 * Sets up the layout; onStart draws the pie chart, the seek bar and the start button in it.
	 * 
	 * @param savedInstanceState
	 *            the saved state of the activity; may be null.
	 */

	@Override
	public void onCreation(Bundle savedInstanceState) {
		// Device and display info are printed only while the testing phase flag is on.
		if (ApplicationDetails.isTestingPhaseActive()) {
			System.out.println(UIUtils.getDeviceInfo());
			System.out.println(UIUtils.getDisplayInfo(getResources()));
		}

		setLayout(new BeginTestLayout());
	}

	/**
	 * Draws the pie, the seek bar and the start button on every start, as BeginTestFragment does,
	 * so that the screen shows the answers recorded while another screen was in front.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// The layout must be set before the helper calls, which fill in the chart view, seek bar
		// and start button; chartView is used right after setPieChartView, so that call must set
		// it.
		BeginTestHelper.setPieChartView(this);
		chartView.setOnClickListener(mPieChartListener);
		chartView.setOnTouchListener(mDoubleTouch);
		BeginTestHelper.setSeekBar(this);
		BeginTestHelper.setStartButton(this);
	}

	/**
	 * Called to retrieve per-instance state from an activity before being
	 * killed so that the state can be restored in onCreate(Bundle) or
	 * onRestoreInstanceState (Bundle)
	 * 
	 * @param savedInstanceState
	 *            the BaseBundle object. Saves the state as it is useful to
	 *            recreate the activity.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Store the seek bar state; the chosen question type is in the bundle already
		getBaseBundle().setSeekBarMax(seekBar.getMax());
		getBaseBundle().setSeekBarProgress(seekBar.getProgress());
		// The base bundle is updated before the superclass saves state so the saved copy holds the
		// current seek bar values.
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the selection from the bundle; the false flag is passed to the helper
		// unchanged.
		BeginTestHelper.onSelectionChange(this,
				getBaseBundle().getChoosenQuestionsType(), false);
	}

	/**
	 * Re-enables components of the title bar, such as the notes button.
	 */

	@Override
	protected void onResume() {
		super.onResume();
		// Re-enabled on every resume in case another screen left the notes button disabled.
		getBaseLayout().navigationBar.btnNotes.setEnabled(true);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.SeekBar.OnSeekBarChangeListener#onProgressChanged(android
	 * .widget.SeekBar, int, boolean)
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		BeginTestHelper.onProgressChanged(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.SeekBar.OnSeekBarChangeListener#onStartTrackingTouch(android
	 * .widget.SeekBar)
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Nothing to do

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.SeekBar.OnSeekBarChangeListener#onStopTrackingTouch(android
	 * .widget.SeekBar)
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

	/**
	 * Used to get the context of the Activity
	 * 
	 * @return
	 * @see com.valvara.base.activity.BeginTest#getContext()
	 */
	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Used to get the TargetActivity
	 * 
	 * @return
	 * @see com.valvara.base.activity.BeginTest#getBackendActivity()
	 */
	@Override
	public Activity getBackendActivity() {
		return this;
	}

	/**
	 * Field initializers run during construction, before onCreate, so these helpers get an
	 * activity that is not yet set up.
	 */
	public View.OnTouchListener notesButtonListener = ActivityTrafficController
			.getNotesButtonListener(this);
	public View.OnTouchListener mDoubleTouch = BeginTestHelper
			.getOnTouchListener(this);
	public View.OnClickListener mPieChartListener = BeginTestHelper
			.getPieChartListener(this);

	protected final View.OnClickListener startButtonListener = ActivityTrafficController
			.getStartQuizListenerForBeginTestActivity(this);

	public View.OnClickListener getStartButtonListener() {
		return startButtonListener;
	}
}
