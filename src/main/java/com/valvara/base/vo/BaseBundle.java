/*
 * Carries one screen's choices to the next as a serializable value: a topic, a selected topic
 * position, a seek bar range and position, a question type filter and the ids picked for the test.
 * Each field has a plain getter and setter with no checks, so a null topic or id list is passed on
 * as it is.
 */
package com.valvara.base.vo;

import com.valvara.base.util.Constants;

import java.util.ArrayList;

/**
 * What one screen hands to the next, under "BUNDLE_KEY": the chosen topic, the begin test
 * screen's state and the question ids chosen for the test.
 */
public class BaseBundle extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Topic topic;
	private int selectedTopicPosition;
	private int seekBarMax;
	private int seekBarProgress;
	/**
	 * Starts at ALL, so a bundle built without calling the setter keeps every question type.
	 */
	private Constants.ResultType choosenQuestionsType = Constants.ResultType.ALL;
	private ArrayList<String> finalQuestionIds;

	public Topic getTopic() {
		return topic;
	}

	public void setTopic(Topic topic) {
		this.topic = topic;
	}

	public int getSelectedTopicPosition() {
		return selectedTopicPosition;
	}

	public void setSelectedTopicPosition(int selectedTopicPosition) {
		this.selectedTopicPosition = selectedTopicPosition;
	}

	public int getSeekBarMax() {
		return seekBarMax;
	}

	public void setSeekBarMax(int seekBarMax) {
		this.seekBarMax = seekBarMax;
	}

	public int getSeekBarProgress() {
		return seekBarProgress;
	}

	public void setSeekBarProgress(int seekBarProgress) {
		this.seekBarProgress = seekBarProgress;
	}

	public Constants.ResultType getChoosenQuestionsType() {
		return choosenQuestionsType;
	}

	public void setChoosenQuestionsType(Constants.ResultType choosenQuestionsType) {
		this.choosenQuestionsType = choosenQuestionsType;
	}

	public ArrayList<String> getFinalQuestionIds() {
		return finalQuestionIds;
	}

	public void setFinalQuestionIds(ArrayList<String> finalQuestionIds) {
		this.finalQuestionIds = finalQuestionIds;
	}
}
