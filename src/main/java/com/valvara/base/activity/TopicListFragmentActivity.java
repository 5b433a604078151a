/*
 * The launcher lays out one or two equal-width panes: the topic list always, and a begin test pane
 * only on big screens. TopicList calls onTopicSelected, which writes the topic and its position
 * into the shared BaseBundle. It then replaces the side pane's fragment, or on phones starts
 * BeginTestActivity with that bundle. The options menu opens the study or the game center, and the
 * game center client is started when the settings support it.
 */
package com.valvara.base.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valvara.base.provider.ActivityTrafficController;
import com.valvara.base.util.Constants;
import com.valvara.base.util.GameCenterManager;
import com.valvara.base.util.UIUtils;
import com.valvara.base.util.ValvaraException;
import com.valvara.base.vo.ApplicationDetails;
import com.valvara.base.vo.Topic;

/**
 * The launcher: the topic list, with the begin test screen of the selected topic beside it on big
 * screens; on phones a tap on a topic opens BeginTestActivity. It starts the game center.
 */
public class TopicListFragmentActivity extends BaseActivity {

	/**
	 * View ids for the two pane containers; fragment transactions find the panes by these.
	 */
	private static final int TOPIC_LIST_ID = 1;
	private static final int BEGIN_TEST_ID = 2;
	/**
	 * Only this menu item gets an explicit id; the study item keeps Menu.NONE, so the check in
	 * onOptionsItemSelected tells the two apart.
	 */
	private static final int GAME_CENTER_ITEM_ID = 3;

	@Override
	protected void onCreation(Bundle savedInstanceState) {
		LinearLayout screen = new LinearLayout(this);
		screen.setBackgroundColor(ApplicationDetails.getAppBackgroundColor());
		FrameLayout topicList = new FrameLayout(this);
		topicList.setId(TOPIC_LIST_ID);
		// A width of 0 with a weight of 1 on each pane splits the screen evenly when both panes
		// are present; with one pane, the list takes the full width.
		screen.addView(topicList, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		if (UIUtils.isScreenLayoutSizeBig(this)) {
			FrameLayout beginTest = new FrameLayout(this);
			beginTest.setId(BEGIN_TEST_ID);
			screen.addView(beginTest, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		setContentView(screen);
		if (ApplicationDetails.supportsGameCenter()) {
			try {
				GameCenterManager.setGameCircleClientIfNeeded(getApplication());
			} catch (ValvaraException e) {
				e.handleMe(this);
			}
		}
		// On recreation the fragment manager restores the list itself; adding another here would
		// stack a second list in the same container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(TOPIC_LIST_ID, new TopicList()).commit();
		}
	}

	/** Keeps the topic and its position in the bundle, and shows its begin test screen; another topic starts from all its questions. */
	public void onTopicSelected(Topic topic, int position) {
		// Choosing a different topic resets the question filter to all. Selecting the same
		// position again, as TopicList's onResume does, keeps the filter the user chose.
		if (position != getBaseBundle().getSelectedTopicPosition()) {
			getBaseBundle().setChoosenQuestionsType(Constants.ResultType.ALL);
		}
		getBaseBundle().setTopic(topic);
		getBaseBundle().setSelectedTopicPosition(position);
		if (UIUtils.isScreenLayoutSizeBig(this)) {
			// A new fragment replaces the old one on each selection, so it reads the bundle as
			// just updated. The list is then redrawn so its rows reflect the new selection.
			getSupportFragmentManager().beginTransaction().replace(BEGIN_TEST_ID, new BeginTestFragment()).commit();
			((TopicList) getSupportFragmentManager().findFragmentById(TOPIC_LIST_ID)).getListView().invalidateViews();
		} else {
			// The whole bundle travels in the intent's extras, under the key BaseActivity reads in
			// onCreate.
			startActivity(getIntentWithExtras(BeginTestActivity.class, getBaseBundle()));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (ApplicationDetails.supportsStudy()) {
			menu.add(ApplicationDetails.getStudyTitle());
		}
		if (ApplicationDetails.supportsGameCenter()) {
			menu.add(Menu.NONE, GAME_CENTER_ITEM_ID, Menu.NONE, "Game Center");
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == GAME_CENTER_ITEM_ID) {
			GameCenterManager.showGameCenter(this);
		} else {
			// Any item other than the game center one is the study item, since these are the only
			// two items this menu adds.
			ActivityTrafficController.openStudy(this);
		}
		// Returning true marks the selection as handled.
		return true;
	}
}
