/*
 * Loads one question from an XML file named after its id and builds a Question through SAX
 * callbacks. prepareQuestion opens the file and hands it to a SAX parser, with this object as the
 * handler. startElement creates the answer list, answers and explanation, and points currentObject
 * at the element whose text follows. characters accumulates text into charValue, and endElement
 * stores that text on currentObject or the question and attaches finished answers and
 * explanations. Parsing state lives in instance fields, so one parse must finish before the next
 * starts on the same instance.
 */
package com.valvara.base.provider;

import android.content.Context;

import com.valvara.base.util.Constants;
import com.valvara.base.util.Utils;
import com.valvara.base.util.ValvaraException;
import com.valvara.base.vo.Answer;
import com.valvara.base.vo.ApplicationDetails;
import com.valvara.base.vo.Explanation;
import com.valvara.base.vo.Question;
import com.valvara.base.vo.QuizValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLParser extends DefaultHandler implements Constants {

	ArrayList<Answer> answers;
	Question question;
	Answer answer;
	Explanation explanation;
	/**
	 * Text gathered since the last end tag; it is reset to null at every end element.
	 */
	String charValue;
	/**
	 * Receives text, HTML flags and graphic values; it is switched to the question, the current
	 * answer or the explanation as those elements open.
	 */
	QuizValue currentObject = new QuizValue();

	public Question prepareQuestion(String questionId, Context context)
			throws ValvaraException {
		question = new Question();

		// The file name is the question path plus the id and an .xml suffix; for id q12 it ends in
		// q12.xml.
		String filenameFullPath = ApplicationDetails.getQuestionXMLsPath(context) + questionId + ".xml";
		InputStream inputStream = null;
		
		try {
			
			int counter = 1;
			// Up to three attempts: counter is 1, 2 and 3 on the tries, and the loop ends once a
			// stream opens or counter reaches 4.
			do {
				inputStream = Utils.getFile(filenameFullPath, context, ApplicationDetails.supportsExpansionFiles());
				counter++;
			} while (inputStream == null && counter < 4 );

			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();

			// Returns after the whole document is read; the callbacks below fill question as it
			// goes.
			parser.parse(inputStream, this);
		} catch (ParserConfigurationException e) {
			// Each parser failure is wrapped together with the file path.
			throw new ValvaraException(
					"Error while parsing file " + filenameFullPath, e);
		} catch (SAXException e) {
			throw new ValvaraException(
					"Error while parsing file " + filenameFullPath, e);
		} catch (IOException e) {
			throw new ValvaraException(
					"Error while parsing file " + filenameFullPath, e);
		} finally {
			try {
				// When the file never opened, inputStream is null and this line throws
				// NullPointerException, which is reported as a ValvaraException.
				inputStream.close();
			} catch (IOException e) {
				throw new ValvaraException(
						"Error while closing inputStream for file "
								+ filenameFullPath, e);
			} catch (NullPointerException e) {
				throw new ValvaraException(
						"Error. File could not be opned " + filenameFullPath, e);
			}
		}
		// Returns the Question instance created at the start of this call.
		return question;
	}

	@Override
	public void startElement(String nsURI, String strippedName, String tagName, Attributes attributes)
			throws SAXException {
		// Elements are matched on the qualified tag name, ignoring case.
		if (tagName.equalsIgnoreCase("QF")) {
			question.setQid(attributes.getValue("id"));
			question.setLevel(attributes.getValue("level"));
			question.setTopic(attributes.getValue("topic"));
			question.setPaper(attributes.getValue("paper"));
		} else if (tagName.equalsIgnoreCase("answers")) {
			answers = new ArrayList<Answer>();
		} else if (tagName.equalsIgnoreCase("answer")) {

			answer = new Answer();
			// An answer counts as correct when its correct attribute contains yes, so a value such
			// as "yes, also" counts too.
			answer.setTrueanswer(attributes.getValue("correct").contains("yes"));

			currentObject = answer;
		} else if (tagName.equalsIgnoreCase("question")) {
			currentObject = question;
		} else if (tagName.equalsIgnoreCase("explanation")) {
			explanation = new Explanation();
			currentObject = explanation;
		}
	}

  @Override
  public void endElement(String uri, String strippedName, String element) throws SAXException {
    if (element.equalsIgnoreCase("answers")) {
      if (ApplicationDetails.supportsAnswerRandomization()) {
        // Shuffling happens once all answers are collected, before the list is attached to the
        // question.
        Collections.shuffle(answers);
      }
      question.setAnswers(answers);
    } else if (element.equalsIgnoreCase("answer")) {
      // Each answer is appended when its element closes, so answers keep document order unless
      // shuffled.
      answers.add(answer);
    } else if (element.equalsIgnoreCase("explanation")) {
      question.setExplanation(explanation);
    } else if (element.equalsIgnoreCase("text")) {
      // charValue may include whitespace gathered since the previous end tag, and trim removes it.
      if (charValue != null) {
        charValue = charValue.trim();
        // Any < marks the text as HTML, and only HTML text is also checked for mathtype.
        if (charValue.contains("<")) {
          currentObject.setContainsHTML(true);

          if (charValue.contains("mathtype")) {
            currentObject.setContainsMathML(true);
          }
        }
        currentObject.setText(charValue);
      }
    } else if (element.equalsIgnoreCase("prompt")) {
      if (charValue != null) {
        charValue = charValue.trim();

        // Set the promptvalue to question from string value in charvalue
        for (NumberOfAnswersToMark n : NumberOfAnswersToMark.values()) {
          if (n.text.equalsIgnoreCase(charValue)) {
            question.setNumberOfAnswersToMark(n);
          }
        }
      }
    } else if (element.equalsIgnoreCase("graphic")) {
      if (charValue != null) {
        charValue = charValue.trim();
        currentObject.setGraphic(charValue);
      }
    } else if (element.equalsIgnoreCase("instruction")) {
			if(charValue != null){
				charValue = charValue.trim();
				// Instruction text is always flagged as HTML.
				question.setContainsHTML(true);
				question.setInstruction(charValue);
			}
    }
    // Clearing here keeps one element's text from leaking into the next.
    charValue = null;
  }

  @Override
  public void characters(char[] ch, int start, int length) throws SAXException {
    /*
     * Form the String
     */
    if (charValue == null) {
      // SAX may deliver an element's text in several chunks, so later chunks are appended.
      charValue = new String(ch, start, length);
    } else {
      for (int i = start; i < (start + length); i++) {
        charValue += ch[i];
      }
    }

  }
}
