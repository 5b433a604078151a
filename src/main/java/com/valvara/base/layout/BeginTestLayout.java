package com.valvara.base.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.valvara.base.activity.BaseActivity;
import com.valvara.base.activity.BeginTest;
import com.valvara.base.activity.BeginTestActivity;
import com.valvara.base.vo.ApplicationDetails;

/**
 * The begin test screen: the pie area, the seek bar and the start button.
 */
public class BeginTestLayout extends BaseLayout {

	/** The phone screen: the navigation bar with the topic's title and the notes button above the begin test area. */
	@Override
	public void setup(BaseActivity activity) {
		// setup must be given a BeginTestActivity. Any other BaseActivity fails this cast with a
		// ClassCastException.
		BeginTestActivity beginTestActivity = (BeginTestActivity) activity;
		// The bar is built here, not by setUpScreen, so that the notes button gets the activity's
		// listener.
		navigationBar = setUpNavigationBar(activity, activity.getBaseBundle().getTopic().getTitle(), beginTestActivity.notesButtonListener);
		RelativeLayout parent = new RelativeLayout(activity);
		parent.setBackgroundColor(ApplicationDetails.getAppBackgroundColor());
		activity.setContentView(setUpLayout(beginTestActivity, parent, navigationBar));
	}

	/** The navigation bar with the topic's title, and the notes button with its listener when the app has notes. */
	public static NavigationBar setUpNavigationBar(Context context, String title, View.OnTouchListener notesButtonListener) {
		NavigationBar navigationBar = new NavigationBar(context, title);
		// When notes are not supported, the button keeps the GONE state and has no listener, as
		// the constructor left it.
		if (ApplicationDetails.supportsNotesAndLessons()) {
			navigationBar.btnNotes.setVisibility(View.VISIBLE);
			navigationBar.btnNotes.setOnTouchListener(notesButtonListener);
		}
		return navigationBar;
	}

	/**
	 * Builds the begin test area inside the parent, below the navigation bar when there is one,
	 * and hands the pie area, seek bar and start button to the BeginTest.
	 */
	public static View setUpLayout(BeginTest beginTest, RelativeLayout parent, NavigationBar navigationBar) {
		LinearLayout content = new LinearLayout(parent.getContext());
		content.setOrientation(LinearLayout.VERTICAL);
		// A null bar is allowed. The begin test area then starts at the top of the parent.
		if (navigationBar != null) {
			content.addView(navigationBar);
		}
		LinearLayout pieChartLayout = new LinearLayout(parent.getContext());
		// The pie takes all the height the seek bar and the start button leave.
		content.addView(pieChartLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		SeekBar seekBar = new SeekBar(parent.getContext());
		content.addView(seekBar);
		Button startButton = new Button(parent.getContext());
		startButton.setBackgroundColor(Color.rgb(0x2E, 0x3B, 0x55));
		content.addView(startButton);
		parent.addView(content, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// BeginTestHelper uses these views through the BeginTest, so they must be handed over
		// before the helper's setup calls.
		beginTest.setPieChartLayout(pieChartLayout);
		beginTest.setSeekBar(seekBar);
		beginTest.setStartButton(startButton);
		// This returns the parent, not the content, so the caller's background and the wrapper
		// stay part of the view.
		return parent;
	}
}
