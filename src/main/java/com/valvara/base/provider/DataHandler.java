package com.valvara.base.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvara.base.util.UIUtils;
import com.valvara.base.util.Utils;
import com.valvara.base.util.ValvaraException;
import com.valvara.base.vo.ApplicationDetails;
import com.valvara.base.vo.Topic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the app's data: the topics, the answers recorded by the quiz, and the notes.
 */
public class DataHandler {

	/** Where the quiz records, for each question id, whether it was last answered right. */
	private static final String TEST_STATISTICS = "TestStatistics";

	/** Every topic of Topics.plist, in file order. */
	public static ArrayList<Topic> getDataForAppWithTopicScreen(Context context) throws ValvaraException {
		ArrayList<Topic> topics = new ArrayList<Topic>();
		// The map keeps the file order. A main title that appears twice keeps its first position
		// but holds only the later entry's topics.
		for (ArrayList<Topic> topicsOfMainTitle : getTopicsAtEachMainTitle(context).values()) {
			topics.addAll(topicsOfMainTitle);
		}
		return topics;
	}

	/** The topics of one main title of Topics.plist. */
	public static ArrayList<Topic> getTopics(String mainTitle, Context context) throws ValvaraException {
		// An unknown main title gives null.
		return getTopicsAtEachMainTitle(context).get(mainTitle);
	}

	/**
	 * Topics.plist holds entries with a MainTitle and its SubTopics, or plain entries with a Title,
	 * which make one topic under a main title of the same name.
	 */
	@SuppressWarnings("unchecked")
	private static LinkedHashMap<String, ArrayList<Topic>> getTopicsAtEachMainTitle(Context context) throws ValvaraException {
		LinkedHashMap<String, ArrayList<Topic>> topicsAtEachMainTitle = new LinkedHashMap<String, ArrayList<Topic>>();
		// The file is parsed again on every call. A root that is not an array of dictionaries
		// fails the cast with a ClassCastException.
		for (HashMap<String, Object> entry : (ArrayList<HashMap<String, Object>>) Utils.parse("Topics.plist", context,
				ApplicationDetails.supportsExpansionFiles())) {
			ArrayList<HashMap<String, Object>> subTopics = (ArrayList<HashMap<String, Object>>) entry.get("SubTopics");
			// The presence of SubTopics decides which key names the main title.
			String mainTitle = (String) entry.get(subTopics != null ? "MainTitle" : "Title");
			ArrayList<Topic> topics = new ArrayList<Topic>();
			// A plain entry serves as its own single subtopic, so its Title is both the main title
			// and the topic title.
			for (HashMap<String, Object> subTopic : subTopics != null ? subTopics : Collections.singletonList(entry)) {
				Topic topic = new Topic();
				topic.setMainTitle(mainTitle);
				topic.setTitle((String) subTopic.get("Title"));
				topic.setDescription((String) subTopic.get("Description"));
				// An entry without Questions leaves the topic's ids null.
				topic.setAllQuestionIds((ArrayList<String>) subTopic.get("Questions"));
				topics.add(topic);
			}
			topicsAtEachMainTitle.put(mainTitle, topics);
		}
		return topicsAtEachMainTitle;
	}

	/** The study plist: each section title -> its lesson names, in file order. */
	@SuppressWarnings("unchecked")
	public static LinkedHashMap<String, ArrayList<String>> getStudyLessons(Context context) throws ValvaraException {
		return (LinkedHashMap<String, ArrayList<String>>) Utils.parse(ApplicationDetails.getStudyPlistFileName(), context, ApplicationDetails.supportsExpansionFiles());
	}

	/** Records whether the question was answered right; the latest answer counts. */
	public static void recordAnswer(Context context, String questionId, boolean correct) {
		// Answers are keyed by question id alone, so an id shared by two topics has one record.
		// apply writes to disk in the background.
		context.getSharedPreferences(TEST_STATISTICS, Context.MODE_PRIVATE).edit().putBoolean(questionId, correct).apply();
	}

	/** Sets each topic's correct and incorrect question ids from the answers recorded. */
	public static void setQuestionIdsFromTestStatistics(Context context, ArrayList<Topic> topics) {
		SharedPreferences statistics = context.getSharedPreferences(TEST_STATISTICS, Context.MODE_PRIVATE);
		for (Topic topic : topics) {
			ArrayList<String> correct = new ArrayList<String>();
			ArrayList<String> incorrect = new ArrayList<String>();
			for (String questionId : topic.getAllQuestionIds()) {
				// Only ids with a stored answer are sorted. A question never answered is in
				// neither list, so the getBoolean default is never used.
				if (statistics.contains(questionId)) {
					(statistics.getBoolean(questionId, false) ? correct : incorrect).add(questionId);
				}
			}
			topic.setCorrectQuestionIds(correct);
			topic.setIncorrectQuestionIds(incorrect);
		}
	}

	/** The notes plist: topic name -> its elements, each element name -> its lines. */
	@SuppressWarnings("unchecked")
	public static HashMap<String, ArrayList<HashMap<String, ArrayList<String>>>> prepareNotes(Context context) throws ValvaraException {
		return (HashMap<String, ArrayList<HashMap<String, ArrayList<String>>>>) Utils.parse(ApplicationDetails.getNotesPListFilePath(), context,
				ApplicationDetails.supportsExpansionFiles());
	}

