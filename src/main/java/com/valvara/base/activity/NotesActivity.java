/*
 * Shows the notes of the bundle's topic in a WebView. DataHandler.prepareNotes returns the notes
 * keyed by topic title, and the entry for this title is rendered by buildNotesPage. The page loads
 * with the assets folder as its base URL, so relative paths in the HTML resolve under assets.
 */
package com.valvara.base.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.valvara.base.provider.DataHandler;
import com.valvara.base.util.ValvaraException;
import com.valvara.base.vo.ApplicationDetails;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The notes of the bundle's topic, as an HTML page; a topic without notes gets an empty page.
 */
public class NotesActivity extends BaseActivity {

	@Override
	protected void onCreation(Bundle savedInstanceState) {
		String topicTitle = getBaseBundle().getTopic().getTitle();
		setTitle(topicTitle);
		WebView webView = new WebView(this);
		webView.setBackgroundColor(ApplicationDetails.getNotesBackground());
		setContentView(webView);
		ArrayList<HashMap<String, ArrayList<String>>> notes = null;
		try {
			notes = DataHandler.prepareNotes(this).get(topicTitle);
		} catch (ValvaraException e) {
			e.handleMe(this);
		}
		// A failed read, once handleMe has reported it, and a title with no entry both leave this
		// null; either way the page is still built, from an empty list.
		if (notes == null) {
			notes = new ArrayList<HashMap<String, ArrayList<String>>>();
		}
		webView.loadDataWithBaseURL("file:///android_asset/", DataHandler.buildNotesPage(notes, this), "text/html", "UTF-8", null);
	}
}
