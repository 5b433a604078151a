/*
 * Runs sanity checks over the application's quiz and notes content and reports the results with
 * System.out. introspectNotes builds every notes page. introspectQuizData walks each question, its
 * answers and its explanation, keeping running records of the longest texts and the largest and
 * smallest image sizes, and loads every image and mathtype file referenced inside the texts.
 * getTestData reads a topic plist and returns the mock test topic. The filter methods prune a
 * question list in place. Every method is static, and no state is shared between calls.
 */
package com.valvara.base.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.valvara.base.provider.DataHandler;
import com.valvara.base.vo.Answer;
import com.valvara.base.vo.ApplicationDetails;
import com.valvara.base.vo.Explanation;
import com.valvara.base.vo.Question;
import com.valvara.base.vo.Topic;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**This class will be used to do various sanity checks on the application data and will be useful for Testing purposes.
 *The introspectQuizData method gathers details on question, answer, explanation text lengths and Image dimensions used in the application.
 */
public class Tester implements Constants {

	/**
	 * Loads the notes map, then builds a page from each note's element list. A ValvaraException
	 * while loading is printed and ends the method, so no page is built. Entries come in HashMap
	 * iteration order, so pages are not built in any fixed sequence.
	 */
	public static void introspectNotes(Context context) {

		// Starts as null only so it can be assigned inside the try; the catch returns, so the loop
		// never runs after a failed load.
		HashMap<String, ArrayList<HashMap<String, ArrayList<String>>>> notes_ID_Elements = null;
		try {
			notes_ID_Elements = DataHandler.prepareNotes(context);
		} catch (ValvaraException e) {
			System.out.println(" NotesIntroSpection Error " + e.getMessage());
			return;
		}
		for (Map.Entry<String, ArrayList<HashMap<String, ArrayList<String>>>> note : notes_ID_Elements.entrySet()) {
			DataHandler.buildNotesPage(note.getValue(), context);
		}

	}

