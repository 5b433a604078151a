package com.valvara.base.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvara.base.provider.DataHandler;
import com.valvara.base.provider.GameCenterDataHandler.LeaderBoard;
import com.valvara.base.provider.XMLParser;
import com.valvara.base.util.GameCenterManager;
import com.valvara.base.util.UIUtils;
import com.valvara.base.util.ValvaraException;
import com.valvara.base.vo.Answer;
import com.valvara.base.vo.ApplicationDetails;
import com.valvara.base.vo.Question;
import com.valvara.base.vo.Topic;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The test: the bundle's chosen questions one at a time. A tap on an answer records whether it
 * was right and moves on; at the end the score is shown and the screen closes.
 */
public class QuizActivity extends BaseActivity {

	private ArrayList<String> questionIds;
	private int current;
	private int score;
	private LinearLayout screen;

	@Override
	protected void onCreation(Bundle savedInstanceState) {
		// The ids come from the bundle, which BaseActivity restores. With current and score, a
		// recreated screen resumes at the same question.
		questionIds = getBaseBundle().getFinalQuestionIds();
		if (savedInstanceState != null) {
			current = savedInstanceState.getInt("current");
			score = savedInstanceState.getInt("score");
		}
		screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		int padding = UIUtils.convertDPToPixels(getResources().getDisplayMetrics(), 12);
		screen.setPadding(padding, padding, padding, padding);
		ScrollView scrollView = new ScrollView(this);
		scrollView.setBackgroundColor(ApplicationDetails.getAppBackgroundColor());
		scrollView.addView(screen);
		setContentView(scrollView);
		showQuestion();
	}

