/*
 * Shows the state of an order's Dada delivery and offers up to four actions on it. setDDStatus
 * binds a GuiderOrderBean: it hides the whole view when the order has no Dada order id, and
 * otherwise shows the status text and whichever buttons the OrderDeliveryHelper checks allow. The
 * bound order is kept in mOrderBean for the click handler. The handler opens the cancel, republish
 * or detail screen through ActivityNavigator, or asks for confirmation before reporting the goods
 * as returned. A confirmed return calls the API and, on success, posts a DadaOrderEvent on the
 * default EventBus for its subscribers.
 */
package app.elsator.view.customView.order;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.delivery.OrderDeliveryHelper;
import app.elsator.model.event.DadaOrderEvent;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.view.order.dialog.DdConfirmDialog;

import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import org.greenrobot.eventbus.EventBus;

public class DdDeliverView extends LinearLayout implements View.OnClickListener {
    /**
     * In this class only DD_RETURNED is used, posted as its decimal string in the return event.
     */
    public static final int DD_WAIT_ORDER = 0; //待接单
    public static final int DD_DELIVERY = 1; //配送中
    public static final int DD_COMPLETE = 2; //已完成
    public static final int DD_CANCEL = 3; //取消
    public static final int DD_BE_RETURN = 4; //待归还
    public static final int DD_RETURNED = 5; //已归还
    public static final int DD_WAIT_PICK = 6; //待取货
    public static final int DD_EXPIRED = 7; //已过期
    private TextView mDeliverStatusTv;
    private TextView mDeliverCancelTv;
    private TextView mDeliverAgainTv;
    private TextView mDeliverDetailTv;
    private TextView mDeliverBackTv;
    /**
     * The order last passed to setDDStatus. It is null until then, which is why every click branch
     * checks it.
     */
    private GuiderOrderBean mOrderBean;

    public DdDeliverView(Context context) {
        this(context, null);
    }

    public DdDeliverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DdDeliverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view itself, with attach to root set to true. It then looks up
     * the status label and the four action buttons, routes all four clicks to onClick and gives
     * each button the same style.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_dada_deliver, this, true);
        mDeliverStatusTv = findViewById(R.id.deliver_status_tv);
        mDeliverCancelTv = findViewById(R.id.deliver_cancel_tv);
        mDeliverAgainTv = findViewById(R.id.deliver_again_tv);
        mDeliverDetailTv = findViewById(R.id.deliver_detail_tv);
        mDeliverBackTv = findViewById(R.id.deliver_back_tv);
        mDeliverCancelTv.setOnClickListener(this);
        mDeliverAgainTv.setOnClickListener(this);
        mDeliverDetailTv.setOnClickListener(this);
        mDeliverBackTv.setOnClickListener(this);

        ViewStyler.getInstance().applyStyle(mDeliverCancelTv, R.color.white, R.color.color_23B4F3, 3);
        ViewStyler.getInstance().applyStyle(mDeliverAgainTv, R.color.white, R.color.color_23B4F3, 3);
        ViewStyler.getInstance().applyStyle(mDeliverDetailTv, R.color.white, R.color.color_23B4F3, 3);
        ViewStyler.getInstance().applyStyle(mDeliverBackTv, R.color.white, R.color.color_23B4F3, 3);
    }

    public void setDDStatus(GuiderOrderBean orderBean) {
        mOrderBean = orderBean;

        // Everything is hidden first, so that buttons left visible for an earlier order do not
        // carry over when the view is bound again. Only the checks below turn them back on.
        setVisibility(GONE);
        mDeliverCancelTv.setVisibility(GONE);
        mDeliverAgainTv.setVisibility(GONE);
        mDeliverDetailTv.setVisibility(GONE);
        mDeliverBackTv.setVisibility(GONE);

        // orderBean must not be null, because it is read here without a check. An order with no
        // Dada order id leaves the whole view gone.
        if (CommonUtils.isEmpty(orderBean.getDadaOrderId())) { //达达订单不存在就隐藏
            return;
        }

        setVisibility(VISIBLE);
        mDeliverStatusTv.setText(orderBean.getDadaDeliveryStatus());
        // The four checks are independent, so any combination of buttons may show. The result
        // depends only on which OrderDeliveryHelper predicates hold for this order.
        if (OrderDeliveryHelper.isDadaActive(orderBean)) {
            mDeliverDetailTv.setVisibility(VISIBLE);
        }
        if (OrderDeliveryHelper.isDadaNotAssigned(orderBean)) {
            mDeliverCancelTv.setVisibility(VISIBLE);
        }
        if (OrderDeliveryHelper.isDadaDelivering(orderBean)) {
            mDeliverAgainTv.setVisibility(VISIBLE);
        }
        if (OrderDeliveryHelper.isDadaCompleted(orderBean)) {
            mDeliverBackTv.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deliver_cancel_tv: // 取消
                if (mOrderBean != null) {
                    ActivityNavigator.openDdCancelOrder(getContext(), mOrderBean.getTid(), mOrderBean.getDadaOrderId());
                }
                break;
            case R.id.deliver_again_tv: // 重发
                if (mOrderBean != null) {
                    ActivityNavigator.openDdPublishOrder(getContext(), mOrderBean.getTid(), true, mOrderBean.getDeliveryType());
                }
                break;
            case R.id.deliver_detail_tv: // 详情
                if (mOrderBean != null) {
                    ActivityNavigator.openDaDaDeliveryDetail(getContext(), mOrderBean.getTid(), mOrderBean.getDadaOrderId());
                }
                break;
            case R.id.deliver_back_tv: // 确认送回
                if (mOrderBean != null) {
                    // The return is not sent straight away; it waits for the user to confirm in
                    // the dialog.
                    showDeliverBackDialog();
                }
                break;
        }
    }

    private void showDeliverBackDialog() {
        new DdConfirmDialog(getContext())
                .setTitle("确认物品送回？")
                .setContent("请确认骑手送回商品的完整性，避免损失。")
                .setCancelBtnText("取消")
                .setConfirmBtnText("确认送回")
                .setConfirmListener(new DdConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(int confirmType) {
                        // The confirmType value is not read; any confirm sends the return.
                        deliverBack();
                    }
                })
                .show();
    }

    /**
     * The order is captured when the request is sent, so the event carries that order's ids even
     * if the view was rebound before the response arrives.
     */
    private void deliverBack() {
        // Depends on mOrderBean being non-null, which onClick checks before this dialog can be
        // opened.
        final GuiderOrderBean orderBean = mOrderBean;
        SjSupportApi.getInstance().confirmReturnDadaOrder(
                orderBean.getTid(),
                new HttpCallback(getContext()) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        ToastUtil.show(getCallbackContext(), "商品已确认送回！");

                        // The event carries the tid, the Dada order id, DD_RETURNED as the string
                        // "5" and a fixed status text.
                        DadaOrderEvent orderEvent = new DadaOrderEvent();
                        orderEvent.setTid(orderBean.getTid());
                        orderEvent.setDadaOrderId(orderBean.getDadaOrderId());
                        orderEvent.setDadaOrderStatus(String.valueOf(DD_RETURNED));
                        orderEvent.setDadaDeliveryStatus("配送状态：配送异常，已送回");
                        EventBus.getDefault().post(orderEvent);
                    }

                    @Override
                    public void onError(int errCode) {
                        // On failure only a toast is shown and no event is posted, so the
                        // displayed state stays as it was.
                        ToastUtil.show(getCallbackContext(), "确认失败！");
                    }
                }
        );
    }

}
