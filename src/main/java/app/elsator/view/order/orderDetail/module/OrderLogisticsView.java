/*
 * Shows an order's carrier and tracking number, opens the logistics detail screen on tap and
 * copies the tracking number on long press. setData stores the order in mBean, which both handlers
 * read, so the handlers depend on setData having accepted an order first. The view starts hidden
 * and only becomes visible for an order that has a carrier name.
 */
package app.elsator.view.order.orderDetail.module;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.view.order.LogisticsDetailActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

/**
 * 物流信息
 */
public class OrderLogisticsView extends LinearLayout {
    @Bind(R.id.logistics_arrow_iv)
    ImageView mLogisticsArrowIv;
    @Bind(R.id.logistics_name_tv)
    TextView mLogisticsNameTv;
    @Bind(R.id.logistics_number_tv)
    TextView mLogisticsNumberTv;
    private Context mContext;
    /**
     * The last order setData accepted; a later null or carrier-less order hides the view but does
     * not clear this.
     */
    private GuiderOrderBean mBean;

    public OrderLogisticsView(Context context) {
        this(context, null);
    }

    public OrderLogisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderLogisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(context, R.layout.view_order_logistics, this);
        ButterKnife.bind(this);
        // Hidden until setData receives an order with a non-empty carrier name.
        setVisibility(GONE);
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    public void setData(GuiderOrderBean order) {
        // Returns before mBean is updated, so the handlers keep pointing at the previously
        // accepted order.
        if (order == null || CommonUtils.isEmpty(order.getExpressName())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        this.mBean = order;

        mLogisticsNameTv.setText("物流方式：" + order.getExpressName());

        if (CommonUtils.isEmpty(order.getExpressNo())) {
            mLogisticsNumberTv.setVisibility(GONE);
        } else {
            mLogisticsNumberTv.setVisibility(VISIBLE);
            mLogisticsNumberTv.setText("物流单号：" + order.getExpressNo());
        }

        // The carrier name was already checked above, so in practice the arrow shows exactly when
        // a tracking number is present.
        if (CommonUtils.isEmpty(order.getExpressName()) || CommonUtils.isEmpty(order.getExpressNo())) {
            mLogisticsArrowIv.setVisibility(GONE);
        } else {
            mLogisticsArrowIv.setVisibility(VISIBLE);
        }
    }

    @OnClick(R.id.logistics_cl)
    public void onViewClicked() {
        // The detail screen receives the order's tid under the "order_id" extra and is started
        // from the context this view was built with.
        Intent intent = new Intent(mContext, LogisticsDetailActivity.class);
        intent.putExtra("order_id", mBean.getTid());
        mContext.startActivity(intent);
    }

    @OnLongClick(R.id.logistics_number_tv)
    public boolean onLongClicked() {
        // Copies to the clipboard, under the clip label expressNo, only when a tracking number
        // exists. Returning true in every case consumes the long press, so no click follows it.
        if (!CommonUtils.isEmpty(mBean.getExpressNo())) {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("expressNo", mBean.getExpressNo());
            cm.setPrimaryClip(mClipData);
            ToastUtil.show(mContext, "复制物流单号成功");
        }
        return true;
    }

}
