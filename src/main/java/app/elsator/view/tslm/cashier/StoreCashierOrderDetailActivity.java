/*
 * Shows one cashier payment record and lets the user contact the payer or open its refunds.
 * onCreateMvp reads the order id from the "CASHIER_ORDER_ID" extra and asks the presenter to load
 * it. The presenter answers through getStoreCashierOrderDetailSuccess or
 * getStoreCashierOrderDetailFail. The success path stores the phone and buyer type that the click
 * handler later reads, then fills the views. Tapping the phone row shows a toast for visitors; for
 * other buyers it opens a confirm dialog that requests the call permission before opening the
 * dialer.
 */
package app.elsator.view.tslm.cashier;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.tslm.StoreCashierOrderDetailBean;
import app.elsator.view.customView.CallConfirmDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.permission.callback.PermissionCallback;

public class StoreCashierOrderDetailActivity extends
        LdySBaseMvpActivity<OrderDetailContract.OrderDetailView, OrderDetailPresenter> implements OrderDetailContract.OrderDetailView {

    /**
     * Buyer type value that marks a visitor; for such buyers the phone row shows a toast instead
     * of offering a call.
     */
    private static final String BUYER_TYPE_VISITOR = "2";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_nick)
    TextView mTvNick;
    @Bind(R.id.tv_money)
    TextView mTvPayMoney;
    @Bind(R.id.iv_status_arrow)
    ImageView mIvStatusArrow;

    private String mOrderId;
    private CallConfirmDialog confirmDialog;
    /**
     * mPhone and mBuyerType stay null until a detail response arrives. Calling equals on the
     * constant keeps the visitor check from failing on a null mBuyerType.
     */
    private String mPhone;
    private String mBuyerType;

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "收款详情");

        // Without an intent, mOrderId stays null, and that null is still passed to
        // loadOrderDetail.
        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra("CASHIER_ORDER_ID");
        }

        initData();
    }

    private void initData() {
        getPresenter().loadOrderDetail(mOrderId);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_cashier_order_detail;
    }

    @NonNull
    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(mContext);
    }

    @Override
    public void getStoreCashierOrderDetailSuccess(StoreCashierOrderDetailBean bean) {
        // A null bean is ignored, leaving the views and stored fields unchanged.
        if (bean == null) return;
        mPhone = bean.getPhone();
        mBuyerType = bean.getBuyerType();
        setViewData(bean);
    }

    private void setViewData(StoreCashierOrderDetailBean bean) {
        ImageLoader2.getInstance().loadImage(bean.getAvatarUrl(), R.drawable.ic_default, mIvAvatar);
        if (CommonUtils.isNotEmpty(bean.getNick())) {
            mTvNick.setText(bean.getNick());
        } else {
            mTvNick.setText("游客");
        }
        // E.g. a pay money of 12.50 shows as "+12.50".
        mTvPayMoney.setText("+" + bean.getPayMoney());
        mTvName.setText(bean.getCodeName());

        // Statuses 2 and 3 show the refund amount and reveal the arrow; only the bracketed part is
        // red, because SpanUtils applies the color to the last appended text. Statuses 1 and 4
        // hide the arrow. Any other value leaves the status text and arrow as they were.
        switch (bean.getStatus()) {
            case "1":
                mTvStatus.setText("支付成功");
                mIvStatusArrow.setVisibility(View.GONE);
                break;
            case "2":
                mTvStatus.setText(new SpanUtils()
                        .append("部分退款")
                        .append("(退款金额：¥" + bean.getBackMoney() + ")")
                        .setForegroundColor(Color.parseColor("#FF2929"))
                        .create());
                mIvStatusArrow.setVisibility(View.VISIBLE);
                break;
            case "3":
                mTvStatus.setText(new SpanUtils()
                        .append("全额退款")
                        .append("(退款金额：¥" + bean.getBackMoney() + ")")
                        .setForegroundColor(Color.parseColor("#FF2929"))
                        .create());
                mIvStatusArrow.setVisibility(View.VISIBLE);
                break;
            case "4":
                mTvStatus.setText("已付款");
                mIvStatusArrow.setVisibility(View.GONE);
                break;
        }
        mTvTime.setText(bean.getPayTime());
        mTvOrderNo.setText(bean.getOrderNo());
    }

    @OnClick({R.id.rlyt_phone, R.id.tv_status})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rlyt_phone:
                if (BUYER_TYPE_VISITOR.equals(mBuyerType)) {
                    showToast("顾客为游客，无法联系");
                } else {
                    callPhone();
                }
                break;
            case R.id.tv_status:
                // Opens the refund list for mOrderId whatever the status is; only the arrow's
                // visibility differs by status.
                ActivityNavigator.openStoreCashierOrderRefundList(mContext, mOrderId);
                break;
        }
    }

    @Override
    public void getStoreCashierOrderDetailFail(String msg) {
        showToast(msg);
    }

    /* ---------------------------- 打电话 ---------------------------- */

    private void callPhone() {
        // The dialog is created once and reused. Its title and both listeners are set again on
        // each call, so they use the current mPhone.
        if (confirmDialog == null) {
            confirmDialog = new CallConfirmDialog(this);
        }
        confirmDialog.setCustomTitle("是否拨打" + mPhone);
        confirmDialog.show();
        // The keep action requests CALL_PHONE and dials only when it is granted; a refusal does
        // nothing.
        confirmDialog.setKeepListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] mCallPhonePermission = new String[]{"android.permission.CALL_PHONE"};
                requestPermission(new PermissionCallback() {

                    @Override
                    @SuppressLint("MissingPermission")
                    public void onPermissionSuccessful() {
                        toCallPhone();
                    }

                    @Override
                    public void onPermissionFailure() {

                    }
                }, new String[][]{mCallPhonePermission});
            }
        });
        // The confirm action only dismisses the dialog.
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }

    private void toCallPhone() {
        if (!CommonUtils.isEmpty(mPhone)) {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call,
            // and an empty phone skips it entirely.
            Intent mIntent = new Intent(Intent.ACTION_DIAL);
            mIntent.setData(Uri.parse("tel:" + mPhone));
            startActivity(mIntent);
        }
    }
}
