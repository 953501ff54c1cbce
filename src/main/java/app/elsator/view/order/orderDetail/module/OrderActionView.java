/*
 * Order detail action bar that rebuilds a row of outlined buttons each time setData is called: a
 * 打印 button when OrderDeliveryHelper reports point delivery available, and a 发货 button when the
 * order is deliverable. The whole view is hidden when the order is null or neither button applies.
 * Every button shares one click listener that ignores rapid repeat taps and dispatches on the
 * button text.
 */
package app.elsator.view.order.orderDetail.module;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.delivery.OrderDeliveryHelper;
import app.elsator.model.javabean.GuiderOrderBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.click.FastClickAvoider;

/**
 * <p>
 *
 *     订单详情-操作按钮模块
 *
 */

public class OrderActionView extends LinearLayout {
    @Bind(R.id.buttons_ll)
    LinearLayout mButtonsLl;


    private Context mContext;
    private GuiderOrderBean mBean;
    private boolean mShowAction;
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    public OrderActionView(Context context) {
        this(context, null);
    }

    public OrderActionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflate before bind so buttons_ll exists when ButterKnife looks it up.
        inflate(context, R.layout.view_order_action, this);
        ButterKnife.bind(this);
    }

    public void destroy() {
        // Clears mButtonsLl, so setData must not be called after this.
        ButterKnife.unbind(this);
    }

    private OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mFastClickAvoider.isFastClick()) {
                return;
            }
            // Branches match on the label, so these strings must stay identical to the ones passed
            // to setText in showPrintBtn and showSendBtn.
            String name = ((TextView) v).getText().toString();
            if ("打印".equals(name)) {

            } else if ("发货".equals(name)) {

            }
        }
    };

    public void setData(GuiderOrderBean bean) {
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        mBean = bean;
        // Reset before rebuilding so stale buttons and a stale visible state from a previous order
        // are dropped; each show method sets the flag only when it adds a button.
        mShowAction = false;
        mButtonsLl.removeAllViews();
        showPrintBtn();
        showSendBtn();
        setVisibility(mShowAction ? VISIBLE : GONE);
    }

    private void showPrintBtn() {
        if (OrderDeliveryHelper.isPointDeliveryAvailable(mBean)) {
            mShowAction = true;
            // A 74×27dp button with a 14dp right margin; print is added first, so it sits left of
            // 发货 when both appear.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(74f), SizeUtils.dp2px(27f));
            lp.setMargins(0, 0, SizeUtils.dp2px(14f), 0);
            TextView tv = new com.sylarix.androidframe.utils.TextViewBuilder(mContext)
                    .setLayoutParams(lp)
                    .setBackgroundResource(R.drawable.bg_stroke_999_corner_3)
                    .setOnClickListener(listener)
                    .setTextColor(0xff333333)
                    .setTextSize(13f)
                    .setText("打印")
                    .build();
            mButtonsLl.addView(tv);
        }
    }

    private void showSendBtn() {
        if (OrderDeliveryHelper.isLdyDeliverable(mBean)) {
            mShowAction = true;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(74f), SizeUtils.dp2px(27f));
            lp.setMargins(0, 0, SizeUtils.dp2px(14f), 0);
            TextView tv = new com.sylarix.androidframe.utils.TextViewBuilder(mContext)
                    .setLayoutParams(lp)
                    .setBackgroundResource(R.drawable.bg_stroke_999_corner_3)
                    .setOnClickListener(listener)
                    .setTextColor(0xff333333)
                    .setTextSize(13f)
                    .setText("发货")
                    .build();
            mButtonsLl.addView(tv);
        }
    }


}