	/**
	 * Makes one pass over quizData and keeps a set of tracker variables for each metric. Per-image
	 * rows are printed as the pass runs, whatever the logging setting, while the summary needs
	 * logging to be enabled. Maxima use strict less-than, so on a tie the earliest question is
	 * kept. For example, question lengths 40, 55, 55 keep the second question.
	 */
	public static void introspectQuizData(ArrayList<Question> quizData, Context context) {
		// Each metric is tracked by a length or dimension, the id of the question where it
		// occurred, and either the text or the graphic file name.
		int maxQuestionTextLength = 0;
		String idForLongestQuestionText = null;
		String longestQuestionText = null;

		int maxAnswerHTMLTextLength = 0;
		String idForLongestAnswerHTMLText = null;
		String longestAnswerHTMLText = null;

		int maxAnswerTextPlainLength = 0;
		String idForLongestAnswerPlainText = null;
		String longestAnswerPlainText = null;

		int maxAnswerHtmlTextLength = 0;
		String idForLongestAnswerHtmlText = null;
		String longestAnswerHtmlText = null;

		int maxExplanationTextLength = 0;
		String idForLongestExplnationText = null;
		String longestExplanationText = null;

		float maxHeightQuestionGraphics = 0;
		String idForMaxHeighQuestionGraphics = null;

		float maxWidthQuestionGraphics = 0;
		String idForMaxWidthQuestionGraphics = null;

		String fileNameForHeighestQuestionGraphics = null;
		String fileNameForWidestQuestionGraphics = null;

		// Minimum trackers start at 0, and 0 means no value yet, so the first image always sets
		// them. For example, widths 120, 80, 200 give 120, then 80, then stay at 80.
		float minHeightQuestionGraphics = 0;
		String idForMinHeightQuestionGraphics = null;

		float minWidthQuestionGraphics = 0;
		String idForMinWidthQuestionGraphics = null;

		String fileNameForMinHeightQuestionGraphics = null;
		String fileNameForMinWidthQuestionGraphics = null;

		float maxHeightAnswerGraphics = 0;
		String idForMaxHeightAnswerGraphics = null;

		float maxWidthAnswerGraphics = 0;
		String idForMaxWidthAnswerGraphics = null;

		String fileNameForHeighestAnswerGraphics = null;
		String fileNameForWidestAnswerGraphics = null;

		float minHeightAnswerGraphics = 0;
		String idForMinHeightAnswerGraphics = null;

		float minWidthAnswerGraphics = 0;
		String idForMinWidthAnswerGraphics = null;

		String fileNameForMinHeightAnswerGraphics = null;
		String fileNameForMinWidthAnswerGraphics = null;

		// The index j is printed only as progress output and is unrelated to question ids.
		for (int j = 0; j < quizData.size(); j++) {
			System.out.println(" Introspecting question # " + j);
			Question wrlQuestion = quizData.get(j);
			// Null question text is skipped here, but it is still passed to both probes below,
			// which ignore null.
			if (wrlQuestion.getText() != null && (maxQuestionTextLength < wrlQuestion.getText().length())) {
				maxQuestionTextLength = wrlQuestion.getText().length();
				idForLongestQuestionText = wrlQuestion.getQid();
				longestQuestionText = wrlQuestion.getText();

			}
			mathMLIntrospection(wrlQuestion.getText(), context);

			if (wrlQuestion.getGraphic() != null) {
				try {
					Bitmap graphics = UIUtils.getGraphics(wrlQuestion.getGraphic(), true, context);
					// One tab-separated row per loaded image: label, file name, width, height.
					System.out.println("\t" + "  wrlQuestion  " + "\t  " + wrlQuestion.getGraphic() + "  \t  " + graphics.getWidth() + "  \t  " + graphics.getHeight());
					if ((maxWidthQuestionGraphics < graphics.getWidth())) {

						maxWidthQuestionGraphics = graphics.getWidth();
						idForMaxWidthQuestionGraphics = wrlQuestion.getQid();
						fileNameForWidestQuestionGraphics = wrlQuestion.getGraphic();

					}

					if ((maxHeightQuestionGraphics < graphics.getHeight())) {

						maxHeightQuestionGraphics = graphics.getHeight();
						idForMaxHeighQuestionGraphics = wrlQuestion.getQid();
						fileNameForHeighestQuestionGraphics = wrlQuestion.getGraphic();
					}

					if ((minWidthQuestionGraphics == 0) || (minWidthQuestionGraphics > graphics.getWidth())) {

						minWidthQuestionGraphics = graphics.getWidth();
						idForMinWidthQuestionGraphics = wrlQuestion.getQid();
						fileNameForMinWidthQuestionGraphics = wrlQuestion.getGraphic();

					}

					if ((minHeightQuestionGraphics == 0) || (minHeightQuestionGraphics > graphics.getHeight())) {

						minHeightQuestionGraphics = graphics.getHeight();
						idForMinHeightQuestionGraphics = wrlQuestion.getQid();
						fileNameForMinHeightQuestionGraphics = wrlQuestion.getGraphic();
					}
				} catch (ValvaraException e) {
					System.out.println("Webrichlog IntrospectQuizData Missing Question Image: " + "\t" + wrlQuestion.getGraphic());
				}
			}
			ImgTagIntrospection(wrlQuestion.getText(), context);

			// Answer metrics record the owning question's id, not the answer, so the summary
			// points to a question.
			for (int i = 0; i < wrlQuestion.getAnswers().size(); i++) {
				Answer answer = wrlQuestion.getAnswers().get(i);

				// Same four max and min rules as for question graphics, applied to a separate set
				// of trackers.
				if (answer.getGraphic() != null) {
					try {
						Bitmap graphics2 = UIUtils.getGraphics(answer.getGraphic(), false, context);
						System.out.println("\t" + "  wrlAnswer  " + "\t  " + answer.getGraphic() + "  \t  " + graphics2.getWidth() + "  \t  " + graphics2.getHeight());
						if ((maxWidthAnswerGraphics < graphics2.getWidth())) {

							maxWidthAnswerGraphics = graphics2.getWidth();
							idForMaxWidthAnswerGraphics = wrlQuestion.getQid();
							fileNameForWidestAnswerGraphics = answer.getGraphic();
						}

						if ((maxHeightAnswerGraphics < graphics2.getHeight())) {

							maxHeightAnswerGraphics = graphics2.getHeight();
							idForMaxHeightAnswerGraphics = wrlQuestion.getQid();
							fileNameForHeighestAnswerGraphics = answer.getGraphic();

						}

						if ((minWidthAnswerGraphics == 0) || (minWidthAnswerGraphics > graphics2.getWidth())) {

							minWidthAnswerGraphics = graphics2.getWidth();
							idForMinWidthAnswerGraphics = wrlQuestion.getQid();
							fileNameForMinWidthAnswerGraphics = answer.getGraphic();

						}

						if ((minHeightAnswerGraphics == 0) || (minHeightAnswerGraphics > graphics2.getHeight())) {

							minHeightAnswerGraphics = graphics2.getHeight();
							idForMinHeightAnswerGraphics = wrlQuestion.getQid();
							fileNameForMinHeightAnswerGraphics = answer.getGraphic();
						}
					} catch (ValvaraException e) {
						System.out.println("Webrichlog IntrospectQuizData Missing Answer Image: " + "\t" + answer.getGraphic());
					}
				}

				// Answers flagged as HTML are measured by getTextWithoutTags rather than getText.
				if (answer.getTextWithoutTags() != null && answer.isContainsHTML()) {
					if (maxAnswerHTMLTextLength < answer.getTextWithoutTags().length()) {
						maxAnswerHTMLTextLength = answer.getTextWithoutTags().length();
						idForLongestAnswerHTMLText = wrlQuestion.getQid();
						longestAnswerHTMLText = answer.getTextWithoutTags();

					}
				}

				// Only answers with neither the HTML flag nor the MathML flag count as plain, and
				// they are measured on their raw text.
				if (answer.getText() != null && !answer.isContainsHTML() && !answer.isContainsMathML()) {
					if (maxAnswerTextPlainLength < answer.getText().length()) {
						maxAnswerTextPlainLength = answer.getText().length();
						idForLongestAnswerPlainText = wrlQuestion.getQid();
						longestAnswerPlainText = answer.getText();
					}
				}

				// Same condition and same measured length as the tracker above, but it keeps
				// getText() instead of the stripped text. These are the figures printed under the
				// MATH ML label.
				if (answer.getTextWithoutTags() != null && answer.isContainsHTML()) {
					if (maxAnswerHtmlTextLength < answer.getTextWithoutTags().length()) {
						maxAnswerHtmlTextLength = answer.getTextWithoutTags().length();
						idForLongestAnswerHtmlText = wrlQuestion.getQid();
						longestAnswerHtmlText = answer.getText();
					}
				}
				// Runs for every answer whatever its flags; each probe returns at once on null
				// text.
				mathMLIntrospection(answer.getText(), context);

				ImgTagIntrospection(answer.getText(), context);
			}

			// With no explanation, its length tracking, graphic check and both probes are all
			// skipped.
			Explanation wrlExplanation = wrlQuestion.getExplanation();
			if (wrlExplanation != null) {
				if (wrlExplanation.getText() != null && maxExplanationTextLength < wrlExplanation.getText().length()) {
					maxExplanationTextLength = wrlExplanation.getText().length();
					idForLongestExplnationText = wrlQuestion.getQid();
					longestExplanationText = wrlExplanation.getText();
				}

				if (wrlExplanation.getGraphic() != null) {
					try {
						// The explanation graphic is loaded only to print its size or report it
						// missing; it feeds no tracker.
						Bitmap graphics = UIUtils.getGraphics(wrlExplanation.getGraphic(), true, context);
						System.out.println("\t" + "  wrlExplanation  " + "\t  " + wrlExplanation.getGraphic() + "  \t  " + graphics.getWidth() + "  \t  "
								+ graphics.getHeight());
					} catch (ValvaraException e) {
						System.out.println("Webrichlog IntrospectQuizData Missing Exp Image: " + "\t" + wrlExplanation.getGraphic());
					}
				}

				mathMLIntrospection(wrlExplanation.getText(), context);

				ImgTagIntrospection(wrlExplanation.getText(), context);

			}

		}
		// When nothing matched, for example with an empty quizData, the summary prints null ids
		// and zero values.
		if (ApplicationDetails.isLoggingEnabled()) {
			System.out.println("Webrichlog IntrospectQuizData " + " Longest Question" + "\t " + "ID" + " " + idForLongestQuestionText + " \t " + "Length"
					+ " " + maxQuestionTextLength + " \t" + "Text: " + longestQuestionText);
			System.out.println("Webrichlog IntrospectQuizData " + "Longest Answer with Plain Text" + "\t" + "ID:" + idForLongestAnswerPlainText
					+ " \t Length " + maxAnswerTextPlainLength + " \tText: " + longestAnswerPlainText);
			System.out.println("Webrichlog IntrospectQuizData " + "Longest Answer with HTML Text" + "\t" + "ID:" + idForLongestAnswerHTMLText
					+ " \t Length " + maxAnswerHTMLTextLength + " \tText: " + longestAnswerHTMLText);
			System.out.println("Webrichlog IntrospectQuizData " + "Longest Answer with MATH ML Text" + "\t" + "ID:" + idForLongestAnswerHtmlText
					+ " \t Length " + maxAnswerHtmlTextLength + " \tText: " + longestAnswerHtmlText);
			System.out.println("Webrichlog IntrospectQuizData " + " Longest Explnation" + "\t" + "ID: " + idForLongestExplnationText + " \t Length "
					+ maxExplanationTextLength + " \tText: " + longestExplanationText);
			System.out.println("Webrichlog IntrospectQuizData " + " Heigest Question Graphics" + "\t " + "ID: " + idForMaxHeighQuestionGraphics
					+ " \t Height: " + maxHeightQuestionGraphics + " \tFile Name:" + fileNameForHeighestQuestionGraphics);
			System.out.println("Webrichlog IntrospectQuizData " + " Widest Question Graphics" + "\t " + "ID: " + idForMaxWidthQuestionGraphics
					+ " \t Height: " + maxWidthQuestionGraphics + " \tFile Name:" + fileNameForWidestQuestionGraphics);
			System.out.println("Webrichlog IntrospectQuizData " + " Heigest Answer Graphics" + "\t " + "ID: " + idForMaxHeightAnswerGraphics
					+ " \t Height: " + maxHeightAnswerGraphics + " \tFile Name:" + fileNameForHeighestAnswerGraphics);
			System.out.println("Webrichlog IntrospectQuizData " + " Widest Answer Graphics" + "\t " + "ID: " + idForMaxWidthAnswerGraphics
					+ " \t Height: " + maxWidthAnswerGraphics + " \tFile Name:" + fileNameForWidestAnswerGraphics);
			System.out.println("Webrichlog IntrospectQuizData " + " Min Height Question Graphics" + "\t " + "ID: " + idForMinHeightQuestionGraphics
					+ " \t Height: " + minHeightQuestionGraphics + " \tFile Name:" + fileNameForMinHeightQuestionGraphics);
			System.out.println("Webrichlog IntrospectQuizData " + " Min Width Question Graphics" + "\t " + "ID: " + idForMinWidthQuestionGraphics
					+ " \t Width: " + minWidthQuestionGraphics + " \tFile Name:" + fileNameForMinWidthQuestionGraphics);
			System.out.println("Webrichlog IntrospectQuizData " + " Min Height Answer Graphics" + "\t " + "ID: " + idForMinHeightAnswerGraphics
					+ " \t Height: " + minHeightAnswerGraphics + " \tFile Name:" + fileNameForMinHeightAnswerGraphics);
			System.out.println("Webrichlog IntrospectQuizData " + " Min Width Answer Graphics" + "\t " + "ID: " + idForMinWidthAnswerGraphics
					+ " \t Width: " + minWidthAnswerGraphics + " \tFile Name:" + fileNameForMinWidthAnswerGraphics);
		}

	}

