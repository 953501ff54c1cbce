/*
 * Builds and shows an AlertDialog whose custom layout and buttons depend on the type chosen at
 * construction. Title, content and button texts are only stored by the setters and are read when
 * show runs, so they must be set before it. The ok and cancel buttons both report to this helper's
 * onClick, which forwards ok clicks to the OnOkClickListener and dismisses on cancel; an ok click
 * does not close the dialog by itself. show(boolean) also sets cancelability but lays out only the
 * alert and confirm types.
 */
package app.elsator.view.customView;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import com.sylarix.androidframe.common.text.CommonUtils;

/**
 * 初始化提示框Helper类
 * 
 */
public class DialogHelper implements View.OnClickListener {

	/**
	 * Type values accepted by the constructor and switched on in show.
	 */
	public static final int TYPE_ALERT = 1;
	public static final int TYPE_CONFIRM_TEXT = 2;
	public static final int TYPE_CONFIRM = 3;
	public static final int TYPE_CONFIRM_CONTENT = 4;

	private Context context;
	private AlertDialog dialog;
	private TextView titleView;
	private TextView contentView;
	private TextView okButton;
	private TextView cancelButton;
	private CharSequence contentText;
	public OnOkClickListener listener;

	private String title;
	private String content;
	private int type;
	private String okText;
	private String cancelText;

	public interface OnOkClickListener {
		public void onOkClick(View v);
	}

	public DialogHelper(Context context, int type) {
		this.context = context;
		this.type = type;
	}

	/**
	 * 显示对话框
	 */
	public void show() {
		// Each call builds a new dialog, and show runs first so that setContentView replaces the
		// window content the AlertDialog created.
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();

		switch (type) {
			case TYPE_ALERT:
				dialog.setContentView(R.layout.dialog_alert);
				okButton = dialog.findViewById(R.id.ok_btn);
				okButton.setOnClickListener(this);
				break;

			case TYPE_CONFIRM_TEXT:
				dialog.setContentView(R.layout.dialog_confirm_2);
				okButton = dialog.findViewById(R.id.ok_btn);
				cancelButton = dialog.findViewById(R.id.cancel_btn);
				// This type is a single-button confirm: cancel is hidden, and the content view is
				// made visible only when content is non-empty.
				cancelButton.setVisibility(View.GONE);
				contentView = dialog.findViewById(R.id.dialog_content);
				if (!CommonUtils.isEmpty(content)) {
					contentView.setVisibility(View.VISIBLE);
					contentView.setText(content);
				}
				okButton.setOnClickListener(this);
				break;

			case TYPE_CONFIRM:
				dialog.setContentView(R.layout.dialog_confirm);
				okButton = dialog.findViewById(R.id.ok_btn);
				cancelButton = dialog.findViewById(R.id.cancel_btn);
				okButton.setOnClickListener(this);
				cancelButton.setOnClickListener(this);
				break;

			case TYPE_CONFIRM_CONTENT:
				dialog.setContentView(R.layout.dialog_confirm_2);
				okButton = dialog.findViewById(R.id.ok_btn);
				cancelButton = dialog.findViewById(R.id.cancel_btn);
				contentView = dialog.findViewById(R.id.dialog_content);
				if (!CommonUtils.isEmpty(content)) {
					contentView.setVisibility(View.VISIBLE);
					contentView.setText(content);
				}

				// contentText is applied after content, so when both are set the CharSequence is
				// the one shown.
				if (contentText != null && !CommonUtils.isEmpty(contentText.toString())) {
					contentView.setVisibility(View.VISIBLE);
					contentView.setText(contentText);
				}

				okButton.setOnClickListener(this);
				cancelButton.setOnClickListener(this);
				break;
		}

		// These overrides apply to every type, and an empty value leaves the layout's own text in
		// place.
		titleView = dialog.findViewById(R.id.dialog_title);
		if (!CommonUtils.isEmpty(title)) {
			titleView.setText(title);
		}

		if (!CommonUtils.isEmpty(okText)) {
			okButton.setText(okText);
		}

		if (!CommonUtils.isEmpty(cancelText)) {
			cancelButton.setText(cancelText);
		}
	}

	/**
	 * 显示对话框
	 */
	public void show(boolean isCancelable) {
		// Variant that also controls whether back or an outside touch can cancel the dialog.
		dialog = new AlertDialog.Builder(context).create();
		dialog.setCancelable(isCancelable);
		dialog.show();

		// Only the alert and confirm layouts are set here, and content and contentText are not
		// read in this variant.
		switch (type) {
			case TYPE_ALERT:
				dialog.setContentView(R.layout.dialog_alert);
				okButton = dialog.findViewById(R.id.ok_btn);
				okButton.setOnClickListener(this);
				break;

			case TYPE_CONFIRM:
				dialog.setContentView(R.layout.dialog_confirm);
				okButton = dialog.findViewById(R.id.ok_btn);
				cancelButton = dialog.findViewById(R.id.cancel_btn);
				okButton.setOnClickListener(this);
				cancelButton.setOnClickListener(this);
				break;

		}

		titleView = dialog.findViewById(R.id.dialog_title);

		if (!CommonUtils.isEmpty(title)) {
			titleView.setText(title);
		}

		if (!CommonUtils.isEmpty(okText)) {
			okButton.setText(okText);
		}

		if (!CommonUtils.isEmpty(cancelText)) {
			cancelButton.setText(cancelText);
		}
	}

	public void setCancelText(String cancelText) {
		this.cancelText = cancelText;
	}

	/**
	 * 设置对话框标题
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 设置OK按钮文字
	 * 
	 * @param okText
	 */
	public void setOkText(String okText) {
		this.okText = okText;
	}

	/**
	 * 设置提示内容
	 * 
	 * @param content
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public void setContentText(CharSequence text) {
		this.contentText = text;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ok_btn:
				// Closing the dialog after an ok click is left to the listener, which can call
				// dismiss.
				listener.onOkClick(v);
				break;

			case R.id.cancel_btn:
				dismiss();
				break;
		}
	}

	public void setOnOkClickListener(OnOkClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Checking isShowing makes repeated calls harmless; show must have run first, since it creates
	 * the dialog.
	 */
	public void dismiss() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
