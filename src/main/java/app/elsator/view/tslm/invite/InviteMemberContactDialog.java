/*
 * Bottom dialog that shows a phone number and offers to dial it, copy it to the clipboard, or just
 * close. The constructor binds the views, pins the window to the bottom edge at full screen width,
 * and registers the dialog as its own dismiss listener. setData stores the number the click
 * handlers use, and onClick dispatches the three buttons by id.
 */
package app.elsator.view.tslm.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.elsator.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.widget.BaseDialog;

/**
 * 邀请有奖，联系ta的dialog
 */

public class InviteMemberContactDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    @Bind(R.id.tv_invite_member_contact)
    TextView tvInviteMemberContact;
    @Bind(R.id.tv_invite_member_copy)
    TextView tvInviteMemberCopy;
    @Bind(R.id.tv_invite_member_confirm)
    TextView tvInviteMemberConfirm;
    private String mPhone;

    public InviteMemberContactDialog(Context context) {
        super(context, R.layout.layout_invite_member_contact_dialog, R.style.dialog_bottom);
        this.context = context;
        // The dialog is both the binding target and the view source, and the fields must be bound
        // before setListener or setData touch them.
        ButterKnife.bind(this, this);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full screen width and wrap-content height, together with bottom gravity, make the
            // dialog span the bottom edge.
            lp.width = ScreenUtils.getScreenWidth(); // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }
        init();
        setOnDismissListener(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        // The dialog itself handles all three clicks in onClick.
        tvInviteMemberContact.setOnClickListener(this);
        tvInviteMemberCopy.setOnClickListener(this);
        tvInviteMemberConfirm.setOnClickListener(this);
    }


    public void setData(String phone) {
        mPhone = phone;
        // The number is also kept in mPhone because the dial and copy actions read it from there,
        // not from the label.
        tvInviteMemberContact.setText(String.format("联系ta(电话：%s)", phone));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_member_contact:
                // With no number set, tapping contact does nothing and the dialog stays open.
                if (StringUtils.isEmpty(mPhone)) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_invite_member_copy:
                ClipData clip = ClipData.newPlainText("", mPhone);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showToast(context, "号码已复制");
                dismiss();
                break;
            case R.id.tv_invite_member_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Unbinding nulls the three fields, so setData must not be called on a dismissed instance.
        ButterKnife.unbind(this);
    }
}
