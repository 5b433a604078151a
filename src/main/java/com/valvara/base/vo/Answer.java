package com.valvara.base.vo;

/**
 * One answer of a question.
 */
public class Answer extends QuizValue {

	private static final long serialVersionUID = 1L;

	private boolean trueanswer;

	public boolean isTrueanswer() {
		return trueanswer;
	}

	public void setTrueanswer(boolean trueanswer) {
		this.trueanswer = trueanswer;
	}

	/** The text with its HTML tags removed, or null when there is no text. */
	public String getTextWithoutTags() {
		// Removes everything from "<" to the next ">"; entities such as &amp; stay as they are.
		return getText() == null ? null : getText().replaceAll("<[^>]*>", "");
	}
}
