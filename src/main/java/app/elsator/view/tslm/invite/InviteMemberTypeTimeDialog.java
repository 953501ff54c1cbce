/*
 * Shows a full-width dialog anchored at the bottom of the screen, offering four time ranges plus
 * cancel. A caller may use setData to highlight the current choice and setmOnClickListener to
 * receive a new one. Tapping a range reports its index and label through OnTypeSelectedListener
 * and then dismisses the dialog. Dismissal unbinds the views, so the bound fields are null from
 * then on.
 */
package app.elsator.view.tslm.invite;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.elsator.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.module.widget.BaseDialog;

/**
 * Describe：筛选邀请时间的弹窗
 */
public class InviteMemberTypeTimeDialog extends BaseDialog implements DialogInterface.OnDismissListener{


    @Bind(R.id.tv_dialog_invite_member_custom)
    TextView tvDialogInviteMemberCustom;
    @Bind(R.id.tv_dialog_invite_member_month)
    TextView tvDialogInviteMemberMonth;
    @Bind(R.id.tv_dialog_invite_member_week)
    TextView tvDialogInviteMemberWeek;
    @Bind(R.id.tv_dialog_invite_member_day)
    TextView tvDialogInviteMemberDay;
    @Bind(R.id.tv_dialog_invite_member_cancel)
    TextView tvDialogInviteMemberCancel;

    private OnTypeSelectedListener mOnClickListener;

    public InviteMemberTypeTimeDialog(Context context) {
        super(context, R.layout.layout_invite_member_type_time_dialog, R.style.dialog_bottom);
        // Kept for setData, which resolves the highlight color from it.
        this.context = context;
        // Fields are bound before init(). setListener dereferences them, so it must only run after
        // this call.
        ButterKnife.bind(this,this);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is the full screen width in pixels and the height wraps the content, so
            // with BOTTOM gravity the dialog spans the bottom edge.
            lp.width = ScreenUtils.getScreenWidth();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        init();
        setOnDismissListener(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Each view uses the dialog itself as its click listener, which sends taps to onClick
        // below.
        tvDialogInviteMemberCustom.setOnClickListener(this);
        tvDialogInviteMemberMonth.setOnClickListener(this);
        tvDialogInviteMemberWeek.setOnClickListener(this);
        tvDialogInviteMemberDay.setOnClickListener(this);
        tvDialogInviteMemberCancel.setOnClickListener(this);
    }

    /**
     * Highlights the matching row in the dark text color: 0 custom, 1 month, 2 week, 3 day. Any
     * other value changes nothing.
     */
    public void setData(int timeType){
        switch (timeType){
            case 0:
                tvDialogInviteMemberCustom.setTextColor(context.getResources().getColor(R.color.dark_text_color));
                break;
            case 1:
                tvDialogInviteMemberMonth.setTextColor(context.getResources().getColor(R.color.dark_text_color));
                break;
            case 2:
                tvDialogInviteMemberWeek.setTextColor(context.getResources().getColor(R.color.dark_text_color));
                break;
            case 3:
                tvDialogInviteMemberDay.setTextColor(context.getResources().getColor(R.color.dark_text_color));
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Index 0 passes an empty title. The indices match those setData accepts, and each
            // branch dismisses even when no listener is set.
            case R.id.tv_dialog_invite_member_custom:
                if (mOnClickListener != null) {
                    mOnClickListener.onSelected(0, "");
                }
                this.dismiss();
                break;
            case R.id.tv_dialog_invite_member_month:
                if (mOnClickListener != null) {
                    mOnClickListener.onSelected(1, "本月");
                }
                this.dismiss();
                break;
            case R.id.tv_dialog_invite_member_week:
                if (mOnClickListener != null) {
                    mOnClickListener.onSelected(2, "本周");
                }
                this.dismiss();
                break;
            case R.id.tv_dialog_invite_member_day:
                if (mOnClickListener != null) {
                    mOnClickListener.onSelected(3, "今日");
                }
                this.dismiss();
                break;
            // Cancel dismisses without notifying the listener.
            case R.id.tv_dialog_invite_member_cancel:
                this.dismiss();
                break;

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // From here the five bound fields are null, so calling setData or setListener on this
        // instance throws NullPointerException.
        ButterKnife.unbind(this);
    }

    public void setmOnClickListener(OnTypeSelectedListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Receives the chosen range as its index from 0 to 3, together with a display label.
     */
    interface OnTypeSelectedListener {
        void onSelected(int index, String title);
    }
}
