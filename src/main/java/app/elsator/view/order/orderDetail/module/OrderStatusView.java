/*
 * Shows an order's status, creation time and order number, and copies the order number to the
 * clipboard when copy_tv is tapped. The constructor inflates view_order_status, binds the fields
 * and keeps the context. setData hides the view for a null bean and otherwise stores the bean,
 * which onViewClicked reads later. A tap before any non-null setData therefore does nothing.
 */
package app.elsator.view.order.orderDetail.module;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.GuiderOrderBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.ResourceUtils;

public class OrderStatusView extends LinearLayout {

    /**
     * Kept for the clipboard service lookup and the toast in onViewClicked.
     */
    private Context mContext;
    @Bind(R.id.order_status_tv)
    TextView mOrderStatusTv;
    @Bind(R.id.order_time_tv)
    TextView mOrderTimeTv;
    @Bind(R.id.order_number_tv)
    TextView mOrderNumberTv;

    /**
     * This holds the last non-null bean given to setData. A later null call hides the view but
     * leaves this value, so copy would still use the earlier order number.
     */
    private GuiderOrderBean mBean;

    public OrderStatusView(Context context) {
        this(context, null);
    }

    public OrderStatusView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public OrderStatusView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
        inflate(context, R.layout.view_order_status, this);
        ButterKnife.bind(this);
    }

    public void destroy(){
        ButterKnife.unbind(this);
    }
    
    public void setData(GuiderOrderBean mBean) {
        if (mBean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        
        this.mBean = mBean;
        
        // SpanUtils applies setForegroundColor to the most recent append, so only the status value
        // is colored and the "订单状态：" label keeps the default text color.
        mOrderStatusTv.setText(new SpanUtils()
                .append("订单状态：")
                .append(mBean.getStatus())
                .setForegroundColor(ResourceUtils.getColor(R.color.color_F25D56))
                .create());
        
        mOrderTimeTv.setText("下单时间：" + mBean.getCreateDate());
        mOrderNumberTv.setText("订单编号：" + mBean.getTaobaoTradeId());
    }

    @OnClick(R.id.copy_tv)
    public void onViewClicked() {
        if (mBean == null) {
            return;
        }
        // The clipboard text is the same taobaoTradeId shown in mOrderNumberTv; "orderNo" is only
        // the clip's label.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("orderNo", mBean.getTaobaoTradeId());
        cm.setPrimaryClip(mClipData);
        ToastUtil.show(mContext, "复制订单编号成功");
    }
}
