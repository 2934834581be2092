/*
 * Builds and immediately shows a non-cancelable loading dialog whose layout, views, animation and
 * style are looked up by resource name through ResUtil. The caller receives the dialog already
 * showing and must dismiss it, since the back key cannot close it.
 */
package com.rennolia.single.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityUtil {

	private static AnimationDrawable anim;

	public static Dialog createLoadingDialog(Context context, String msg) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(
				ResUtil.getLayoutId(context, "kaiser_loading_dialog"), null);

		// Drawable alpha runs from 0 to 255, so 75 leaves the background about 30% opaque.
		v.getBackground().setAlpha(75);
		LinearLayout layout = (LinearLayout) v
				.findViewById(ResUtil.getId(context, "kaiser_loading_linear"));

		ImageView spaceshipImage = (ImageView) v
				.findViewById(ResUtil.getId(context, "kaiser_bar"));

		TextView tipTextView = (TextView) v
				.findViewById(ResUtil.getId(context, "kaiser_txt"));

		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context,
				ResUtil.getAnimId(context, "kaiser_loading_animation"));

		spaceshipImage.startAnimation(hyperspaceJumpAnimation);

		tipTextView.setText(msg);

		Dialog loadingDialog = new Dialog(context,
				ResUtil.getStyleId(context, "kaiser_loading_dialog"));
		loadingDialog.setCancelable(false);
		// Only the inner linear layout becomes the content, stretched to fill the dialog window.
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		loadingDialog.show();

		return loadingDialog;
	}
}
