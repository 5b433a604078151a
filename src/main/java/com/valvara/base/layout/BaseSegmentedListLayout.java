/*
 * Builds the sectioned list screen: setup stores the activity, makes the screen with its
 * navigation bar and puts a new list view below it. topicListRowWithIcon then makes each row for
 * that list, so setup must run before any row is made.
 */
package com.valvara.base.layout;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvara.base.activity.BaseSegmentedListActivity;
import com.valvara.base.util.UIUtils;
import com.valvara.base.vo.ApplicationDetails;

/**
 * The sectioned list screen: the navigation bar with the list's title above the activity's
 * list view, which this layout creates; rows of a label and an icon area.
 */
public class BaseSegmentedListLayout extends BaseLayout {

	private BaseSegmentedListActivity activity;

	public void setup(BaseSegmentedListActivity activity, String listTitle) {
		this.activity = activity;
		LinearLayout screen = setUpScreen(activity, listTitle);
		// Any list view the activity held before is replaced, and the new one fills the height
		// below the bar through its height of 0 and weight 1.
		activity.listView = new ListView(activity);
		screen.addView(activity.listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
	}

	/** A row tagged with its BaseSegmentedListActivity.ViewHolder. */
	public View topicListRowWithIcon() {
		BaseSegmentedListActivity.ViewHolder holder = activity.new ViewHolder();
		LinearLayout row = new LinearLayout(activity);
		row.setGravity(Gravity.CENTER_VERTICAL);
		int padding = UIUtils.convertDPToPixels(activity.getResources().getDisplayMetrics(), 10);
		row.setPadding(padding, padding, padding, padding);
		holder.label = new TextView(activity);
		holder.label.setTextSize(ApplicationDetails.getTopicListRowLabelText(activity));
		holder.label.setTextColor(ApplicationDetails.getTopicCellTextColor());
		row.addView(holder.label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		holder.iconLayout = new RelativeLayout(activity);
		// 40 dp at the display's density, for example 80 pixels at density 2, gives the icon area
		// a fixed square while the label takes the rest of the width.
		int iconSize = UIUtils.convertDPToPixels(activity.getResources().getDisplayMetrics(), 40);
		row.addView(holder.iconLayout, new LinearLayout.LayoutParams(iconSize, iconSize));
		row.setTag(holder);
		return row;
	}
}
