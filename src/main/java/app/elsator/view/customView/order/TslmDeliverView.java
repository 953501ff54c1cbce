/*
 * Shows the delivery person for an order that OrderDeliveryHelper reports as a Tslm trade source,
 * and lets the user call them. setTslmDeliverStatus hides everything, then shows either the assign
 * prompt or the deliverer's name and a contact button. The phone number is stored as that button's
 * tag, and onClick reads it from there.
 */
package app.elsator.view.customView.order;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.CallDialer;
import app.elsator.helper.ViewStyler;
import app.elsator.delivery.OrderDeliveryHelper;
import app.elsator.model.javabean.GuiderOrderBean;

public class TslmDeliverView extends LinearLayout implements View.OnClickListener {
    private View llDeliver;
    private View mAssignDeliverTv;
    private TextView mDeliverNameTv;
    private View mContactDeliverView;
    private TextView mContactDeliverTv;

    public TslmDeliverView(Context context) {
        this(context, null);
    }

    public TslmDeliverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TslmDeliverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_tslm_deliver, this, true);
        llDeliver = findViewById(R.id.deliver_ll);
        mAssignDeliverTv = findViewById(R.id.assign_deliver_tv);
        mDeliverNameTv = findViewById(R.id.deliver_name_tv);
        // Both fields hold the same view from the layout. One is used for the click and the tag,
        // the other for styling.
        mContactDeliverView = findViewById(R.id.contact_deliver_tv);
        mContactDeliverTv = findViewById(R.id.contact_deliver_tv);
        mContactDeliverView.setOnClickListener(this);
    }

    public void setTslmDeliverStatus(GuiderOrderBean orderBean) {
        // Resets every part to hidden, so nothing from an earlier order stays visible when the
        // view is bound again. orderBean must not be null.
        setVisibility(GONE);
        mAssignDeliverTv.setVisibility(GONE);
        llDeliver.setVisibility(GONE);

        if (!OrderDeliveryHelper.isTslmTradeSource(orderBean.getTradeSource())) {
            return;
        }

        int orderStatus = orderBean.getOrderStatus();
        // only order statuses 3, 5 and 9 show this area
        if (3 != orderStatus &&
                5 != orderStatus &&
                9 != orderStatus) {
            return;
        }

        // The area shows only for delivery type "2" when OrderDeliveryHelper does not report the
        // order as Ldy-deliverable. A status of "0" then shows the assign prompt; any other status
        // shows the name and the contact button.
        if ("2".equals(orderBean.getTslmDeliveryType()) && !OrderDeliveryHelper.isLdyDeliverable(orderBean)) {
            setVisibility(VISIBLE);
            if ("0".equals(orderBean.getTslmDeliveryStatus())) {
                mAssignDeliverTv.setVisibility(VISIBLE);
            } else {
                llDeliver.setVisibility(VISIBLE);
                mDeliverNameTv.setText("配送员：" + orderBean.getTslmDeliveryName());
                mContactDeliverView.setTag(orderBean.getTslmDeliveryPhone()); //设置打电话需要的电话号码
                ViewStyler.getInstance().applyStyle(mContactDeliverTv, R.color.white, R.color.color_23B4F3, 3);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_deliver_tv:
                // The number is the tag set during binding. The context must be an Activity, or
                // the cast throws ClassCastException.
                String phoneStr = (String) v.getTag();
                CallDialer dialer = new CallDialer((Activity) getContext());
                dialer.setMode(CallDialer.MODE_CONFIRM_CALL);
                dialer.call(phoneStr);
                break;
        }
    }

}