	/**
	 * Builds the HTML page of one topic's notes. An element that fails is logged and skipped, so
	 * the remaining elements of the note are still shown.
	 */
	public static String buildNotesPage(ArrayList<HashMap<String, ArrayList<String>>> notesForCurrentTopicName, Context context) {
		StringBuffer htmlNote = new StringBuffer();
		// The larger screen layout uses a 16pt body font instead of 14pt. Apart from that, the
		// two headers are identical.
		if ( UIUtils.isScreenLayoutSizeBig(context)) {
			// NOTES_TEXT_COLOR in the CSS is replaced with the configured notes color before
			// the header is appended.
			htmlNote.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"> <html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><meta content=\"width = device-width\" name=\"viewport\"><style type=\"text/css\">#Algebra { color:NOTES_TEXT_COLOR; text-shadow:0pt 1.4pt #ffffff; font-family:MyCustomFont; src: url(\"file:///android_asset/fonts/Roboto-Regular.ttf\");font-size: 16.0pt; text-align: left;vertical-align:middle;line-height: normal;}  #p1{font-family:MyCustomFont;  src: url(\"file:///android_asset/fonts/Roboto-Regular.ttf\") ; text-align: left; color:#F19B11;} #p2{font-family:MyCustomFont; src: url(\"file:///android_asset/fonts/Roboto-Regular.ttf\"); text-align:left; font-size:95%; padding-left: 1.2em;}</style></head><body id=\"Algebra\">".replace("NOTES_TEXT_COLOR", ApplicationDetails.getNotesTextColor()));
		} else {
			htmlNote.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"> <html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><meta content=\"width = device-width\" name=\"viewport\"><style type=\"text/css\">#Algebra { color:NOTES_TEXT_COLOR; text-shadow:0pt 1.4pt #ffffff; font-family:MyCustomFont; src: url(\"file:///android_asset/fonts/Roboto-Regular.ttf\");font-size: 14.0pt; text-align: left;vertical-align:middle;line-height: normal;}  #p1{font-family:MyCustomFont;  src: url(\"file:///android_asset/fonts/Roboto-Regular.ttf\") ; text-align: left; color:#F19B11;} #p2{font-family:MyCustomFont; src: url(\"file:///android_asset/fonts/Roboto-Regular.ttf\"); text-align:left; font-size:95%; padding-left: 1.2em;}</style></head><body id=\"Algebra\">".replace("NOTES_TEXT_COLOR", ApplicationDetails.getNotesTextColor()));
		}
		// An empty list still gives a full page with an empty body.
		for (HashMap<String, ArrayList<String>> noteForCurrentTopicName : notesForCurrentTopicName) {
			for (Map.Entry<String, ArrayList<String>> noteForCurrentTopicNameEntry : noteForCurrentTopicName.entrySet()) {
				try{
					// A key named "Diagram", in any letter case, becomes images. Every other key
					// becomes a text section.
					if (noteForCurrentTopicNameEntry.getKey().equalsIgnoreCase("Diagram")) {
						// When a diagram file fails, the image tags already appended for earlier
						// files of that element stay in the page.
						DataHandler.handleDiagram(noteForCurrentTopicNameEntry.getValue(), htmlNote, context);
					} else {
						DataHandler.handleNonDiagrom(noteForCurrentTopicNameEntry.getKey(), noteForCurrentTopicNameEntry.getValue(),
								htmlNote, context);
					}
				}catch(ValvaraException e){
					// Only a ValvaraException is caught here. Runtime exceptions still end the
					// whole page build.
					System.out.println(" NotesIntroSpection Error " + e.getMessage());
				}

			}

		}
		htmlNote.append("</body></html>");
		return htmlNote.toString();
	}

	/** Appends an image tag per diagram file; a file missing from the image folders throws before its tag is begun. */
	public static void handleDiagram(ArrayList<String> diagramFiles, StringBuffer html, Context context) throws ValvaraException {
		for (String diagramFile : diagramFiles) {
			String imagePath = UIUtils.getImagePath(diagramFile, context);
			html.append("<p id=\"p2\"><img src=\"").append(imagePath).append("\"/></p>");
		}
	}

	/** Appends the element's name as a heading and its lines, as bullets where the settings say. */
	public static void handleNonDiagrom(String elementName, ArrayList<String> lines, StringBuffer html, Context context) {
		// Example and Formation are matched in any letter case. Every other element name follows
		// the description and usage setting.
		boolean bullets = elementName.equalsIgnoreCase("Example") ? ApplicationDetails.notesExampleSupportsBullets()
				: elementName.equalsIgnoreCase("Formation") ? ApplicationDetails.notesFormationSupportsBullets()
						: ApplicationDetails.notesDescriptionAndUsageSupportsBullets();
		html.append("<p id=\"p1\">").append(elementName).append("</p>").append(bullets ? "<ul id=\"p2\">" : "<p id=\"p2\">");
		for (String line : lines) {
			// Lines go into the page as they stand, so any markup inside them is rendered as HTML.
			html.append(bullets ? "<li>" + line + "</li>" : line + "<br/>");
		}
		html.append(bullets ? "</ul>" : "</p>");
	}
}
