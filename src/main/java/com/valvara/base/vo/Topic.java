/*
 * Describes one topic: its titles, description, merged topic names, lesson flag, associated PDF
 * and three lists of question ids. The lists of all, right and wrong question ids are handed out
 * by reference, so a caller that adds to a returned list changes this topic itself. A static
 * helper maps a title to a drawable resource by name.
 */
package com.valvara.base.vo;

import android.content.Context;

import java.util.ArrayList;

/**
 * A topic of the topic list: its titles, its question ids, and which of them were last answered
 * right or wrong.
 */
public class Topic extends BaseVO {

	private static final long serialVersionUID = 1L;

	private String title;
	private String mainTitle;
	private String description;
	private ArrayList<String> mergedTopics;
	/**
	 * A Boolean object rather than a primitive, so it stays null until setHasLessons is called.
	 */
	private Boolean hasLessons;
	private String associatedPDF;
	/**
	 * These three lists start empty, so their getters never return null unless a setter is given
	 * null.
	 */
	private ArrayList<String> allQuestionIds = new ArrayList<String>();
	private ArrayList<String> correctQuestionIds = new ArrayList<String>();
	private ArrayList<String> incorrectQuestionIds = new ArrayList<String>();

	/** The drawable resource named after the title: "Lines and Planes" is lines_and_planes; 0 when there is none. */
	public static int getTopicIconId(Context context, String title) {
		// Any leading or trailing symbol or space also becomes an underscore, so " Mock" looks for
		// _mock; a null title throws a NullPointerException from toLowerCase.
		return context.getResources().getIdentifier(title.toLowerCase().replaceAll("[^a-z0-9]+", "_"), "drawable", context.getPackageName());
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMainTitle() {
		return mainTitle;
	}

	public void setMainTitle(String mainTitle) {
		this.mainTitle = mainTitle;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setMergedTopics(ArrayList<String> mergedTopics) {
		this.mergedTopics = mergedTopics;
	}

	public void setHasLessons(Boolean hasLessons) {
		this.hasLessons = hasLessons;
	}

	public void setAssociatedPDF(String associatedPDF) {
		this.associatedPDF = associatedPDF;
	}

	public ArrayList<String> getAllQuestionIds() {
		return allQuestionIds;
	}

	public void setAllQuestionIds(ArrayList<String> allQuestionIds) {
		this.allQuestionIds = allQuestionIds;
	}

	public ArrayList<String> getCorrectQuestionIds() {
		return correctQuestionIds;
	}

	public void setCorrectQuestionIds(ArrayList<String> correctQuestionIds) {
		this.correctQuestionIds = correctQuestionIds;
	}

	public ArrayList<String> getIncorrectQuestionIds() {
		return incorrectQuestionIds;
	}

	public void setIncorrectQuestionIds(ArrayList<String> incorrectQuestionIds) {
		this.incorrectQuestionIds = incorrectQuestionIds;
	}
}
