package com.valvara.base.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvara.base.activity.BaseActivity;
import com.valvara.base.util.UIUtils;
import com.valvara.base.vo.ApplicationDetails;

/**
 * The layout of a screen, built in code, with the navigation bar at its top.
 */
public class BaseLayout {

	public NavigationBar navigationBar;

	/** Builds the activity's screen when BaseActivity.setLayout is given this layout; the layouts that such screens use override it. */
	public void setup(BaseActivity activity) {
	}

	/** A screen of the app's background colour with the navigation bar on top; the caller adds the rest. */
	protected LinearLayout setUpScreen(Activity activity, String title) {
		LinearLayout screen = new LinearLayout(activity);
		screen.setOrientation(LinearLayout.VERTICAL);
		screen.setBackgroundColor(ApplicationDetails.getAppBackgroundColor());
		// Each call replaces navigationBar, so the field always holds the bar of the latest
		// screen, which callers use to reach the title and the notes button.
		navigationBar = new NavigationBar(activity, title);
		screen.addView(navigationBar);
		// The screen becomes the content view before the caller adds its views. Views added
		// afterwards still show, because they join this same view.
		activity.setContentView(screen);
		return screen;
	}

	/** The bar with the screen's title and the notes button, which stays hidden unless a screen shows it. */
	public static class NavigationBar extends LinearLayout {

		public final TextView title;
		public final Button btnNotes;

		public NavigationBar(Context context, String titleText) {
			super(context);
			setBackgroundColor(Color.rgb(0x2E, 0x3B, 0x55));
			setGravity(Gravity.CENTER_VERTICAL);
			int padding = UIUtils.convertDPToPixels(context.getResources().getDisplayMetrics(), 8);
			setPadding(padding, padding, padding, padding);
			title = new TextView(context);
			title.setText(titleText);
			title.setTextSize(ApplicationDetails.getTextViewFontSizeInSP(context));
			title.setTextColor(ApplicationDetails.getNavigationBarTitleTextColor());
			title.setShadowLayer(1, 0, 1, ApplicationDetails.getNavigationBarTitleTextShadowColor());
			// With width 0 and weight 1, the title takes all the width the notes button leaves,
			// which keeps the button at the right end.
			addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			btnNotes = new Button(context);
			btnNotes.setText("Notes");
			// A GONE button takes no room, so the title spans the whole bar until a screen makes
			// the button visible.
			btnNotes.setVisibility(View.GONE);
			addView(btnNotes);
		}
	}
}
