/*
 * Looks up resource ids by name and type in the app's own package through getIdentifier, so
 * layouts, ids, anims and styles are found by string. A missing name yields 0, which callers must
 * check.
 */
package com.rennolia.single.utils;

import android.content.Context;

public class ResUtil {

	public static int getLayoutId(Context context, String name) {
		return getResId(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getResId(context, name, "id");
	}

	public static int getAnimId(Context context, String name) {
		return getResId(context, name, "anim");
	}

	public static int getStyleId(Context context, String name) {
		return getResId(context, name, "style");
	}

	private static int getResId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

}