	/** Keeps the question reached and the score so far, for the screen that replaces this one. */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("current", current);
		outState.putInt("score", score);
	}

	/** Shows the current question, or the score once all were asked. A question that cannot be read is reported and skipped. */
	private void showQuestion() {
		screen.removeAllViews();
		// Reached after the last question, and at once for an empty list. An empty list shows 0 of
		// 0 and submits nothing, since only next submits.
		if (current == questionIds.size()) {
			UIUtils.buildInfoAlertAndQuitDialog("You scored " + score + " of " + questionIds.size(), this).show();
			return;
		}
		setTitle(getBaseBundle().getTopic().getTitle() + ": question " + (current + 1) + " of " + questionIds.size());
		try {
			Question question = new XMLParser().prepareQuestion(questionIds.get(current), this);
			TextView text = addText(question.getText(), question.isContainsHTML(), ApplicationDetails.getQuestionTextColor());
			text.setMinHeight(ApplicationDetails.getQuestionMinimumCellHeightInPixels(this));
			text.setShadowLayer(1, 0, 1, ApplicationDetails.getQuestionTextShadowColor());
			if (question.getInstruction() != null) {
				addText(question.getInstruction(), true, Color.parseColor(ApplicationDetails.getInstructionTextColor()));
			}
			if (question.getGraphic() != null) {
				ImageView graphic = new ImageView(this);
				graphic.setImageBitmap(UIUtils.getGraphics(question.getGraphic(), true, this));
				screen.addView(graphic);
			}
			for (Answer answer : question.getAnswers()) {
				addAnswer(question, answer);
			}
		} catch (ValvaraException e) {
			// The skipped question still counts in the total but not in the score. next also
			// submits when it was the last one. Each unreadable question nests one more
			// showQuestion call.
			e.handleMe(this);
			next();
		}
	}

	/** Moves on to the next question; after the last one the results go to the game center. */
	private void next() {
		// Incrementing before the test submits the results once, on the step past the last
		// question.
		if (++current == questionIds.size() && ApplicationDetails.supportsGameCenter()) {
			submitToGameCenter();
		}
		showQuestion();
	}

	/**
	 * Submits the number answered right to the total board, and for the mock test to the best mock
	 * test board, and the share of the topic's questions last answered right, as its progress
	 * meter shows it, as the topic's achievement. The client is started here too when the app was
	 * brought back at this screen.
	 */
	private void submitToGameCenter() {
		Topic topic = getBaseBundle().getTopic();
		try {
			GameCenterManager.setGameCircleClientIfNeeded(getApplication());
			GameCenterManager.submitLeaderBoard(LeaderBoard.TOTAL_CORRECT_ANSWERS, score);
			if (topic.getTitle().equals(ApplicationDetails.getMockTestTopicName())) {
				GameCenterManager.submitLeaderBoard(LeaderBoard.BEST_MOCK_TEST_SCORE, score);
			}
			// Reads the recorded answers into the topic again. recordAnswer has already run for
			// the last tap, so it is counted.
			DataHandler.setQuestionIdsFromTestStatistics(this, new ArrayList<Topic>(Collections.singletonList(topic)));
			// Integer percent, truncated: 7 right of 9 gives 700 / 9 = 77. The topic needs at
			// least one question id, or the division throws ArithmeticException, which the catch
			// does not take.
			GameCenterManager.submitAchievement(topic.getTitle(), topic.getCorrectQuestionIds().size() * 100 / topic.getAllQuestionIds().size());
		} catch (ValvaraException e) {
			e.handleMe(this);
		}
	}

	private TextView addText(String text, boolean isHTML, int color) {
		TextView textView = new TextView(this);
		textView.setTextSize(ApplicationDetails.getTextViewFontSizeInSP(this));
		textView.setTextColor(color);
		// This fromHtml overload exists from API 24 on.
		textView.setText(isHTML ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, imageGetter, null) : text);
		screen.addView(textView);
		return textView;
	}

	/** Images of the text's img tags, from the image folders; none for an image that is missing. */
	private final Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			try {
				Drawable image = new BitmapDrawable(getResources(), UIUtils.getGraphics(source, true, QuizActivity.this));
				// Without bounds the drawable has an empty rectangle, and the image span draws
				// nothing.
				image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
				return image;
			} catch (ValvaraException e) {
				return null;
			}
		}
	};

	private void addAnswer(final Question question, final Answer answer) throws ValvaraException {
		Button button = new Button(this);
		button.setMinHeight(ApplicationDetails.getAnswerMinimumCellHeightInPixels(this));
		button.setTextSize(ApplicationDetails.getAnswerFontSizeInSP(this));
		button.setTextColor(ApplicationDetails.getAnswerCellTextColor());
		button.setShadowLayer(1, 0, 1, ApplicationDetails.getAnswerCellTextShadowColor());
		button.setAllCaps(false);
		if (answer.getText() != null) {
			button.setText(answer.isContainsHTML() ? Html.fromHtml(answer.getText(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null) : answer.getText());
		}
		if (answer.getGraphic() != null) {
			button.setCompoundDrawablesWithIntrinsicBounds(null, null, new BitmapDrawable(getResources(), UIUtils.getGraphics(answer.getGraphic(), false, this)), null);
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Recorded while current still points at this question; next moves it afterwards.
				DataHandler.recordAnswer(QuizActivity.this, questionIds.get(current), answer.isTrueanswer());
				if (answer.isTrueanswer()) {
					score++;
				}
				if (ApplicationDetails.shouldShowAnswerDuringTest()) {
					// Lists every right answer without tags, as "a, b" when there are several.
					UIUtils.toast(QuizActivity.this, answer.isTrueanswer() ? "Correct" : "Wrong: the answer is " + correctAnswers(question), Toast.LENGTH_SHORT,
							Gravity.CENTER);
				}
				next();
			}
		});
		screen.addView(button);
	}

	private static String correctAnswers(Question question) {
		StringBuilder correct = new StringBuilder();
		for (Answer answer : question.getAnswers()) {
			if (answer.isTrueanswer()) {
				correct.append(correct.length() > 0 ? ", " : "").append(answer.getTextWithoutTags());
			}
		}
		return correct.toString();
	}
}
