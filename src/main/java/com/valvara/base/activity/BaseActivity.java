package com.valvara.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.valvara.base.layout.BaseLayout;
import com.valvara.base.util.Utils;
import com.valvara.base.vo.BaseBundle;

/**
 * The base of the app's activities: it keeps the BaseBundle that travels between them under
 * "BUNDLE_KEY", read from the saved state or the intent, and the screen's layout.
 */
public abstract class BaseActivity extends FragmentActivity {

	private static final String BUNDLE_KEY = "BUNDLE_KEY";

	private BaseBundle baseBundle;
	private BaseLayout baseLayout;

	/** Builds the screen, once the bundle is read. */
	protected abstract void onCreation(Bundle savedInstanceState);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.setApplicationContext(this);
		// Saved state wins over the intent, so a recreated screen gets back the bundle as it was
		// changed, not the one it started with.
		Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
		// Without the key, as on a launch with no extras, the screen starts from a new BaseBundle.
		baseBundle = source != null && source.containsKey(BUNDLE_KEY) ? (BaseBundle) source.getSerializable(BUNDLE_KEY) : new BaseBundle();
		onCreation(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(BUNDLE_KEY, baseBundle);
	}

	public BaseBundle getBaseBundle() {
		return baseBundle;
	}

	public Intent getIntentWithExtras(Class<?> target, BaseBundle baseBundle) {
		return new Intent(this, target).putExtra(BUNDLE_KEY, baseBundle);
	}

	protected void setLayout(BaseLayout baseLayout) {
		this.baseLayout = baseLayout;
		// The field is set first, so getBaseLayout already returns this layout while setup runs.
		baseLayout.setup(this);
	}

	public BaseLayout getBaseLayout() {
		return baseLayout;
	}

	/** Called by LessonsHandler once the lesson files are in place. */
	public void onAsyncTaskFinish() {
	}
}
