/*
 * Newer commission widget that shows the withdrawable amount, the pending amount and their sum.
 * Its withdraw action checks a minimum amount, then fetches withdraw-account authentication and
 * passes the result to AllInPayAuthChecker. setData stores the bean and fills the three amounts.
 * onClick sends taps to a screen, to a rule dialog or to the withdraw flow. The withdraw flow
 * wraps a callback-style SjSupportApi request in an rx Observable bound to the hosting activity,
 * so the constructor's Context must be an activity that is both an RxAppCompatActivity and an
 * MvpView.
 */
package app.elsator.view.tslm.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.commission.AllInPayAuthenticBean;
import app.elsator.model.javabean.tslm.TslmPlatformHomeBean;
import app.elsator.util.AllInPayAuthChecker;
import app.elsator.view.customView.DialogHelper;
import app.elsator.view.tslm.commission.CommissionDetailActivity;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * 新版佣金view
 */
public class NewCommissionView extends LinearLayout implements View.OnClickListener {

    private TextView mCommissionWithdrawableTv;
    private TextView mCommissionWaitTv;
    private TextView mMyCommissionTv;
    /**
     * Set by setData and read by onClick; null until the first setData.
     */
    private TslmPlatformHomeBean mBean;

    private Context mContext;

    public NewCommissionView(Context context) {
        this(context, null);
    }

    public NewCommissionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCommissionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.layout_tslm_commission_new, this, true);

        mCommissionWithdrawableTv = findViewById(R.id.commission_withdrawable_tv);
        mCommissionWaitTv = findViewById(R.id.commission_wait_tv);
        mMyCommissionTv = findViewById(R.id.tv_my_commission_num);

        mCommissionWithdrawableTv.setOnClickListener(this);
        mCommissionWaitTv.setOnClickListener(this);
        mMyCommissionTv.setOnClickListener(this);
        findViewById(R.id.commission_withdrawable_title_tv).setOnClickListener(this);
        findViewById(R.id.commission_wait_title_tv).setOnClickListener(this);
        findViewById(R.id.with_drawer_tv).setOnClickListener(this);
        findViewById(R.id.tv_my_commission).setOnClickListener(this);
        findViewById(R.id.iv_question_mark).setOnClickListener(this);
    }

    public void setData(TslmPlatformHomeBean homeBean) {
        mBean = homeBean;
        // When commission info is missing, the early return still keeps the bean, but the three
        // amount fields keep their previous text.
        if (mBean.getCommissionInfo() == null) {
            return;
        }
        mCommissionWithdrawableTv.setText(NumberUtils.format(homeBean.getCommissionInfo().getCanWithdrawCommission()));
        mCommissionWaitTv.setText(NumberUtils.format(homeBean.getCommissionInfo().getToSettCommission()));
        // The total is summed from the two raw strings, not from the formatted text. For example,
        // pending "12.5" and withdrawable "30" give 42.5, which is then formatted into the
        // my-commission field. This is the same rule the question-mark dialog states.
        double myCommission = NumberUtils.sum(new String[]{homeBean.getCommissionInfo().getToSettCommission(), homeBean.getCommissionInfo().getCanWithdrawCommission()});
        mMyCommissionTv.setText(NumberUtils.format(myCommission));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.commission_withdrawable_tv:
            case R.id.commission_withdrawable_title_tv:
                ActivityNavigator.openMyCommission(mContext, mBean.getCommissionInfo());
                break;
            case R.id.commission_wait_tv:
            case R.id.commission_wait_title_tv:
                ActivityNavigator.openUnsettledCommission(mContext);
                break;
            case R.id.iv_question_mark:
                String result = "我的佣金计算方法为：未结算佣金+可提现佣金";
                showRuleDialog(result);
                break;
            case R.id.tv_my_commission:
            case R.id.tv_my_commission_num:
                // 跳转到佣金明细
                mContext.startActivity(new Intent(mContext, CommissionDetailActivity.class));
                break;
            case R.id.with_drawer_tv:
                // 跳转到提现页面
                if (mBean == null || mBean.getCommissionInfo() == null) {
                    ToastUtil.show(mContext, "佣金数据为空");
                    return;
                }
                // When the all-in-pay flag on the commission info is false, the tap does nothing.
                if (mBean.getCommissionInfo().isOpenAllInPay()) {
                    // 可提现佣金需达到最小提现金额
                    double withdraw = NumberUtils.toDouble(mBean.getCommissionInfo().getCanWithdrawCommission());
                    double minAmount = NumberUtils.toDouble(mBean.getCommissionInfo().getMinWithdrawAmount());
                    // Both strings are parsed to double first. For example, withdrawable "50" and
                    // minimum "100" give 50.0 < 100.0, so the toast reads 佣金达到100.0元才可提现 because
                    // %s prints the double, and no request is sent. Equal amounts pass.
                    if (withdraw < minAmount) {
                        ToastUtil.show(mContext, String.format("佣金达到%s元才可提现", minAmount));
                        return;
                    }
                    getStoreAllInPayAuthentic(true);
                }
                break;
        }
    }


    /**
     * 获取store提现账户认证信息
     */
    public void getStoreAllInPayAuthentic(boolean open) {
        // Wraps the callback request in an Observable. On success, response.getResult() is parsed
        // with Gson into an AllInPayAuthenticBean, which is emitted before the stream completes.
        // Any error code becomes a Throwable with no message. The open flag goes to
        // setAllInPayOpen unchanged, and the only caller here passes true. The compose step casts
        // mContext to RxAppCompatActivity and MvpView, so a non-activity context throws
        // ClassCastException.
        Observable
                .unsafeCreate(new Observable.OnSubscribe<AllInPayAuthenticBean>() {
                    @Override
                    public void call(final Subscriber<? super AllInPayAuthenticBean> subscriber) {
                        SjSupportApi.getInstance().setAllInPayOpen(open, new HttpCallback(mContext) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                AllInPayAuthenticBean bean = GsonHelper.getInstance().fromJson(response.getResult(), AllInPayAuthenticBean.class);
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int i) {
                                subscriber.onError(new Throwable());
                            }
                        });
                    }
                })
                .compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) mContext, (MvpView) mContext, false))
                .subscribe(new RequestSubscriber<AllInPayAuthenticBean>((MvpView) mContext) {
                    @Override
                    public void onSuccess(AllInPayAuthenticBean bean) {
                        // Only a successful response goes on; the emitted bean is handed to the
                        // authentication check.
                        getStoreAllInPayAuthenticFinish(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    private void getStoreAllInPayAuthenticFinish(AllInPayAuthenticBean bean) {
        // Both boolean arguments are passed as true; what they control is decided inside
        // AllInPayAuthChecker.
        AllInPayAuthChecker.checkWithdrawAuth(mContext, bean, true, true);
    }

    /**
     * 展示规则dialog
     */
    private void showRuleDialog(String result) {
        // The dialog is shown before its OK listener is attached. The listener only dismisses it,
        // and the anonymous class can capture the local because it is effectively final.
        DialogHelper dialog = new DialogHelper(mContext, DialogHelper.TYPE_ALERT);
        dialog.setTitle(result);
        dialog.show();
        dialog.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
            @Override
            public void onOkClick(View v) {
                dialog.dismiss();

            }
        });
    }

}
