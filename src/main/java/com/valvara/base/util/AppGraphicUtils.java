package com.valvara.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.valvara.base.vo.Topic;

/**
 * The app's own images, drawable resources looked up by name.
 */
public class AppGraphicUtils {

	public static Bitmap getProgressForeground(Context context) {
		// Unlike getDrawable, this passes the id on without checking it for 0.
		return BitmapFactory.decodeResource(context.getResources(), Topic.getTopicIconId(context, "progress_foreground"));
	}

	public static Drawable getProgressBack(Context context) {
		return getDrawable("progress_back", context);
	}

	public static Drawable getLockIcon(Context context) {
		return getDrawable("lock", context);
	}

	public static Drawable getArrow(Context context) {
		return getDrawable("arrow", context);
	}

	/** The drawable named after the given name, as Topic.getTopicIconId names it; null when there is none. */
	public static Drawable getDrawable(String name, Context context) {
		int id = Topic.getTopicIconId(context, name);
		// Id 0 is what getIdentifier returns when no drawable has the name, so it is turned into
		// null before any lookup.
		return id == 0 ? null : context.getResources().getDrawable(id, context.getTheme());
	}
}
