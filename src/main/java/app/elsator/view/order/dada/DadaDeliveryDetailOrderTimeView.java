/*
 * Shows up to four delivery times in a card: when the order was sent, received, picked up and
 * delivered. As in the base-info view, the constructor inflates and binds the layout and hides the
 * view until setData gets a non-null bean. Each time line is then shown only when its value is
 * non-empty.
 */
package app.elsator.view.order.dada;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.order.DaDaDeliveryDetailBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.text.CommonUtils;

public class DadaDeliveryDetailOrderTimeView extends FrameLayout {

    @Bind(R.id.tv_dada_delivery_detail_send_order)
    TextView tvDadaDeliveryDetailSendOrder;
    @Bind(R.id.tv_dada_delivery_detail_receive_order)
    TextView tvDadaDeliveryDetailReceiveOrder;
    @Bind(R.id.tv_dada_delivery_detail_take_time)
    TextView tvDadaDeliveryDetailTakeTime;
    @Bind(R.id.tv_dada_delivery_detail_receive_time)
    TextView tvDadaDeliveryDetailReceiveTime;
    @Bind(R.id.cv_dada_delivery_detail)
    CardView cvDadaDeliveryDetail;

    private Context mContext;

    public DadaDeliveryDetailOrderTimeView(@NonNull Context context) {
        this(context, null);
    }

    public DadaDeliveryDetailOrderTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DadaDeliveryDetailOrderTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.layout_dada_delivery_detail_order_time_view, this);
        ButterKnife.bind(this, this);
        setVisibility(GONE);
    }

    /**
     * A null bean hides the card and leaves the four lines as they were.
     */
    public void setData(DaDaDeliveryDetailBean bean) {

        if (bean == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        tvDadaDeliveryDetailSendOrder.setVisibility(CommonUtils.isEmpty(bean.getCreated()) ? GONE : VISIBLE);
        tvDadaDeliveryDetailReceiveOrder.setVisibility(CommonUtils.isEmpty(bean.getReceiveOrderTime()) ? GONE : VISIBLE);
        tvDadaDeliveryDetailTakeTime.setVisibility(CommonUtils.isEmpty(bean.getConfirmTime()) ? GONE : VISIBLE);
        // getConfirmTime and getComfirmTime are separate getters: the take-time line follows the
        // first and the receive-time line follows the second.
        tvDadaDeliveryDetailReceiveTime.setVisibility(CommonUtils.isEmpty(bean.getComfirmTime()) ? GONE : VISIBLE);

        // With a null value the concatenation ends in the text "null", but that line was already
        // hidden above, so only non-empty times are ever visible.
        CommonUtils.setText(tvDadaDeliveryDetailSendOrder, "发单时间：" + bean.getCreated());
        CommonUtils.setText(tvDadaDeliveryDetailReceiveOrder, "接单时间：" + bean.getReceiveOrderTime());
        CommonUtils.setText(tvDadaDeliveryDetailTakeTime, "取货时间：" + bean.getConfirmTime());
        CommonUtils.setText(tvDadaDeliveryDetailReceiveTime, "送达时间：" + bean.getComfirmTime());
    }

}
