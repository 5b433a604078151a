package com.valvara.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvara.base.layout.BaseListLayout;
import com.valvara.base.util.AppGraphicUtils;
import com.valvara.base.util.Constants;
import com.valvara.base.util.UIUtils;
import com.valvara.base.util.ValvaraException;
import com.valvara.base.vo.ApplicationDetails;
import com.valvara.base.vo.BaseBundle;

import java.util.ArrayList;

/**
 * Base class for list activities.
 */
public abstract class BaseListActivity extends BaseActivity implements
		Constants {

	/**
	 * Returns the labels of the rows, one per list position. A null or empty list leaves the list
	 * view without an adapter, so no rows are shown.
	 */
	protected abstract ArrayList<String> getNamesList() throws ValvaraException;

	/**
	 * In this method the browser-level activity will implement the business
	 * logic specific to that activity.
	 * 
	 * @throws ValvaraException
	 */
	abstract protected void onCreation() throws ValvaraException;

	/**
	 * Action to be taken when a list item is clicked are specified in this
	 * method.
	 * 
	 * @param l
	 * @param v
	 * @param position
	 * @param id
	 */
	protected abstract void onListItemClick(ListView l, View v, int position,
			long id);




	/**
	 * Adapter over a plain list of strings. Rows come from the base layout, which must have set a
	 * ViewHolder as the row's tag, or the cast in getView fails.
	 */
	class IconicAdapter extends BaseAdapter {
		boolean hasHeader = false;
		ArrayList<String> names;
		Activity context;
		boolean supportsIcons = false;

		IconicAdapter(Activity context, ArrayList<String> names) {
			this.context = context;
			this.names = names;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder view;
			if (convertView == null) {
				// A new row is built only when no recycled view is passed in; recycled rows keep
				// whatever state an earlier position left on them.
				convertView = baseLayout.topicListRow();
			}

			// Both new and recycled rows are read through their tag, so every row from
			// topicListRow must carry a ViewHolder.
			view = (ViewHolder) convertView.getTag();
			view.label.setTextColor(ApplicationDetails.getTopicCellTextColor());
			if (ApplicationDetails.supportsCustomSubTopicsListHeight()) {
				view.label.getLayoutParams().height = UIUtils
						.convertDPToPixels(context.getResources()
								.getDisplayMetrics(), ApplicationDetails
								.getSubTopicsListHeight(context));
			}

			view.arrow
					.setBackgroundDrawable(AppGraphicUtils.getArrow(context));
			// The arrow is always sized to 16dp by 16dp, converted to pixels for the current
			// display density.
			view.arrow.getLayoutParams().height = UIUtils
					.convertDPToPixels(context.getResources()
							.getDisplayMetrics(), 16);
			view.arrow.getLayoutParams().width = UIUtils.convertDPToPixels(
					context.getResources().getDisplayMetrics(), 16);

			// The top divider is visible for position 0 only when a header is set, and hidden on
			// every other row, recycled ones included.
			if (hasHeader && position == 0)
				view.topDivider.setVisibility(View.VISIBLE);
			else
				view.topDivider.setVisibility(View.GONE);

			String value = names.get(position);
			view.label.setText(value);

			// Icons are looked up by the row's label text, so each label doubles as the drawable
			// key.
			if (supportsIcons) {
				view.icon.setVisibility(View.VISIBLE);
				view.icon.setImageDrawable(AppGraphicUtils.getDrawable(value,
						context));
				if (UIUtils.isScreenLayoutSizeBig(context)) {
					view.icon
							.getLayoutParams()
							.height = UIUtils.convertDPToPixels(context
							.getResources().getDisplayMetrics(),
							ApplicationDetails.getSubTopicsListHeight(context));
					view.icon
							.getLayoutParams()
							.width = UIUtils.convertDPToPixels(context
							.getResources().getDisplayMetrics(),
							ApplicationDetails.getSubTopicsListHeight(context));
				} else {
					view.icon
							.getLayoutParams()
							.height = UIUtils.convertDPToPixels(context
							.getResources().getDisplayMetrics(),
							ApplicationDetails.getSubTopicsListHeight(context));
					view.icon
							.getLayoutParams()
							.width = UIUtils.convertDPToPixels(context
							.getResources().getDisplayMetrics(),
							ApplicationDetails.getSubTopicsListHeight(context));
				}
			}
			return (convertView);
		}

		@Override
		public int getCount() {
			return names.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the name; callers get an Integer, not the
			// string.
			return position;
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so the id passed to onListItemClick cannot tell rows apart;
			// use the position.
			return 0;
		}

		public void setHasHeader(boolean value) {
			hasHeader = value;
		}

		public void setSupportsIcons(boolean value) {
			supportsIcons = value;
		}
	}

	public class ViewHolder {

		public TextView label;

		public ImageView icon;
		public RelativeLayout arrow;
		public View topDivider;
		public int position;
	}

	/** Fields **/
	BaseBundle baseBundle;
	/** The list view embedded in the current activity */
	public ListView listView;

	/** The base layout of the activity. */
	BaseListLayout baseLayout;

	/** The list adapter for the list view. */
	IconicAdapter adapter;

	/**
	 * Order matters: baseLayout is only set by setLayout, and setUpListView and the adapter's
	 * getView both need it.
	 */
	protected void onCreation(Bundle savedInstanceState) {
		listView = new ListView(this);
		setLayout(new BaseListLayout(), getListTitle());

		baseLayout.setUpListView();

		try {
			ArrayList<String> namesList = getNamesList();
			if (namesList != null && namesList.size() > 0) {
				adapter = new IconicAdapter(this, namesList);
				listView.setAdapter(adapter);
			}

			// The click listener is attached even when no adapter was set, and onCreation runs
			// only if getNamesList did not throw.
			listView.setOnItemClickListener(onItemClickListener);
			onCreation();

		} catch (ValvaraException ex) {
			ex.handleMe(this);
		}
	}

	/**
	 * An anonymous inner class that handles taking actions when a list item is
	 * clicked.
	 */
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Forwards the shared listView, not the parent argument, to the subclass handler.
			onListItemClick(listView, view, position, id);
		}
	};

	/**
	 * Sets the given base layout.
	 * 
	 * @param baseLayout
	 */
	protected void setLayout(BaseListLayout baseLayout, String listTitle) {
		this.baseLayout = baseLayout;
		this.baseLayout.setup(this, listTitle);
	}

	/**
	 * Gets the intent with extras.
	 * 
	 * @param target
	 *            the target class
	 * @param baseBundle
	 *            the base bundle
	 * @return the intent with extras
	 */
	public Intent getIntentWithExtras(Activity callerActivity, Class<?> target,
			BaseBundle baseBundle) {
		Intent intentToTarget = new Intent(callerActivity, target);
		Bundle bundle = new Bundle();
		// The bundle travels under the key "BUNDLE_KEY"; the receiving activity must read it with
		// the same key.
		bundle.putSerializable("BUNDLE_KEY", baseBundle);
		intentToTarget.putExtras(bundle);
		return intentToTarget;
	}

	protected abstract String getListTitle();
}
