/*
 * Shows an order's store, outgoing commission, order type and trading platform. The constructor
 * inflates view_order_info and binds the fields, setData fills them from a GuiderOrderBean, and
 * destroy unbinds them. The visibility of the store and commission rows is recomputed on every
 * call, so an earlier order's rows never linger.
 */
package app.elsator.view.order.orderDetail.module;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.GuiderOrderBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * 订单信息
 */
public class OrderInfoView extends LinearLayout {
    @Bind(R.id.store_name_tv)
    TextView mStoreNameTv;
    @Bind(R.id.store_ll)
    LinearLayout mStoreLl;
    @Bind(R.id.commission_tv)
    TextView mCommissionTv;
    @Bind(R.id.commission_status_tv)
    TextView mCommissionStatusTv;
    @Bind(R.id.commission_ll)
    LinearLayout mCommissionLl;
    @Bind(R.id.order_type_tv)
    TextView mOrderTypeTv;
    @Bind(R.id.order_from_tv)
    TextView mOrderFromTv;

    public OrderInfoView(Context context) {
        this(context, null);
    }

    public OrderInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_order_info, this);
        ButterKnife.bind(this);
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    /**
     * A null order hides the whole view and returns before touching any child.
     */
    public void setData(GuiderOrderBean order) {
        if (order == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        //门店管理员，不展示门店名称
        if (CommonUtils.isEmpty(order.getStoreName()) || SellerConfig.isStoreRole()) {
            // Reached when the store name is empty or the current seller has the store role. A
            // store-role user therefore never sees this row, even when a name is present.
            mStoreLl.setVisibility(GONE);
        } else {
            mStoreLl.setVisibility(VISIBLE);
            mStoreNameTv.setText(order.getStoreName());
        }


        // Both a positive amount and a non-empty status string are needed to show the row. The
        // status label, though, comes from the numeric status: 0 gives the pending text and any
        // other value the settled text. The status string is only used as a presence check.
        if (order.getExpendCommission() > 0 && !CommonUtils.isEmpty(order.getExpendCommissionStatusStr())) {  //显示支出佣金
            mCommissionLl.setVisibility(VISIBLE);
            mCommissionTv.setText("支出佣金：¥" + NumberUtils.formatPrice(order.getExpendCommission()));
            mCommissionStatusTv.setText(order.getExpendCommissionStatus() == 0 ? "待结算" : "已结算");
        } else {    //隐藏支出佣金
            mCommissionLl.setVisibility(GONE);
        }

        // A non-empty platform string takes priority. Without one, the type falls back to the
        // points-order label for integral orders and to the default order label otherwise.
        if (!CommonUtils.isEmpty(order.getOrderPlatformStr())) {  //订单类型
            mOrderTypeTv.setText("订单类型：" + order.getOrderPlatformStr());
        } else {
            if (order.isIntegralOrder()) {
                mOrderTypeTv.setText("订单类型：积分订单");
            } else {
                mOrderTypeTv.setText("订单类型：来店易订单");
            }
        }

        // Unlike the rows above, this one is set on every call with no empty check.
        mOrderFromTv.setText("交易平台：" + order.getOrderFrom());
    }

}
