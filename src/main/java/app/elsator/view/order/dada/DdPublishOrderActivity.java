/*
 * Screen that publishes a delivery order for an existing order. onCreateMvp reads the intent
 * flags, wires the click streams and then asks the presenter for the order detail. The presenter
 * answers through getDdDetailFinish, which fills the distance tip, addresses, fees and cargo line.
 * Picking cargo in the dialog reloads the detail with the new type and weight. A remark comes back
 * from DdRemarkActivity through onActivityResult. The send button calls publishOrder, and
 * publishOrderFinish posts a DadaOrderEvent. mOrderId, mCargoItem, mCargoWeight and mBean are the
 * state shared between these steps.
 */
package app.elsator.view.order.dada;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.event.DadaOrderEvent;
import app.elsator.model.event.GoodsSentEvent;
import app.elsator.model.javabean.order.CargoTypeInfo;
import app.elsator.model.javabean.order.DdOrderDetailBean;
import app.elsator.view.customView.DialogHelper;
import app.elsator.view.order.dialog.DdConfirmDialog;

import butterknife.Bind;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Implements the presenter's view interface, so the presenter reports results back through
 * getDdDetailFinish and publishOrderFinish.
 */
public class DdPublishOrderActivity extends LdySBaseMvpActivity<DdOrderContract.DdOrderView, DdOrderPresenter> implements DdOrderContract.DdOrderView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolBarTitle;
    @Bind(R.id.tip_tv)
    TextView mTipTv;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.address_view)
    DadaDeliveryDetailAddressInfoView mAddressView;
    @Bind(R.id.ll_good_info)
    View mLayoutGoodInfo;
    @Bind(R.id.good_info_tv)
    TextView mGoodInfoTv;
    @Bind(R.id.ll_remark)
    View mLayoutRemark;
    @Bind(R.id.send_order_tv)
    TextView mSendOrderTv;
    @Bind(R.id.freight_tv)
    TextView mFreightTv;
    @Bind(R.id.deliver_tv)
    TextView mDeliverTv;
    @Bind(R.id.remark_tv)
    TextView mRemarkTv;
    /**
     * mOrderId is set from the "order_id" extra in initData. mCargoWeight stays null until the
     * detail arrives or the cargo dialog sets it, so the first detail request sends a null weight.
     */
    private String mOrderId, mCargoWeight;
    /**
     * Starts as an empty item so that the first loadDdDetail call can read getCargoType without a
     * null check. getDdDetailFinish later overwrites it with the server's type and name.
     */
    private CargoTypeInfo.Item mCargoItem = new CargoTypeInfo.Item();
    /**
     * Request code for the remark screen. onActivityResult compares against it.
     */
    private static final int REQ_REMARK = 10;
    /**
     * Null until the first detail response, which is why the fee click checks it.
     */
    private DdOrderDetailBean mBean;
    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    private DdConfirmDialog mConfirmDialog;
    private DdChooseDialog chooseDialog;
    public static final String DELIVERY_AGAIN = "delivery_again";//重新配送
    public static final String DELIVERY_TYPE = "delivery_type";//右上角配送方式（1：快递配送，2：自行配送）

    /**
     * Set to 0 when the extra is missing. In that case the right toolbar text is empty and tapping
     * it does nothing.
     */
    private int deliveryType;

    @NonNull
    @Override
    public DdOrderPresenter createPresenter() {
        return new DdOrderPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_dd_publish_order;
    }

    @Override
    protected void onCreateMvp() {
        mToolbar.setBackgroundResource(R.color.white);
        setImmersion();
        Intent intent = getIntent();
        if (null != intent) {
            boolean deliveryAgain = intent.getBooleanExtra(DELIVERY_AGAIN, false);
            deliveryType = intent.getIntExtra(DELIVERY_TYPE, 0);
            // The right toolbar action is visible only when DELIVERY_AGAIN is true.
            toolbarRightTv.setVisibility(deliveryAgain ? View.VISIBLE : View.GONE);
            toolbarRightTv.setText(deliveryType == 1 ? "快递配送" : deliveryType == 2 ? "自行配送" : "");
        }
        mToolBarTitle.setText("发布达达订单");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initView();
        initData();
    }

    private void initView() {
        ViewStyler viewStyler = ViewStyler.getInstance();
        viewStyler.applyColorPair(mLayoutGoodInfo, SizeUtils.dp2px(2.5F), R.color.white);
        viewStyler.applyColorPair(mLayoutRemark, SizeUtils.dp2px(2.5F), R.color.white);
        viewStyler.applyColorPair(mSendOrderTv, SizeUtils.dp2px(25F), R.color.color_23B4F3);
        // The fee text has no throttle. It ignores taps until a detail with a non-empty HTML URL
        // has loaded, matching the notice icon that getDdDetailFinish shows only in that case.
        RxView.clicks(mDeliverTv).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mBean == null || CommonUtils.isEmpty(mBean.getHtmlUrl())) {
                    return;
                }
                ActivityNavigator.openWebPageWithUrl(DdPublishOrderActivity.this,
                        5,
                        mBean.getHtmlUrl(),
                        "达达运费标准");
            }
        });
        // throttleFirst lets one tap through per second, so a quick double tap sends a single
        // publish request. The request uses whatever remark, cargo type and weight are current at
        // that moment.
        RxView.clicks(mSendOrderTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String remark = mRemarkTv.getText().toString();
                String cargoType = mCargoItem.getCargoType();
                getPresenter().publishOrder(mOrderId, remark, cargoType, mCargoWeight);
            }
        });
        // The current remark text is handed to the remark screen as its starting value. The edited
        // text comes back in onActivityResult under REQ_REMARK.
        RxView.clicks(mLayoutRemark).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ActivityNavigator.openDdRemark(DdPublishOrderActivity.this,
                        mRemarkTv.getText().toString(),
                        REQ_REMARK);
            }
        });
        RxView.clicks(mLayoutGoodInfo).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showCargoDialog();
            }
        });
        RxView.clicks(toolbarRightTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Type 1 opens the deliver-goods screen for this order. Type 2 asks for
                // confirmation and then calls submitDeliveryGoods. Any other type does nothing.
                if (deliveryType == 1) {
                    ActivityNavigator.openDeliverGoods(DdPublishOrderActivity.this,
                   mOrderId,false, false, true);
                } else if (deliveryType == 2) {
                    final DialogHelper helper = new DialogHelper(DdPublishOrderActivity.this, 1);
                    helper.setTitle("确认配送后订单置为发货状态，请确认商品已送出。");
                    helper.setOkText("确定配送");
                    helper.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
                        @Override
                        public void onOkClick(View view) {
                            submitDeliveryGoods();
                            helper.dismiss();
                        }
                    });
                    helper.show();
                }
            }
        });
    }

    private void initData() {
        // Reads the order id before the first detail request. The cargo type is still empty here
        // and the weight is null.
        mOrderId = getIntent().getStringExtra("order_id");
        getPresenter().loadDdDetail(mOrderId, mCargoItem.getCargoType(), mCargoWeight);
    }

    @Override
    public void onBackPressed() {
        showBackConfirmDialog();
    }

    //提交配送
    private void submitDeliveryGoods() {
        // Sends the order id with three empty strings. On success it shows a toast, posts a
        // GoodsSentEvent so other screens can react, and calls finishRequest. On failure it only
        // shows a toast.
        SjSupportApi.getInstance().submitDeliveryGoods(mOrderId, "", "", "", new HttpCallback(this, true) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                ToastUtil.showToast(DdPublishOrderActivity.this, "发货成功！");
                EventBus.getDefault().post(new GoodsSentEvent(mOrderId, false));
                finishRequest();
            }

            @Override
            public void onError(int code) {
                DdPublishOrderActivity.this.showToast("发货失败");
            }
        });
    }

    private void showBackConfirmDialog() {
        // The dialog is built once. It cannot be cancelled by an outside touch or the back key, so
        // the user must press a button. Only the cancel button is wired here, and it finishes the
        // activity.
        if (mConfirmDialog == null) {
            mConfirmDialog = new DdConfirmDialog(this);
            mConfirmDialog.setCanceledOnTouchOutside(false);
            mConfirmDialog.setCancelable(false);
            mConfirmDialog
                    .setTitle("是否结束发单？")
                    .setContent("结束发单后已填写信息将被清除")
                    .setCancelBtnText("确认结束")
                    .setConfirmBtnText("继续发单")
                    .setCancelListener(new DdConfirmDialog.OnCancelListener() {
                        @Override
                        public void onCancel(int type) {
                            finish();
                        }
                    });
        }
        // The isShowing check keeps repeated back presses from calling show on a dialog that is
        // already visible.
        if (!mConfirmDialog.isShowing()) {
            mConfirmDialog.show();
        }
    }

    private void showCargoDialog() {
        if (chooseDialog == null) {
            chooseDialog = new DdChooseDialog(this);
            chooseDialog.setOnSureClickListener(new DdChooseDialog.OnSureClickListener() {
                // A null cargo item keeps the previous choice, but the weight is always replaced.
                // The detail is then reloaded with the new values, and getDdDetailFinish redraws
                // the screen.
                @Override
                public void onSure(CargoTypeInfo.Item cargoItem, String weight) {
                    if (cargoItem != null) {
                        mCargoItem = cargoItem;
                    }
                    mCargoWeight = weight;
                    getPresenter().loadDdDetail(mOrderId, mCargoItem.getCargoType(), mCargoWeight);
                }
            });
        }
        // The dialog is refreshed with the current selection on every open, not only when it is
        // first created.
        chooseDialog.getData(mOrderId, mCargoItem.getCargoType(), mCargoWeight);
        chooseDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. If the remark screen closes without setting a result intent,
        // data is null and the current text is kept.
        if (REQ_REMARK == requestCode && data != null) {
            String remark = data.getStringExtra(DdRemarkActivity.REMARK);
            mRemarkTv.setText(remark);
        }
    }

    @Override
    public void getDdDetailFinish(DdOrderDetailBean bean) {
        mBean = bean;

        // 设置距离显示
        String distanceTips = bean.getDistanceTips();
        String distance = bean.getDistance();
        if (CommonUtils.isNotEmpty(distanceTips)) {
            // split takes the distance as a regex and cuts the tip around it, and the distance is
            // then re-appended in blue. For example, the tip "距离3.2公里" with distance "3.2" splits
            // into "距离" and "公里" and renders as 距离 + blue 3.2 + 公里. If the distance is at the end
            // of the tip, the trailing empty part is dropped and split has length 1, which is why
            // the second part is appended only when the length is 2.
            String[] split = distanceTips.split(distance);
            SpanUtils spanUtils = new SpanUtils().append(split[0]).append(distance).setForegroundColor(ContextCompat.getColor(this, R.color.color_23B4F3));
            if (2 == split.length) {
                spanUtils.append(split[1]);
            }
            mTipTv.setText(spanUtils.create());
        }

        // 地址信息显示
        mAddressView.setData(bean.getAddressList());

        // 设置配送费显示
        mDeliverTv.setText(new SpanUtils().append("配送费:")
                .append("¥").setForegroundColor(ContextCompat.getColor(this, R.color.color_FF5252))
                .setBold().append(bean.getDadaDeliveryFee()).setForegroundColor(ContextCompat.getColor(this, R.color.color_FF5252)).setFontSize(20, true).setBold().create());
        // The notice icon appears only when an HTML URL exists, matching the click guard on the
        // same view.
        if (CommonUtils.isEmpty(bean.getHtmlUrl())) {
            mDeliverTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_seller_name_notice);
            mDeliverTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        // 设置运费提示显示
        String postFeeTips = bean.getPostFeeTips();
        String postFee = bean.getPostFee();
        if (CommonUtils.isNotEmpty(postFeeTips)) {
            // The tip is rebuilt only when it contains both the fee and "¥". For example, with the
            // tip "运费¥8.00元" and the fee "8.00", indexPrice is 2 and indexEndPrice is 3 + 4 = 7.
            // The result is "运费" + "¥" at 10sp bold + "8.00" bold + "元". Otherwise the tip is
            // shown unchanged.
            if (postFeeTips.contains(postFee) && postFeeTips.contains("¥")) {
                int indexPrice = postFeeTips.indexOf("¥");
                int indexEndPrice = postFeeTips.indexOf(postFee) + postFee.length();
                mFreightTv.setText(new SpanUtils().append(postFeeTips.substring(0, indexPrice))
                        .append("¥").setFontSize(10, true).setBold().append(postFee).setBold().append(postFeeTips.substring(indexEndPrice)).create());
            }else{
                mFreightTv.setText(postFeeTips);
            }
        }

        // 显示货物类型和重量
        mCargoItem.setCargoType(bean.getCargoType());
        mCargoItem.setCargoName(bean.getCargoTypeName());
        mCargoWeight = bean.getWeight();
        float weight = NumberUtils.parseFloat(mCargoWeight);
        SpanUtils goodSpan = new SpanUtils()
                .append(bean.getCargoTypeName())
                .append("/").append(mCargoWeight + "公斤");
        // The colour applies only to the last appended segment, the weight with "公斤". So "25公斤"
        // turns red while the cargo name stays default.
        if (weight >= 25) {
            goodSpan.setForegroundColor(ContextCompat.getColor(this, R.color.color_FF5252));
        }
        mGoodInfoTv.setText(goodSpan.create());

    }

    @Override
    public void publishOrderFinish(String dadaOrderId, String dadaOrderStatus) {
        showToast("配送订单已发布！");
        DadaOrderEvent event = new DadaOrderEvent();
        event.setTid(mOrderId);
        event.setDadaOrderId(dadaOrderId);
        event.setDadaOrderStatus(dadaOrderStatus);
        event.setDadaDeliveryStatus("配送状态：待接单");
        EventBus.getDefault().post(event);
        finishAnimation();
    }
}
