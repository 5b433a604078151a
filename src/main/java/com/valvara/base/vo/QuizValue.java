package com.valvara.base.vo;

/**
 * The part of a question file that XMLParser is filling: a text, a graphic, and whether the text
 * holds HTML or MathML.
 */
public class QuizValue extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Text and graphic may be null when the file gives none.
	 */
	private String text;
	private String graphic;
	/**
	 * Both flags start false, so a value counts as plain text until told otherwise.
	 */
	private boolean containsHTML;
	private boolean containsMathML;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getGraphic() {
		return graphic;
	}

	public void setGraphic(String graphic) {
		this.graphic = graphic;
	}

	public boolean isContainsHTML() {
		return containsHTML;
	}

	public void setContainsHTML(boolean containsHTML) {
		this.containsHTML = containsHTML;
	}

	public boolean isContainsMathML() {
		return containsMathML;
	}

	public void setContainsMathML(boolean containsMathML) {
		this.containsMathML = containsMathML;
	}
}
