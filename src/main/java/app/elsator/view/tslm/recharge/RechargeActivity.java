/*
 * Screen for topping up the marketing account. On create it configures the toolbar, the pay-method
 * list and the amount watcher, then asks the presenter for recharge info. getRechargeInfoSuccess
 * stores that info in mBean, which both the amount watcher and the pay button check before acting,
 * and preselects the first supported pay method. Pressing pay validates the amount, throttles
 * repeats, and submits the amount with the selected method. submitRechargeSuccess then starts
 * PayManager, and its result opens the result screen or shows a toast.
 */
package app.elsator.view.tslm.recharge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.javabean.pay.ThirdPartyPayBean;
import app.elsator.model.javabean.tslm.OnlineRechargeBean;
import app.elsator.sdk.pay.PayManager;
import app.elsator.sdk.pay.PayResultCallback;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 营销账户充值页面
 */
public class RechargeActivity extends LdySBaseMvpActivity<RechargeContract.RechargeView, RechargePresenter> implements RechargeContract.RechargeView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.recharge_account_tv)
    TextView mRechargeAccountTv;

    @Bind(R.id.recharge_amount_et)
    EditText mRechargeAmountEt;

    @Bind(R.id.third_party_pay_rv)
    RecyclerView mThirdPartyPayRv;

    @Bind(R.id.pay_btn)
    TextView mPayBtn;

    /**
     * Holds the selected pay method code that drives the check icons and is read on submit.
     */
    private PayTypeAdapter mPayTypeAdapter;
    /**
     * Stays null until getRechargeInfoSuccess receives data. Until then the amount watcher and the
     * pay button do nothing.
     */
    private OnlineRechargeBean mBean;
    /**
     * The pattern "0" prints the minimum amount without decimals, for example 100.0 becomes "100".
     */
    private DecimalFormat mDf = new DecimalFormat("0");
    /**
     * Built with a 2000 ms window; onViewClicked consults it only after the amount has passed
     * validation.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider(2000L);

    @Override
    @NonNull
    public RechargePresenter createPresenter() {
        return new RechargePresenter(mContext);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        getWindow().setBackgroundDrawable(null);
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "营销账户充值");
        initViews();
        // Info is requested after initViews so that the adapter exists when getRechargeInfoSuccess
        // fills it.
        getPresenter().loadRechargeInfo();
    }

    private void initViews() {
        ViewStyler.getInstance().applyColorPair(mPayBtn, SizeUtils.dp2px(3.0F), R.color.color_23B4F3);

        mThirdPartyPayRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; setNewData fills it when recharge info arrives.
        mPayTypeAdapter = new PayTypeAdapter(null);
        mThirdPartyPayRv.setAdapter(mPayTypeAdapter);
        mPayTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OnlineRechargeBean.PayMethod payMethod = mPayTypeAdapter.getItem(position);
                // Tapping the already selected method changes nothing, because
                // setSelectedPayMethod ignores equal or empty codes.
                mPayTypeAdapter.setSelectedPayMethod(payMethod.getPayMethod());
            }
        });

        //输入金额大于最高限额时，自动回填最高限额
        RxTextView.textChanges(mRechargeAmountEt).debounce(600L, TimeUnit.MILLISECONDS).compose(this.<CharSequence>bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Runs 600 ms after typing stops, on the main thread. An empty field or missing
                // recharge info leaves the text as it is.
                if (CommonUtils.isEmpty(charSequence.toString())) {
                    return;
                }
                if (null == mBean) {
                    return;
                }
                // Compares the values as numbers. With a max of "5000", typing 6000 shows the
                // limit toast and replaces the text with "5000". That rewrite emits another
                // change, which passes because it equals the max.
                if (NumberUtils.parseDouble(charSequence.toString()) > NumberUtils.parseDouble(mBean.getMaxRechargeAmount())) {
                    showToast("最高限额" + mBean.getMaxRechargeAmount() + "元");
                    RxTextView.text(mRechargeAmountEt).call(mBean.getMaxRechargeAmount());
                }
            }
        });
    }

    private class PayTypeAdapter extends BaseQuickAdapter<OnlineRechargeBean.PayMethod, BaseViewHolder> {

        /**
         * Starts as an empty string, so no row is checked until a method is chosen, and equals can
         * always be called on it.
         */
        private String selectedPayMethod = "";

        public PayTypeAdapter(@Nullable List<OnlineRechargeBean.PayMethod> data) {
            super(R.layout.item_recharge_paymethod, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineRechargeBean.PayMethod item) {
            ImageLoader2.getInstance().display(item.getPicUrl(), R.drawable.img_empty_default, (ImageView) helper.getView(R.id.pay_logo_iv));
            helper.setText(R.id.pay_title_tv, item.getTitle());
            // A row shows the red check only when its code equals selectedPayMethod; every other
            // row shows the unselected icon.
            helper.<ImageView>getView(R.id.pay_check_iv).setImageResource(selectedPayMethod.equals(item.getPayMethod()) ? R.drawable.img_selected_red : R.drawable.img_not_selected);
        }

        private void setSelectedPayMethod(String payMethod) {
            // Empty codes and repeats are ignored, so notifyDataSetChanged runs only on a real
            // change and redraws every row's check icon.
            if (!selectedPayMethod.equals(payMethod) && !CommonUtils.isEmpty(payMethod)) {
                selectedPayMethod = payMethod;
                notifyDataSetChanged();
            }
        }

        public String getSelectedPayMethod() {
            return selectedPayMethod;
        }
    }

    @OnClick(R.id.pay_btn)
    public void onViewClicked() {
        // Without recharge info there are no limits to check, so the click is ignored.
        if (null == mBean) {
            return;
        }
        String amount = mRechargeAmountEt.getText().toString().trim();
        // Zero or negative amounts are rejected before the minimum check.
        if (NumberUtils.parseDouble(amount) <= 0) {
            showToast("请输入充值金额");
            return;
        }
        // A minimum of zero or less means there is no lower limit. With a minimum of 100, entering
        // 50 shows the toast and stops.
        if (mBean.getMinRechargeAmount() > 0) {
            if (NumberUtils.parseDouble(amount) < mBean.getMinRechargeAmount()) {
                showToast("最小充值金额" + mBean.getMinRechargeAmount());
                return;
            }
        }
        // Throttling comes after validation, so a repeat tap is dropped only for an amount that
        // would otherwise be submitted.
        if (mFastClickAvoider.isFastClick()) {
            return;
        }
        // The amount is sent as the trimmed text, not as the parsed number.
        getPresenter().submitRecharge(amount, mPayTypeAdapter.getSelectedPayMethod());
    }

    @Override
    public void getRechargeInfoSuccess(OnlineRechargeBean bean) {
        // A null bean leaves mBean unset, which keeps the pay button inert.
        if (null == bean) {
            return;
        }
        mBean = bean;
        if (mBean.getMinRechargeAmount() > 0) {
            // For a minimum of 100.0 the hint reads "100元起充".
            mRechargeAmountEt.setHint(mDf.format(mBean.getMinRechargeAmount()) + "元起充");
        }
        if (CommonUtils.isEmpty(bean.getRechargeAccountTips())) {
            mRechargeAccountTv.setText("");
        } else {
            mRechargeAccountTv.setText(bean.getRechargeAccountTips());
        }

        //设置默认选择的支付方式
        if (!CollectionUtils.isEmpty(bean.getSupportPayMethodList())) {
            // The default is chosen before the list is replaced, so the rows drawn after
            // setNewData already show the first method checked.
            mPayTypeAdapter.setSelectedPayMethod(bean.getSupportPayMethodList().get(0).getPayMethod());
        }
        mPayTypeAdapter.setNewData(bean.getSupportPayMethodList());
    }

    @Override
    public void submitRechargeSuccess(ThirdPartyPayBean bean) {
        if (null == bean) {
            //数据异常
            showToast("数据异常");
            return;
        }
        final String orderId = bean.getOrderId();
        // The selected method code is parsed into an int pay type, which goes both to PayManager
        // and to the result screen.
        final int payType = NumberUtils.parseInt(mPayTypeAdapter.getSelectedPayMethod());
        PayManager payManager = new PayManager(this, new PayResultCallback() {
            @Override
            public void onPayResult(int status) {
                // Status 0 opens the result screen with the order id, and -1 opens it marked
                // failed with an empty order id; both close this screen. Status -2 only shows a
                // toast, so the user stays here and can pay again. Other codes are ignored.
                switch (status) {
                    case 0://表示支付成功
                        ActivityNavigator.openRechargeResult(mContext, orderId, payType, true);
                        finish();
                        break;
                    case -1://表示支付失败
                        ActivityNavigator.openRechargeResult(mContext, "", payType, false);
                        finish();
                        break;
                    case -2://表示取消支付
                        showToast("取消支付");
                        break;
                }
            }
        });
        // The server's pay data and the parsed pay type drive the payment, and the outcome returns
        // through the callback above.
        payManager.pay(bean, payType, 1);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_recharge;
    }
}
