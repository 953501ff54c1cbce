/*
 * Bottom sheet dialog with up to three choice rows and a cancel row. The dialog handles clicks
 * itself and reports a choice through OnFiltrateClickListener as position 0, 1 or 2, together with
 * the dialog. The caller sets the row titles before showing it, and an empty title hides its row.
 * Cancel is the only row that closes the dialog on its own.
 */
package app.elsator.view.agencyAnalysis;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.elsator.R;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.widget.BaseDialog;

public class AgentFiltrateDialog extends BaseDialog {
    private TextView oneItemTv;
    private TextView twoItemTv;
    private TextView threeItemTv;
    private TextView cancelItemTv;
    private OnFiltrateClickListener filtrateDialogOnClick;

    public AgentFiltrateDialog(Activity context) {
        // The window is set up after the base constructor has been given the layout. Zero decor
        // padding, MATCH_PARENT width and BOTTOM gravity let the sheet span the full width at the
        // screen bottom, and init() runs last.
        super(context, R.layout.dialog_filtrate);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        //设置显示的动画
        window.setGravity(Gravity.BOTTOM);
        //设置显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        init();
    }

    @Override
    public void initView() {
        // All four rows send their clicks to this dialog's onClick, which tells them apart by view
        // id.
        super.initView();
        oneItemTv = findViewById(R.id.dialog_filtrate_total_tv);
        twoItemTv = findViewById(R.id.tv_issue_costomer);
        threeItemTv = findViewById(R.id.tv_issue_main);
        cancelItemTv = findViewById(R.id.tv_issue_diss);
        oneItemTv.setOnClickListener(this);
        twoItemTv.setOnClickListener(this);
        threeItemTv.setOnClickListener(this);
        cancelItemTv.setOnClickListener(this);
    }

    public void setFiltrateDialogOnClick(OnFiltrateClickListener filtrateDialogOnClick) {
        this.filtrateDialogOnClick = filtrateDialogOnClick;
    }

    /**
     * Needs oneItemTv bound by initView. The text is set first, and the row is then shown only if
     * CommonUtils.isEmpty reports a non-empty title.
     */
    public void oneItemTitle(String title) {
        oneItemTv.setText(title);
        int visible = CommonUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        oneItemTv.setVisibility(visible);
    }

    public void twoItemTitle(String title) {
        twoItemTv.setText(title);
        int visible = CommonUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        twoItemTv.setVisibility(visible);
    }

    public void threeItemTitle(String title) {
        threeItemTv.setText(title);
        int visible = CommonUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        threeItemTv.setVisibility(visible);
    }

    /**
     * Unlike the other three setters, the caller passes the visibility, so the cancel row can be
     * hidden even with a title.
     */
    public void cancelItemTitle(String title, int visible) {
        cancelItemTv.setText(title);
        cancelItemTv.setVisibility(visible);
    }

    @Override
    public void onClick(View v) {
        // The three choice rows only forward their index, 0, 1 or 2. They do not dismiss, so the
        // listener must do it. With no listener set, taps on them do nothing, and the cancel row
        // only dismisses.
        switch (v.getId()) {
            case R.id.dialog_filtrate_total_tv:
                if (filtrateDialogOnClick != null) {
                    filtrateDialogOnClick.dialogOnClick(0, AgentFiltrateDialog.this);
                }
                break;
            case R.id.tv_issue_costomer:
                if (filtrateDialogOnClick != null) {
                    filtrateDialogOnClick.dialogOnClick(1, AgentFiltrateDialog.this);
                }
                break;
            case R.id.tv_issue_main:
                if (filtrateDialogOnClick != null) {
                    filtrateDialogOnClick.dialogOnClick(2, AgentFiltrateDialog.this);
                }
                break;
            case R.id.tv_issue_diss:
                dismiss();
                break;
        }
    }

    /**
     * Receives the chosen row index and the dialog that was tapped.
     */
    public interface OnFiltrateClickListener {
        void dialogOnClick(int position, AgentFiltrateDialog dialog);
    }
}
