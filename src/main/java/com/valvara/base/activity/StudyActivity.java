/*
 * Backs the sectioned study list with DataHandler.getStudyLessons. Its LinkedHashMap keeps the
 * sections and their lessons in insertion order, and a tap opens the tapped lesson through
 * ActivityTrafficController.
 */
package com.valvara.base.activity;

import android.view.View;
import android.widget.ListView;

import com.valvara.base.provider.ActivityTrafficController;
import com.valvara.base.provider.DataHandler;
import com.valvara.base.util.ValvaraException;
import com.valvara.base.vo.ApplicationDetails;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The study: the lessons of the study plist under their section headers; a tap opens the
 * lesson's PDF.
 */
public class StudyActivity extends BaseSegmentedListActivity {

	@Override
	public LinkedHashMap<String, ArrayList<String>> getNamesList() throws ValvaraException {
		return DataHandler.getStudyLessons(this);
	}

	@Override
	void onCreation() {
	}

	@Override
	protected void onListItemClick(ListView listView, View view, int position, long id) {
		// The adapter item at the tapped position is cast to String and used as the lesson name.
		ActivityTrafficController.openLesson(this, (String) adapter.getItem(position));
	}

	@Override
	protected String getListTitle() {
		return ApplicationDetails.getStudyTitle();
	}
}