	/**
	 * Finds each img tag in the text and tries to load the named image, printing its size or a
	 * missing-image line. A failure on one tag does not stop the others. The file name is taken by
	 * deleting the literal img src=" prefix and the closing quote-bracket, so the tag img
	 * src="pic.png" yields pic.png. A tag with other attributes or other quoting leaves those
	 * characters in the name.
	 */
	private static void ImgTagIntrospection(String sentenceToBeParsed, Context context) {
		/**
		 * This is used to check the Images used inside the text & explanation
		 * of both questions and answers.
		 * 
		 * */

		if (sentenceToBeParsed != null) {
			// Matches "<img " plus any characters up to the first '>', so each tag ends at its own
			// closing bracket.
			String regex = "<img ([^>]*)>";
			// create a pattern object
			java.util.regex.Pattern p = java.util.regex.Pattern.compile(regex);
			// now create a matcher object
			java.util.regex.Matcher mat = p.matcher(sentenceToBeParsed);
			// Declared outside the loop and overwritten on each match; only the current match's
			// bitmap is used.
			Bitmap graphics = null;

			while (mat.find()) {
				String imageFileName = mat.group().replace("<img src=\"", "").replace("\">", "");
				try {
					graphics = UIUtils.getGraphics(imageFileName, true, context);
					System.out.println("\t" + "  wrl ImageFileName  " + "\t  " + imageFileName + "  \t  " + graphics.getWidth() + "  \t  " + graphics.getHeight());
				} catch (ValvaraException e) {
					System.out.println("Webrichlog IntrospectQuizData Missing Text Image: " + "\t" + imageFileName);
				}
			}
		}

	}

