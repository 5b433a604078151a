package com.valvara.base.util;

/**
 * The shared enums and values of the base code.
 */
public interface Constants {

	/** The store the app is published in. */
	enum TypeOfMarket {
		GOOGLE_PLAY, AMAZON, SAMSUNG, BLACKBERRY
	}

	/** How the app starts: on the topic list, on a main screen, or on a main screen that leads to topic lists. */
	enum TypeOfApp {
		APP_WITH_TOPIC_SCREEN, APP_WITH_MAIN_SCREEN, APP_WITH_MAIN_AND_TOPIC_SCREEN
	}

	/** The main screen pages that are not read from the topics plist. */
	enum NonPlistTopicNames {
		HELP, ABOUT, MORE_APPS
	}

	/** The pool of questions a test is taken from: all of a topic's, or those of one slice of its pie. */
	enum ResultType {
		/**
		 * ALL is the pool a new BaseBundle starts with.
		 */
		ALL, CORRECT, INCORRECT, UNATTEMPTED
	}

	/** How many answers a question asks for; text is the prompt that the question files carry. */
	enum NumberOfAnswersToMark {
		ONE("Select one answer."), TWO("Select two answers."), THREE("Select three answers.");

		/**
		 * Fixed per constant, since enum constants are shared across the whole app.
		 */
		public final String text;

		NumberOfAnswersToMark(String text) {
			this.text = text;
		}
	}

	/** The letters whose verb lists DbQuery builds, in this order. */
	String[] HEADERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z" };
}
