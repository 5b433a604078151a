package com.valvara.base.vo;

/**
 * The explanation of a question's answer.
 */
public class Explanation extends QuizValue {

	/**
	 * It adds no fields; its text and graphic are QuizValue's.
	 */
	private static final long serialVersionUID = 1L;
}