	/**
	 * Finds each mathtype tag in the text and tries to load the file it names, printing its size
	 * or a missing-image line. A failure on one tag does not stop the others.
	 */
	private static void mathMLIntrospection(String sentenceToBeParsed, Context context) {
		/**
		 * This is used to check the mathML used inside the text & explanation of
		 * both questions and answers.
		 * 
		 * */

		if (sentenceToBeParsed != null) {
			// Same tag shape as the img probe: "<mathtype " followed by everything up to the first
			// '>'.
			String regex = "<mathtype ([^>]*)>";
			// create a pattern object
			java.util.regex.Pattern p = java.util.regex.Pattern.compile(regex);
			// now create a matcher object
			java.util.regex.Matcher mat = p.matcher(sentenceToBeParsed);
			Bitmap graphics = null;

			while (mat.find()) {
				// Strips the "<mathtype " prefix and the '>', then trims, so "<mathtype eq1 >"
				// gives "eq1".
				String mathTypeFileName = mat.group().replace("<mathtype ", "").replace(">", "").trim();
				try {
					graphics = UIUtils.getGraphics(mathTypeFileName, true, context);

					System.out.println("\t" + "  MathML  " + "\t  " + mathTypeFileName + "  \t  " + graphics.getWidth() + "  \t  " + graphics.getHeight());
				} catch (ValvaraException e) {
					System.out.println("Webrichlog IntrospectQuizData Missing MathML Image: " + "\t" + mathTypeFileName);
				}

			}
		}
	}

