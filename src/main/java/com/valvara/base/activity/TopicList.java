/*
 * A list fragment that TopicListHelper fills once the activity exists and refreshes on every
 * resume. Taps and, on big screens, each resume report a topic and its position to the host's
 * onTopicSelected. It reads the shared BaseBundle from that host, so it only works inside
 * TopicListFragmentActivity.
 */
package com.valvara.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.valvara.base.provider.TopicListHelper;
import com.valvara.base.util.UIUtils;
import com.valvara.base.vo.BaseBundle;
import com.valvara.base.vo.Topic;

import java.util.ArrayList;

/**
 * The list of topics with their progress, in TopicListFragmentActivity. The topics and the
 * answers recorded for them are read again each time the list comes into view.
 */
public class TopicList extends ListFragment {

	/**
	 * Starts as an empty list rather than null, so the isEmpty check in onResume is safe before
	 * TopicListHelper supplies the topics.
	 */
	private ArrayList<Topic> topics = new ArrayList<Topic>();
	private boolean alreadyFetchedFullVersionTopics;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		TopicListHelper.setAdapter(this);
		setListShown(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		TopicListHelper.refreshValuesOnRestart(this);
		// On big screens the stored topic is selected again so the begin test pane beside the list
		// is rebuilt. The position is capped at the last index in case the list shrank: a stored 5
		// with three topics becomes 2.
		if (UIUtils.isScreenLayoutSizeBig(getContext()) && !topics.isEmpty()) {
			int position = Math.min(getBaseBundle().getSelectedTopicPosition(), topics.size() - 1);
			((TopicListFragmentActivity) getActivity()).onTopicSelected(topics.get(position), position);
		}
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		((TopicListFragmentActivity) getActivity()).onTopicSelected(topics.get(position), position);
	}

	/** The host activity. */
	public Context getContext() {
		return getActivity();
	}

	public BaseBundle getBaseBundle() {
		// The cast throws ClassCastException if this fragment is hosted by any other activity.
		return ((TopicListFragmentActivity) getActivity()).getBaseBundle();
	}

	public ArrayList<Topic> getTopics() {
		return topics;
	}

	public void setTopics(ArrayList<Topic> topics) {
		this.topics = topics;
	}

	public boolean getAlreadyFetchedFullVersionTopics() {
		return alreadyFetchedFullVersionTopics;
	}

	public void setAlreadyFetchedFullVersionTopics(boolean alreadyFetchedFullVersionTopics) {
		this.alreadyFetchedFullVersionTopics = alreadyFetchedFullVersionTopics;
	}
}
