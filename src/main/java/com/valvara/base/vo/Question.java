/*
 * Holds one parsed question on top of QuizValue's text and graphic: its id, level, topic, paper,
 * answers, explanation, marking rule and instruction, each stored through a plain setter.
 */
package com.valvara.base.vo;

import com.valvara.base.util.Constants;

import java.util.ArrayList;

/**
 * A question as its question file describes it.
 */
public class Question extends QuizValue {

	private static final long serialVersionUID = 1L;

	private String qid;
	private String level;
	private String topic;
	private String paper;
	/**
	 * Starts as an empty list, so getAnswers gives a list rather than null until setAnswers
	 * replaces it, possibly with null.
	 */
	private ArrayList<Answer> answers = new ArrayList<Answer>();
	private Explanation explanation;
	/**
	 * Level, topic, paper and the marking rule have setters but no getters here, so they are
	 * stored but not read back through this class.
	 */
	private Constants.NumberOfAnswersToMark numberOfAnswersToMark;
	private String instruction;

	public String getQid() {
		return qid;
	}

	public void setQid(String qid) {
		this.qid = qid;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public void setPaper(String paper) {
		this.paper = paper;
	}

	public ArrayList<Answer> getAnswers() {
		return answers;
	}

	public void setAnswers(ArrayList<Answer> answers) {
		this.answers = answers;
	}

	public Explanation getExplanation() {
		return explanation;
	}

	public void setExplanation(Explanation explanation) {
		this.explanation = explanation;
	}

	public void setNumberOfAnswersToMark(Constants.NumberOfAnswersToMark numberOfAnswersToMark) {
		this.numberOfAnswersToMark = numberOfAnswersToMark;
	}

	public String getInstruction() {
		return instruction;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}
}
