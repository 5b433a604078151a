package com.valvara.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvara.base.layout.BaseSegmentedListLayout;
import com.valvara.base.util.AppGraphicUtils;
import com.valvara.base.util.Constants;
import com.valvara.base.util.LessonsHandler;
import com.valvara.base.util.UIUtils;
import com.valvara.base.util.Utils;
import com.valvara.base.util.ValvaraException;
import com.valvara.base.vo.ApplicationDetails;
import com.valvara.base.vo.BaseBundle;
import com.valvara.base.vo.Topic;
import com.valvara.widget.SeparatedListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base class for sectioned list activities.
 */
public abstract class BaseSegmentedListActivity extends BaseActivity implements
		Constants {

	/**
	 * Maps section titles to their item names. Iteration order of the LinkedHashMap sets section
	 * order, the running offsets in setAdapter and the file list.
	 */
	public  abstract LinkedHashMap<String, ArrayList<String>> getNamesList() throws ValvaraException;
	private int width, height;
	/**
	 * In this method the browser-level activity will implement the business
	 * logic specific to that activity.
	 * 
	 * @throws ValvaraException
	 */
	abstract void onCreation() throws ValvaraException;
 	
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

	public class ViewHolder {

		public TextView label;

		public RelativeLayout iconLayout;

		public int position;
	}

	/**
	 * Adapter for one section. counter is the 1-based section number and itemCount the total items
	 * in this and all earlier sections, used to map a row to its place in topics.
	 */
	public class ItemAdapter extends ArrayAdapter<String> {
		private final Context context;
		private final String[] values;
		private final int counter;
		private final int itemCount;

		public ItemAdapter(Context context, int textViewResourceId,
				String[] values, int counter, int itemCount) {
			super(context, textViewResourceId, values);
			this.context = context;
			this.values = values;
			this.counter = counter;
			this.itemCount = itemCount;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			ViewHolder view;
			if (convertView == null) {
				// Rows come from topicListRowWithIcon and must carry a ViewHolder tag.
				convertView = baseLayout.topicListRowWithIcon();
			}

			view = (ViewHolder) convertView.getTag();
			view.label.setText(values[position]);
			// Holds only the label of the row built last, not of any row clicked.
			listItem = view.label;

			if (ApplicationDetails.supportsCarousel()) {
				Topic currentTopic;
				// Example: sections of 3 and 4 items give the second section itemCount 7, so its
				// position 1 maps to 7 + 1 - 4 = 4 in topics. The first section maps straight by
				// position.
				if (counter > 1) {
					// Index into the flat topic list: the items of all
					// sections up to this one, minus this section's size
					currentTopic = topics.get(itemCount + position
							- values.length);
				} else
					currentTopic = topics.get(position);
				// A topic with no question ids gets a lock icon; any other topic gets its icon
				// area emptied.
				int allTopicsSize = currentTopic.getAllQuestionIds().size();
				if (allTopicsSize == 0) {
					ViewGroup.LayoutParams lp = view.iconLayout
							.getLayoutParams();
					width = lp.width;
					height = lp.height;
					ImageView lockIcon = new ImageView(context);

					// These locals hide the fields set just above, so the fields keep the old
					// layout size and the lock uses these sizes.
					int height, width;
					if (UIUtils.isScreenLayoutSizeBig(context)) {
						height = UIUtils.convertDPToPixels(context
								.getResources().getDisplayMetrics(), 50);
						width = UIUtils.convertDPToPixels(context.getResources()
								.getDisplayMetrics(), 50);
					} else {
						height = UIUtils.convertDPToPixels(context
								.getResources().getDisplayMetrics(), 30);
						width = UIUtils.convertDPToPixels(context.getResources()
								.getDisplayMetrics(), 30);
					}

					// Cleared before adding so a recycled row does not collect several lock icons.
					view.iconLayout.removeAllViews();
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							height, width);
					// Margins are in raw pixels, not dp.
					layoutParams.setMargins(8, 4, 0, 0);
					lockIcon.setLayoutParams(layoutParams);
					lockIcon.setBackgroundDrawable(AppGraphicUtils
							.getLockIcon(BaseSegmentedListActivity.this));
					view.iconLayout.setBackgroundDrawable(null);
					view.iconLayout.addView(lockIcon);
				} else {
					view.iconLayout.removeAllViews();
				}
			}

			return (convertView);
		}
	}

	/** Fields **/
	/**
	 * The listview - this list displays the names of the items or sections.
	 */
	public ListView listView;

	/** The base layout of the activity. */
	BaseSegmentedListLayout baseLayout;

	/** The list adapter for the list view. */
	SeparatedListAdapter adapter;

	/**
	 * The LinkedHashMap after getting the list of names from the backend layer.
	 */
	LinkedHashMap<String, ArrayList<String>> listItemNames;

	public void onCreation(Bundle savedInstanceState) {
		setLayout(new BaseSegmentedListLayout(), getListTitle());
		try {

			listItemNames = getNamesList();
			// Each item name plus ".pdf" is handed to the lessons handler before the adapter is
			// built, in the same order as the sections.
			new LessonsHandler(
					BaseSegmentedListActivity.this,
					getFileNames(listItemNames),
					Utils.getRootPathOfAppDataDirectoryOnExternalStorage(this),
					Utils.getFullPathOfAppDataDirectoryOnExternalStorage(this), ApplicationDetails.getStudyDirectoryName())
					.process();
			setAdapter(listItemNames);
			onCreation();

		} catch (ValvaraException ex) {
			ex.handleMe(this);
		}

		// Runs even after a handled exception; adapter may then still be null.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listViewListener);

	}

	public ArrayList<String> getFileNames(Object topicsForStudy)
			throws ValvaraException {
		ArrayList<String> fileNames = new ArrayList<String>();
		// The argument must be the name map; any other type fails the cast with
		// ClassCastException.
		for (Map.Entry<String, ArrayList<String>> entry : ((LinkedHashMap<String, ArrayList<String>>) topicsForStudy)
				.entrySet()) {
			for (String entryValue : entry.getValue()) {
				String fileName = entryValue + ".pdf";
				fileNames.add(fileName);
			}
		}
		return fileNames;
	}

	/**
	 * Sets the given base layout.
	 * 
	 * @param baseLayout
	 */
	protected void setLayout(BaseSegmentedListLayout baseLayout,
			String listTitle) {
		this.baseLayout = baseLayout;
		this.baseLayout.setup(this, listTitle);

	}

	TextView listItem;
	ArrayList<Topic> topics;

	/**
	 * An anonymous inner class that handles taking actions when a list item is
	 * clicked.
	 */
	AdapterView.OnItemClickListener listViewListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			onListItemClick(listView, view, position, id);
		}
	};

	private int counterValue, itemsCount;

	/**
	 * Sets the adapter for the list to be displayed.
	 * 
	 * @param splitList
	 */
	private void setAdapter(LinkedHashMap<String, ArrayList<String>> splitList)
			throws ValvaraException {
		adapter = new SeparatedListAdapter(this);
		for (Map.Entry<String, ArrayList<String>> entry : splitList.entrySet()) {
			ArrayList<String> totalTopicsNames = entry.getValue();
			String[] indTopic = new String[totalTopicsNames.size()];
			// Running totals across sections. They are fields and never reset, so calling
			// setAdapter twice would shift every section's offsets.
			counterValue++;
			itemsCount = itemsCount + indTopic.length;
			// Text view resource id 0 is passed, so rows depend on the overridden getView, not the
			// default one.
			adapter.addSection(entry.getKey(), new ItemAdapter(this,
					0,
					totalTopicsNames.toArray(indTopic), counterValue,
					itemsCount));
		}

	}

	public Intent getIntentWithExtras(Activity callerActivity, Class<?> target,
			BaseBundle baseBundle) {
		Intent intentToTarget = new Intent(callerActivity, target);
		Bundle bundle = new Bundle();
		bundle.putSerializable("BUNDLE_KEY", baseBundle);
		intentToTarget.putExtras(bundle);
		return intentToTarget;
	}

	protected abstract String getListTitle();
}
