/*
 * Hands out one shared factory whose two methods each return a new light-themed MaterialDialog
 * builder with the frame's positive and negative button colours. The confirm variant also presets
 * fixed confirm and cancel labels. Callers add content and build each returned builder themselves.
 */
package com.sylarix.androidframe.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.sylarix.androidframe.R;

public final class DefaultDialogFactory {

	private static final String TAG = "DefaultDialog";

	/**
	 * volatile lets the double-checked lock in getInstance publish a fully constructed object to
	 * other threads.
	 */
	private static volatile DefaultDialogFactory instance;

	public static DefaultDialogFactory getInstance() {
		if (instance == null) {
			synchronized (DefaultDialogFactory.class) {
				if (instance == null) {
					instance = new DefaultDialogFactory();
				}
			}
		}
		return instance;
	}

	private DefaultDialogFactory() {
	}

	public MaterialDialog.Builder newConfirmBuilder(Context context){
		return new MaterialDialog.Builder(context)
				.theme(Theme.LIGHT)
				.positiveText("确定")
				.negativeText("取消")
				.positiveColorRes(R.color.u1city_frame_dialog_positive_color)
				.negativeColorRes(R.color.u1city_frame_dialog_negative_color);
	}

	public MaterialDialog.Builder newBuilder(Context context){
		return new MaterialDialog.Builder(context)
				.theme(Theme.LIGHT)
				.positiveColorRes(R.color.u1city_frame_dialog_positive_color)
                .negativeColorRes(R.color.u1city_frame_dialog_negative_color);
	}

}
