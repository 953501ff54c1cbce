/*
 * Shows the outcome of a recharge using the order id, pay method and success flag from the
 * launching Intent. It either shows the failure layout at once or polls the pay-status endpoint
 * until the order leaves the pending state. A Runnable posted on the toolbar drives the polling
 * every 2 seconds, mCount caps it, and the loading dialog stays up across attempts. showViews
 * picks the success or failure layout from the status, and both buttons close the screen.
 */
package app.elsator.view.tslm.recharge;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.javabean.tslm.TslmRechargeResultBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.text.DecimalFormat;

import rx.Observable;
import rx.Subscriber;

public class RechargeResultActivity extends LdySBaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recharge_again_btn)
    TextView mRechargeAgainBtn;
    @Bind(R.id.failure_ll)
    LinearLayout mFailureLl;
    @Bind(R.id.money_tv)
    TextView mMoneyTv;
    @Bind(R.id.account_money_tv)
    TextView mAccountMoneyTv;
    @Bind(R.id.pay_method_tv)
    TextView mPayMethodTv;
    @Bind(R.id.order_number_tv)
    TextView mOrderNumberTv;
    @Bind(R.id.go_manager_btn)
    TextView mGoManagerBtn;
    @Bind(R.id.success_ll)
    LinearLayout mSuccessLl;

    private String mOrderId;
    /**
     * Values 1 and 2 select the pay method label in showViews; the default 0 adds no method name.
     */
    private int mPayMethod;
    private boolean mIsSimulateData = false;
    /**
     * Counts status requests. It starts at 1 and the retry Runnable raises it while it is below 4,
     * so at most 4 requests are made. For example, statuses 0,0,0,0 give requests at counts 1, 2,
     * 3 and 4, and then the failure toast.
     */
    private int mCount = 1;
    /**
     * Formats amounts with exactly two decimals, so a numeric 12.5 shows as 12.50.
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");


    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar,true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_recharge_result;
    }

    @Override
    protected void onCreate() {
        setImmersion();

        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        mPayMethod = intent.getIntExtra("payMethod", 0);
        // A false or missing success extra skips the request and shows the failure layout through
        // showViews(null).
        boolean success = intent.getBooleanExtra("success", false);
        if (success) {
            setU1cityBaseToolBar(mToolbar, "充值中");
            getTslmRechargePayStatus();
        } else {
            showViews(null);
        }
    }

    private void getTslmRechargePayStatus() {
        if (mIsSimulateData) {
            showViews(new TslmRechargeResultBean().createTest());
            return;
        }

        // Retries re-enter this method while the dialog from the first attempt is still up, so it
        // is shown only if it is not already showing.
        if (!getRequestLoading().isShowing()) {
            showRequestLoading();
        }
        Observable.unsafeCreate(new Observable.OnSubscribe<TslmRechargeResultBean>() {
            @Override
            public void call(final Subscriber<? super TslmRechargeResultBean> subscriber) {   //相当于onSubscribe
                SjSupportApi.getInstance().getTslmRechargePayStatus(mOrderId, new HttpCallback(mContext, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        TslmRechargeResultBean bean = GsonHelper.getInstance().fromJson(response.getResult(), TslmRechargeResultBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) mContext))
                .subscribe(new RequestSubscriber<TslmRechargeResultBean>((MvpView) mContext) {
                    @Override
                    public void onSuccess(TslmRechargeResultBean bean) {
                        // A null bean ends polling with a toast and no layout change.
                        if (bean == null) {
                            showToast("数据为空");
                            dismissRequestLoading();
                            return;
                        }
                        // Status 0 counts as pending and schedules another check in 2 seconds
                        // while keeping the loading dialog up. Any other status ends polling.
                        if (bean.getStatus() == 0) {
                            mToolbar.postDelayed(mRunnable, 2000);
                        } else {
                            dismissRequestLoading();
                            showViews(bean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A request failure stops polling at once; no retry is scheduled.
                        dismissRequestLoading();
                    }
                });
    }

    private void showViews(TslmRechargeResultBean bean) {
        // Null and status 2 give the failure layout, and status 1 gives the success layout. Any
        // other status changes neither layout.
        if (bean == null || bean.getStatus() == 2) {
            setU1cityBaseToolBar(mToolbar, "充值失败");
            mFailureLl.setVisibility(View.VISIBLE);
            mSuccessLl.setVisibility(View.GONE);
            ViewStyler.getInstance().applyColorPair(mRechargeAgainBtn, SizeUtils.dp2px(1.0F),
                    R.color.color_23B4F3);
        } else if (bean.getStatus() == 1) {
            setU1cityBaseToolBar(mToolbar, "充值成功");
            mSuccessLl.setVisibility(View.VISIBLE);
            mFailureLl.setVisibility(View.GONE);

            ViewStyler.getInstance().applyStyle(mGoManagerBtn, R.color.white,
                    R.color.color_23B4F3, 1);

            mMoneyTv.setText(new SpanUtils().append("充值金额：")
                    .append("¥" + mDf.format(bean.getRechargeAmount())).setForegroundColor(ResourceUtils.getColor(R.color.color_FF5252)).create());

            mAccountMoneyTv.setText(new SpanUtils().append("账户金额：")
                    .append("¥" + mDf.format(bean.getAccountBalance())).setForegroundColor(ResourceUtils.getColor(R.color.color_FF5252)).create());

            StringBuilder builder = new StringBuilder();
            builder.append("支付方式：");
            if (mPayMethod == 1) {
                builder.append("微信支付");
            } else if (mPayMethod == 2) {
                builder.append("支付宝支付");
            }
            mPayMethodTv.setText(builder.toString());

            mOrderNumberTv.setText("订单编号：" + bean.getOrderNo());
        }
    }

    @OnClick({R.id.go_manager_btn, R.id.recharge_again_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_manager_btn:
                finish();
                break;
            case R.id.recharge_again_btn:
                // Opens the recharge screen and closes this one, so going back does not return to
                // this result.
                ActivityNavigator.openRecharge(mContext);
                finish();
                break;
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs 2 seconds after a pending status; see mCount for the attempt limit.
            if (mCount < 4) {
                mCount++;
                getTslmRechargePayStatus();
            } else {
                dismissRequestLoading();
                showToast("获取充值结果失败");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes a pending retry so it cannot fire a request or touch views after the activity is
        // destroyed.
        mToolbar.removeCallbacks(mRunnable);
        super.onDestroy();
    }
}
