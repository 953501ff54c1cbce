/*
 * Shows a centred, full-width shipping dialog with left and right buttons and a close icon. The
 * close icon only dismisses it; either button dismisses it and then hands the clicked view to the
 * registered listener, which tells the buttons apart by view id.
 */
package app.elsator.view.order.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.elsator.R;

import com.sylarix.module.widget.BaseDialog;

/**
 * <p>
 *     发货弹窗
 * </p>
 *
 */

public class SendDdGoodDialog extends BaseDialog {
    private OnViewClickListener onViewClickListener;

    public SendDdGoodDialog (Context context){
        super(context, R.layout.dialog_send_good, R.style.dialog_common);
        this.context= context;
        Window window= getWindow();
        // Outside taps and back close it like the close icon, with no listener call.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        init();
    }

    @Override
    public void initView() {
        super.initView();
        TextView tlTitle= findViewById(R.id.tvTitle);
        TextView tvContent= findViewById(R.id.tvContent);
        // All three views route their clicks to this dialog's onClick.
        findViewById(R.id.tvLeft).setOnClickListener(this);
        findViewById(R.id.tvRight).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
            // Both buttons share this branch; the listener receives v and must compare v.getId()
            // with tvLeft or tvRight to know which was pressed.
            case R.id.tvLeft:
            case R.id.tvRight:
                dismiss();
                if(null != onViewClickListener){
                    onViewClickListener.onViewClick(v);
                }
                break;
        }
    }


    public interface OnViewClickListener{
        void onViewClick(View v);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