	/**
	 * Returns a new list of five fixed question ids on each call, so a caller may change it
	 * freely. The list is used for topic entries that have no SubTopics.
	 */
	private static ArrayList<String> getTestQuestions(Context context) {
		ArrayList<String> result = new ArrayList<String>();
		result.add("Translations_7");
		result.add("Translations_8");
		result.add("SCOT_7");
		result.add("VecGeo_10");
		result.add("RLLP_8");
		return result;

	}

	/**
	 * Builds the full topic map from Topics.plist, looks up the list stored under the mock test
	 * topic name, and returns the first topic whose title matches that name ignoring case. The map
	 * lookup itself needs an exact key match. Returns null when no title matches, or when parsing
	 * throws, after handleMe has dealt with the exception.
	 */
	public static Topic getTestData(Context context) {
		try {

			HashMap<String, ArrayList<Topic>> topicsAtEachMainTitleMap = getTestDataForAppWithMainAndTopicScreen(true, context);
			ArrayList<Topic> topicsOfMainTopicTitle = topicsAtEachMainTitleMap
					.get(ApplicationDetails.getMockTestTopicName());

			for (Topic aTopic : topicsOfMainTopicTitle) {
				if (aTopic.getTitle().equalsIgnoreCase(ApplicationDetails.getMockTestTopicName())) {
					return aTopic;
				}
			}

		} catch (ValvaraException e) {
			e.handleMe(context);
		}
		return null;
	}

