/*
 * Wraps a two-button confirmation dialog that shows a title and an optional subtitle in a custom
 * layout. The underlying dialog is built once, on the first showMessage, and reused. Each later
 * call only refreshes the texts and shows the dialog if it is hidden. Both buttons dismiss the
 * dialog before notifying their optional listener. The table type and person count are only stored
 * for callers to read back; nothing here uses them.
 */
package app.elsator.view.bookTable.dialog;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;

/**
 * @Tip 预约确认弹窗
 */
public class BookTableConfirmDialog {
    private BaseConfirmDialog dialog;

    private TextView titleView;
    private TextView subTitleView;

    /**
     * Read on every showMessage, so it must be set before that call. A null or empty value hides
     * the subtitle view.
     */
    private String subTitle;

    /**
     * Kept for the caller between showing the dialog and handling its confirm; this class never
     * reads them.
     */
    private int tableType;
    private int personCount;

    private Activity activity;

    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    public BookTableConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public void showMessage(String title) {
        // Building happens only once. The click handlers read the listener fields at click time,
        // so listeners set after the first show still take effect.
        if (dialog == null) {
            dialog = new BaseConfirmDialog(activity);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelText("取消");
            dialog.setConfirmText("确定");
            dialog.setConfirmTextColor(ContextCompat.getColor(activity, R.color.colorBlueLight));
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_book_table_confirm, null);
            titleView = ButterKnife.findById(view, R.id.tvTitle);
            subTitleView = ButterKnife.findById(view, R.id.tvSubTitle);
            dialog.setBaseDialogContentView(view);
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so a listener that calls
                    // showMessage again finds it not showing and reopens it.
                    dialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            });
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                }
            });
        }
        titleView.setText(title);
        subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        subTitleView.setText(subTitle);
        // A repeated call while the dialog is visible only refreshes the text. A finishing
        // activity is skipped because its window can no longer host a dialog.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }

    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public int getTableType() {
        return tableType;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }
}
