package com.valvara.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.valvara.base.vo.BaseBundle;

import java.util.ArrayList;

import org.achartengine.GraphicalView;

/**
 * A begin test screen, the activity on phones or the fragment beside the topic list: its pie,
 * seek bar and start button, and the question ids they choose.
 */
public interface BeginTest extends SeekBar.OnSeekBarChangeListener {

	/**
	 * Every implementation is also a seek bar change listener, since the interface extends
	 * SeekBar.OnSeekBarChangeListener.
	 */
	SeekBar getSeekBar();

	void setSeekBar(SeekBar seekBar);

	Button getStartButton();

	void setStartButton(Button startButton);

	LinearLayout getPieChartLayout();

	void setPieChartLayout(LinearLayout pieChartLayout);

	ArrayList<String> getFinalQuestionIds();

	void setFinalQuestionIds(ArrayList<String> finalQuestionIds);

	ArrayList<String> getUnAttemptedQuestionIds();

	void setUnAttemptedQuestionIds(ArrayList<String> unAttemptedQuestionIds);

	GraphicalView getChartView();

	void setChartView(GraphicalView chartView);

	Context getContext();

	Activity getBackendActivity();

	BaseBundle getBaseBundle();

	/**
	 * Same signature as BaseActivity.getIntentWithExtras, so an implementation extending
	 * BaseActivity already has it.
	 */
	Intent getIntentWithExtras(Class<?> target, BaseBundle baseBundle);

	View.OnClickListener getStartButtonListener();
}