	/**
	 * Turns the plist into an ordered map from main title to topics; LinkedHashMap keeps plist
	 * order. true reads Topics.plist and false reads TopicsLite.plist. An entry with SubTopics
	 * yields one Topic per subtopic under its MainTitle. An entry without SubTopics yields one
	 * Topic whose main title is its own title and whose question ids are the fixed test list. The
	 * casts are unchecked, so a plist value of another type fails when it is read.
	 */
	private static LinkedHashMap<String, ArrayList<Topic>> getTestDataForAppWithMainAndTopicScreen(boolean prepareExtendedTopics,
			Context context) throws ValvaraException {
		LinkedHashMap<String, ArrayList<Topic>> topicsAtEachMainTitleMap = new LinkedHashMap<String, ArrayList<Topic>>();
		ArrayList<HashMap<String, Object>> topicPList = (ArrayList<HashMap<String, Object>>) Utils.parse(prepareExtendedTopics ? "Topics.plist"
				: "TopicsLite.plist", context, ApplicationDetails.supportsExpansionFiles());

		for (HashMap<String, Object> topicPListEntry : topicPList) {

			ArrayList<HashMap<String, Object>> subTopics = (ArrayList<HashMap<String, Object>>) topicPListEntry.get("SubTopics");

			ArrayList<Topic> topics = new ArrayList<Topic>();

			if (subTopics != null) {
				String mainTitle = (String) topicPListEntry.get("MainTitle");
				for (HashMap<String, Object> subTopic : subTopics) {
					Topic topic = new Topic();
					topic.setMainTitle(mainTitle);
					topic.setTitle((String) subTopic.get("Title"));
					topic.setMergedTopics(((ArrayList<String>) subTopic.get("MergedTopics")));
					topic.setAllQuestionIds(((ArrayList<String>) subTopic.get("Questions")));
					topic.setDescription((String) subTopic.get("Description"));
					topic.setHasLessons((Boolean) subTopic.get("HasLessons"));
					topic.setAssociatedPDF((String) subTopic.get("AssociatedPDF"));
					topics.add(topic);
				}
				// A later entry with the same main title replaces the earlier list rather than
				// adding to it.
				topicsAtEachMainTitleMap.put(mainTitle, topics);
			} else {
				Topic topic = new Topic();
				topic.setAllQuestionIds(getTestQuestions(context));
				topic.setTitle((String) topicPListEntry.get("Title"));
				topic.setMainTitle(topic.getTitle());
				topic.setDescription((String) topicPListEntry.get("Description"));
				topics.add(topic);
				// The key is the entry's own title, so getTestData's exact-key lookup and
				// case-insensitive title check both match this topic.
				topicsAtEachMainTitleMap.put(topic.getMainTitle(), topics);
			}

		}
		return topicsAtEachMainTitleMap;

	}

