/*
 * Builds the plain list screen in steps on one activity: setup stores the activity and makes the
 * screen with its navigation bar. setUpListView then adds the activity's own list view below the
 * bar, and topicListRow makes each row of that list. Both later methods read the fields that setup
 * fills, so setup must run first.
 */
package com.valvara.base.layout;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvara.base.activity.BaseListActivity;
import com.valvara.base.util.UIUtils;
import com.valvara.base.vo.ApplicationDetails;

/**
 * The plain list screen: the navigation bar with the list's title above the activity's list
 * view, rows of an icon, a label and an arrow.
 */
public class BaseListLayout extends BaseLayout {

	private BaseListActivity activity;
	private LinearLayout screen;

	public void setup(BaseListActivity activity, String listTitle) {
		this.activity = activity;
		screen = setUpScreen(activity, listTitle);
	}

	public void setUpListView() {
		activity.listView.setBackgroundColor(ApplicationDetails.getAppBackgroundColor());
		// A height of 0 with weight 1 gives the list all the height the navigation bar leaves;
		// activity.listView must already hold a list view when this runs.
		screen.addView(activity.listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
	}

	/** A row tagged with its BaseListActivity.ViewHolder; the icon and the top divider start hidden. */
	public View topicListRow() {
		// ViewHolder is an inner class of the activity, so it is created through the activity
		// instance.
		BaseListActivity.ViewHolder holder = activity.new ViewHolder();
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.VERTICAL);
		holder.topDivider = new View(activity);
		holder.topDivider.setBackgroundColor(ApplicationDetails.getMainScreenDividerColor());
		holder.topDivider.setVisibility(View.GONE);
		row.addView(holder.topDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		LinearLayout line = new LinearLayout(activity);
		line.setGravity(Gravity.CENTER_VERTICAL);
		int padding = UIUtils.convertDPToPixels(activity.getResources().getDisplayMetrics(), 10);
		line.setPadding(padding, padding, padding, padding);
		holder.icon = new ImageView(activity);
		holder.icon.setVisibility(View.GONE);
		// Zero by zero layout params keep the icon, and the arrow below, from taking any room
		// until their params are changed.
		line.addView(holder.icon, new LinearLayout.LayoutParams(0, 0));
		holder.label = new TextView(activity);
		holder.label.setTextSize(ApplicationDetails.getTopicListRowLabelText(activity));
		holder.label.setPadding(padding, 0, padding, 0);
		// Width 0 with weight 1 gives the label all the width the icon and the arrow leave.
		line.addView(holder.label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		holder.arrow = new RelativeLayout(activity);
		line.addView(holder.arrow, new LinearLayout.LayoutParams(0, 0));
		row.addView(line);
		row.setTag(holder);
		return row;
	}
}
