package com.valvara.base.activity;

import android.view.View;
import android.widget.ListView;

import com.valvara.base.provider.ActivityTrafficController;
import com.valvara.base.provider.DataHandler;
import com.valvara.base.util.LessonsHandler;
import com.valvara.base.util.Utils;
import com.valvara.base.util.ValvaraException;
import com.valvara.base.vo.ApplicationDetails;

import java.util.ArrayList;

/**
 * The study as one plain list: every lesson of the study plist, with icons where the settings
 * say; the lesson PDFs are copied as the sectioned study copies them, and a tap opens one.
 */
public class StudyListActivity extends BaseListActivity {

	@Override
	protected ArrayList<String> getNamesList() throws ValvaraException {
		ArrayList<String> lessons = new ArrayList<String>();
		// Sections are flattened in the map's order and their headers dropped, so positions index
		// lessons only.
		for (ArrayList<String> lessonsOfSection : DataHandler.getStudyLessons(this).values()) {
			lessons.addAll(lessonsOfSection);
		}
		return lessons;
	}

	@Override
	protected void onCreation() throws ValvaraException {
		adapter.setSupportsIcons(ApplicationDetails.hasStudyScreenWithTopicIcons());
		ArrayList<String> fileNames = new ArrayList<String>();
		for (String lesson : adapter.names) {
			// Each lesson needs a PDF named after it, such as "Fractions.pdf" for "Fractions".
			fileNames.add(lesson + ".pdf");
		}
		// LessonsHandler calls onAsyncTaskFinish once the files are in place.
		new LessonsHandler(this, fileNames, Utils.getRootPathOfAppDataDirectoryOnExternalStorage(this), Utils.getFullPathOfAppDataDirectoryOnExternalStorage(this),
				ApplicationDetails.getStudyDirectoryName()).process();
	}

	@Override
	protected void onListItemClick(ListView listView, View view, int position, long id) {
		// The position indexes the same names the file names were built from.
		ActivityTrafficController.openLesson(this, adapter.names.get(position));
	}

	@Override
	protected String getListTitle() {
		return ApplicationDetails.getStudyTitle();
	}
}