	/**
	 * Reads every asset under MathMLQuestionsForTesting as a whole string and keeps the names of
	 * files that contain "mathtype". Each name is cut at ".xml", so Q12.xml gives Q12; a name
	 * without ".xml" makes substring throw. Returns null after printing the trace if listing or
	 * reading throws IOException.
	 */
	@SuppressWarnings("unused")
	private static ArrayList<String> getAllMathMLQuestions(Context context) {

		try {
			ArrayList<String> mathmlQuestions = new ArrayList<String>();

			List<String> allQuestionFileNames = Arrays.asList(context.getResources().getAssets().list("MathMLQuestionsForTesting"));

			for (String qFileName : allQuestionFileNames) {
				InputStream is = context.getResources().getAssets().open("MathMLQuestionsForTesting/" + qFileName);
				int size = is.available();
				byte[] buffer = new byte[size];
				is.read(buffer);
				is.close();
				String question = new String(buffer);
				boolean mathmlquestion = question.contains("mathtype");
				if (mathmlquestion) {
					mathmlQuestions.add(qFileName.substring(0, qFileName.indexOf(".xml")));
				}
				// Checked after each file, so the result holds at most 30 ids and the remaining
				// files are not read.
				if (mathmlQuestions.size() == 30) {
					break;
				}
			}
			return mathmlQuestions;
		} catch (IOException e) {
			System.out.println("Webrichlog exception while getting mathml question ids");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Keeps only questions with at least one answer graphic. Removals are collected first and
	 * applied afterwards with removeAll, because removing during the for-each would throw
	 * ConcurrentModificationException. removeAll removes every element equal to a collected
	 * question.
	 */
	public static void filterAnswerGraphics(ArrayList<Question> allQuestions) {

		ArrayList<Question> questionsToRemove = new ArrayList<Question>();

		for (Question currentQuestion : allQuestions) {

			boolean hasAnswerGraphic = false;

			for (int i = 0; i < currentQuestion.getAnswers().size(); i++) {

				if (currentQuestion.getAnswers().get(i).getGraphic() != null) {
					hasAnswerGraphic = true;
					break;
				}

			}

			if (!hasAnswerGraphic) {
				questionsToRemove.add(currentQuestion);
			}

		}
		allQuestions.removeAll(questionsToRemove);
	}

	/**
	 * Keeps only questions whose text is longer than 30 characters. Null text and text of 30
	 * characters or fewer are removed, so 30 characters is removed and 31 is kept.
	 */
	public static void filterLongQuestionsForCarousel(ArrayList<Question> allQuestions) {

		ArrayList<Question> questionsToRemove = new ArrayList<Question>();

		for (Question currentQuestion : allQuestions) {

			boolean isQuestionTextLong = false;

			if (currentQuestion.getText() != null) {
				if (currentQuestion.getText().length() > 30)
					isQuestionTextLong = true;
			}

			if (!isQuestionTextLong) {
				questionsToRemove.add(currentQuestion);
			}

		}
		allQuestions.removeAll(questionsToRemove);
	}

	/**
	 * Keeps only questions that have their own graphic. It uses the same collect-then-removeAll
	 * pattern as the other filters.
	 */
	public static void filterQuestionGraphics(ArrayList<Question> allQuestions) {

		ArrayList<Question> questionsToRemove = new ArrayList<Question>();

		for (Question currentQuestion : allQuestions) {

			// The question's own graphic decides, so a question with a graphic is kept even when
			// its answer list is empty.
			boolean hasQuestionGraphic = currentQuestion.getGraphic() != null;

			if (!hasQuestionGraphic) {
				questionsToRemove.add(currentQuestion);
			}

		}
		allQuestions.removeAll(questionsToRemove);
	}

	/**
	 * Keeps only questions where "mathtype" appears as a case-sensitive substring of the
	 * explanation, the question text or any answer text. Other capitalizations do not match.
	 */
	public static void filterMathType(ArrayList<Question> allQuestions) {

		ArrayList<Question> questionsToRemove = new ArrayList<Question>();

		for (Question currentQuestion : allQuestions) {

			boolean isMathType = false;

			// Null texts do not match. When the explanation matches, neither the question text nor
			// the answers are checked.
			if (currentQuestion.getExplanation() != null && currentQuestion.getExplanation().getText() != null
					&& currentQuestion.getExplanation().getText().contains("mathtype")) {
				isMathType = true;
			} else {
				if (currentQuestion.getText() != null && currentQuestion.getText().contains("mathtype")) {
					isMathType = true;
				} else {
					// The first answer containing the marker is enough, so later answers are not
					// examined.
					for (int i = 0; i < currentQuestion.getAnswers().size(); i++) {

						if (currentQuestion.getAnswers().get(i).getText() != null
								&& currentQuestion.getAnswers().get(i).getText().contains("mathtype")) {
							isMathType = true;
							break;
						}
					}
				}

			}

			if (!isMathType) {
				questionsToRemove.add(currentQuestion);
			}

		}
		allQuestions.removeAll(questionsToRemove);
	}
}
