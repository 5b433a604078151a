/*
 * Builds the topic list rows and the percentage text that goes on their progress meters. Every
 * public row method goes through row, so all rows have the same views and differ only in the
 * meter's size: 50 dp for the phone rows and 70 dp for the tablet rows. What each row shows is
 * left to the code that fills its holder.
 */
package com.valvara.base.provider;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvara.base.util.UIUtils;
import com.valvara.base.vo.ApplicationDetails;

/**
 * The rows of the topic list, each tagged with its TopicListHelper.ViewHolder: an icon and a
 * description that start hidden, the label, and the progress meter of a fixed size.
 */
public class TopicListLayoutHelper {

	public static View topicListRow(Context context) {
		return row(context, 50);
	}

	public static View topicListRowWithDescription(Context context) {
		return row(context, 50);
	}

	public static View topicListRowWithDescriptionForTablets(Context context) {
		return row(context, 70);
	}

	public static View topicListRowWithDescriptionAndIconForTablets(Context context) {
		return row(context, 70);
	}

	public static View topicListRowWithTopicIconsForTablets(Context context) {
		return row(context, 70);
	}

	/** A row whose progress meter is meterDP square: the rows differ in size between phones and tablets. */
	private static View row(Context context, int meterDP) {
		// TopicListHelper.ViewHolder is created without an enclosing instance, unlike the inner
		// holders of the list layouts.
		TopicListHelper.ViewHolder holder = new TopicListHelper.ViewHolder();
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		int padding = UIUtils.convertDPToPixels(context.getResources().getDisplayMetrics(), 8);
		row.setPadding(padding, padding, padding, padding);
		holder.icon = new ImageView(context);
		holder.icon.setVisibility(View.GONE);
		// The zero by zero params keep the icon from taking room even once it is made visible,
		// until its params are changed.
		row.addView(holder.icon, new LinearLayout.LayoutParams(0, 0));
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setPadding(padding, 0, padding, 0);
		holder.label = new TextView(context);
		holder.label.setTextSize(ApplicationDetails.getTopicListRowLabelText(context));
		holder.label.setShadowLayer(1, 0, 1, ApplicationDetails.getTopicCellTextShadowColor());
		texts.addView(holder.label);
		holder.description = new TextView(context);
		holder.description.setVisibility(View.GONE);
		texts.addView(holder.description);
		// Width 0 with weight 1 lets the label and description column take the width left by the
		// icon and the meter.
		row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		holder.progressMeter = new RelativeLayout(context);
		// For example, 70 dp at density 1.5 gives a square meter of 105 pixels.
		int meterSize = UIUtils.convertDPToPixels(context.getResources().getDisplayMetrics(), meterDP);
		row.addView(holder.progressMeter, new LinearLayout.LayoutParams(meterSize, meterSize));
		row.setTag(holder);
		return row;
	}

	/** The "N%" text centred on the progress meter. */
	public static View setUpProgressTextView(Context context, int percent) {
		// percent is shown as given, without clamping; 75 becomes 75%.
		TextView progressText = new TextView(context);
		progressText.setText(percent + "%");
		progressText.setTextColor(ApplicationDetails.getProgressTextColor());
		progressText.setTextSize(ApplicationDetails.getPercentageTextFontSizeInSP(context));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT takes effect only when the text is added to a RelativeLayout, such as
		// the row's progress meter.
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		progressText.setLayoutParams(params);
		return progressText;
	}
}
