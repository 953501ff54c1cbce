/*
 * Shows the details of one cashier refund. onCreateMvp reads the refund id from the launching
 * intent and asks the presenter to load it. The presenter answers through
 * getStoreCashierRefundInfoSuccess or getStoreCashierRefundInfoFail. On success the bean's order
 * id is kept in mOrderId and the bean's fields are written into the bound views. A tap on the
 * order number then opens that order's detail screen; mOrderId is only set by a successful load,
 * so before that the tap passes null.
 */
package app.elsator.view.tslm.cashier;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.tslm.StoreCashierRefundInfoBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;

public class StoreCashierRefundInfoActivity
        extends LdySBaseMvpActivity<StoreCashierRefundInfoContract.RefundInfoView, StoreCashierRefundInfoPresenter>
        implements StoreCashierRefundInfoContract.RefundInfoView {

    @Bind(R.id.toolbar) Toolbar mToolbar;

    @Bind(R.id.iv_avatar) ImageView mIvAvatar;

    @Bind(R.id.tv_nick) TextView mTvNick;
    @Bind(R.id.tv_money) TextView mTvBackMoney;
    @Bind(R.id.tv_tips) TextView mTvTips;
    @Bind(R.id.tv_time) TextView mTvTime;
    @Bind(R.id.tv_time_title) TextView mTvTimeTitle;
    @Bind(R.id.tv_refund_no) TextView mTvRefundNo;

    private String mRefundId; // 退款Id
    private String mOrderId; // 订单Id

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "退款详情");

        // If the intent lacks this extra, mRefundId stays null, and initData still sends the load
        // request with that null id.
        if (getIntent() != null) {
            mRefundId = getIntent().getStringExtra("CASHIER_REFUND_ID");
        }
        initData();
    }

    private void initData() {
        getPresenter().loadRefundInfo(mRefundId);
    }

    @NonNull @Override public StoreCashierRefundInfoPresenter createPresenter() {

        return new StoreCashierRefundInfoPresenter(mContext);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override public void getStoreCashierRefundInfoSuccess(StoreCashierRefundInfoBean bean) {
        if (bean == null) {
            return;
        }

        // The order id is saved before the views are filled, because onViewClick later reads it to
        // open the order detail.
        mOrderId = bean.getOrderId();
        setViewData(bean);
    }

    private void setViewData(StoreCashierRefundInfoBean bean) {
        ImageLoader2.getInstance().displayImage(bean.getAvatarUrl(), R.drawable.ic_default, mIvAvatar);
        if (CommonUtils.isNotEmpty(bean.getNick())) {
            mTvNick.setText(bean.getNick());
        } else {
            // 默认显示“游客”
            mTvNick.setText("游客");
        }

        //若是　１、３则添加对应状态
        if ("1".equals(bean.getStatus())) {
            // Statuses "1" and "3" add a suffix after the amount. The colour and size calls follow
            // the suffix's append, so SpanUtils styles only that suffix. For example, backMoney
            // 5.00 with status "1" shows "-5.00" followed by a red "(退款中)" at 12dp.
            mTvBackMoney.setText(new SpanUtils().append(("-" + bean.getBackMoney())).append("(退款中)")
                    .setForegroundColor(Color.parseColor("#FF2929")).setFontSize(12, true).create());
        } else if ("3".equals(bean.getStatus())) {
            mTvBackMoney.setText(new SpanUtils().append(("-" + bean.getBackMoney())).append("(退款失败)")
                    .setForegroundColor(Color.parseColor("#FF2929")).setFontSize(12, true).create());
        } else {
            // Any other status, null included, shows only the negated amount, e.g. "-5.00".
            mTvBackMoney.setText("-" + bean.getBackMoney());
        }
        mTvTips.setText(bean.getRefundMethodTips());

        // The time title and the time value are shown or hidden together, so an empty refund time
        // leaves no label without a value.
        if (CommonUtils.isNotEmpty(bean.getRefundTime())) {
            mTvTimeTitle.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setText(bean.getRefundTime());
        } else {
            mTvTimeTitle.setVisibility(View.GONE);
            mTvTime.setVisibility(View.GONE);
        }
        mTvRefundNo.setText(bean.getRefundNo());
    }

    @OnClick(R.id.tv_order_no)
    public void onViewClick(View view) {
        // Only tv_order_no is bound to this handler. Any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_order_no: // 订单详情
                ActivityNavigator.openStoreCashierOrderDetail(mContext, mOrderId);
                break;
        }
    }

    @Override public void getStoreCashierRefundInfoFail(String message) {
        showToast(message);
    }

    @Override protected int setLayoutResId() {
        return R.layout.activity_store_cashier_refund_info;
    }
}
