/*
 * A centered, full-width dialog explains the two measures shown on the member list in two-colour
 * styled text, and only its confirm button closes it. The constructor binds the views first, then
 * sets the window layout and the cancel rules, and finally calls init. initView writes into a
 * bound field, so it can only work after that binding has run.
 */
package app.elsator.view.tslm.invite;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.elsator.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.module.widget.BaseDialog;

public class InviteMemberTipDialog extends BaseDialog {

    @Bind(R.id.tv_invite_member_dialog_title)
    TextView tvInviteMemberDialogTitle;
    @Bind(R.id.tv_invite_member_dialog_content)
    TextView tvInviteMemberDialogContent;
    @Bind(R.id.tv_invite_member_confirm)
    TextView tvInviteMemberConfirm;

    private OnViewClickListener onViewClickListener;
    /**
     * Kept so that initView can read colour resources.
     */
    private Context context;

    public InviteMemberTipDialog(Activity context) {
        super(context, R.layout.layout_invite_member_tip_dialog, R.style.dialog_common);
        this.context = context;
        // The dialog is both the target and the source, so views are looked up in its own content
        // view.
        ButterKnife.bind(this, this);

        Window dWindow = this.getWindow();
        this.setCanceledOnTouchOutside(false);// 点击外部区域不关闭
        // Back presses and outside touches are both ignored, so the confirm button is the only way
        // the user can close it.
        this.setCancelable(false); // 点击外部区域或者后退按钮不关闭
        if (dWindow != null) {
            // Width fills the screen and height fits the content, placed at the centre. These
            // settings apply only when a window exists.
            dWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;// dialog的宽
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// dialog的高
            dWindow.setAttributes(lp);
        }

        init();
    }

    @Override
    public void initView() {
        super.initView();
        // Each colour applies to the text appended just before it: the two labels in dark text and
        // their explanations in light text.
        CharSequence spannableString = new SpanUtils()
                .append("推广人数：")
                .setForegroundColor(context.getResources().getColor(R.color.dark_text_color))
                .append("是指该专属推客或群主为本门店发展的会员\n\n")
                .setForegroundColor(context.getResources().getColor(R.color.light_text_color))
                .append("销售业绩：")
                .setForegroundColor(context.getResources().getColor(R.color.dark_text_color))
                .append("是指该专属推客或群主发展的会员在本店消费的金额")
                .setForegroundColor(context.getResources().getColor(R.color.light_text_color))
                .create();
        tvInviteMemberDialogContent.setText(spannableString);
    }

    @Override
    @OnClick(R.id.tv_invite_member_confirm)
    public void onClick(View view) {
        // Only the confirm id closes the dialog, and any other view passed here is ignored.
        if (view.getId() == R.id.tv_invite_member_confirm) {
            dismiss();
        }
    }

    public interface OnViewClickListener {
        void onViewClick(View view);
    }
}
