/*
 * Loads and shows one commission record. onCreate reads a trade id and two type codes from the
 * launching intent. getTslmCommissionDetails then wraps the callback-based API call in an
 * Observable, parses the JSON result into a TslmCommissionDetailBean and passes it to
 * setDataToView on success. setDataToView fills the text fields and hides optional rows whose
 * value is empty or not positive. It uses the operator type stored from the intent to choose the
 * sign and colour of each amount.
 */
package app.elsator.view.tslm.commission;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.model.javabean.tslm.TslmCommissionDetailBean;

import butterknife.Bind;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * 佣金详情
 */
public class CommissionInfoActivity extends LdySBaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.trade_no_tv)
    TextView tradeNoTv;
    @Bind(R.id.circle_admin_name_tv)
    TextView circleAdminNameTv;
    @Bind(R.id.circle_admin_name_rl)
    RelativeLayout circleAdminNameRl;
    @Bind(R.id.member_name_tv)
    TextView memberNameTv;
    @Bind(R.id.store_name_tv)
    TextView storeNameTv;
    @Bind(R.id.commission_spread_tv)
    TextView commissionSpreadTv;
    @Bind(R.id.commission_spread_rl)
    RelativeLayout commissionSpreadRl;
    @Bind(R.id.commission_admin_tv)
    TextView commissionAdminTv;
    @Bind(R.id.commission_admin_rl)
    RelativeLayout commissionAdminRl;
    @Bind(R.id.commission_recruiter_tv)
    TextView commissionRecruiterTv;
    @Bind(R.id.commission_recruiter_rl)
    RelativeLayout commissionRecruiterRl;
    @Bind(R.id.time_tv)
    TextView timeTv;

    /**
     * 0-佣金扣减，金额显示为负数
     * 其他-佣金增加，金额显示为正数
     */
    private int mOperatorType;

    /**
     * Read from the intent and sent unchanged with the detail request.
     */
    private int mOrderType;

    /**
     * Read from the "tradeId" extra. It stays null when the activity has no intent.
     */
    private String mTradeId;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tslm_commission_info;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }


    /**
     * The intent extras must be read before the request, because the request sends them. Without
     * an intent, both types default to 0 and the trade id stays null.
     */
    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "佣金详情");
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTradeId = mIntent.getStringExtra("tradeId");
            mOperatorType = mIntent.getIntExtra("operatorType", 0);
            mOrderType = mIntent.getIntExtra("orderType", 0);
        }
        getTslmCommissionDetails();
    }

    private void getTslmCommissionDetails() {
        // Each subscription runs one API call. The callback either emits the parsed bean and
        // completes, or emits an error.
        Observable.OnSubscribe<TslmCommissionDetailBean> listOnSubscribe = new Observable.OnSubscribe<TslmCommissionDetailBean>() {
            @Override public void call(Subscriber<? super TslmCommissionDetailBean> subscriber) {
                requestDetail(subscriber);
            }

            public void requestDetail(final Subscriber<? super TslmCommissionDetailBean> subscriber) {
                SjSupportApi.getInstance().getTslmCommissionDetails(mTradeId,mOperatorType, mOrderType, new HttpCallback(mContext, true) {
                    @Override public void onSuccess(ApiResponse response) throws Exception {
                        // response.getResult() is parsed as JSON with the shared Gson helper.
                        TslmCommissionDetailBean tslmCommissionDetailBean = GsonHelper.getInstance().fromJson(response.getResult(), TslmCommissionDetailBean.class);
                        subscriber.onNext(tslmCommissionDetailBean);
                        subscriber.onCompleted();
                    }

                    @Override public void onError(int statusCode) {
                        // Only the HTTP status code survives, as the Throwable's message.
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                });
            }
        };
        // The RxTransformers transformer is applied before subscribing, and the parsed bean
        // reaches setDataToView through RequestSubscriber's onSuccess.
        Observable.unsafeCreate(listOnSubscribe).compose(RxTransformers.<TslmCommissionDetailBean>bindActivityWithLoading(this, this))
                .subscribe(new RequestSubscriber<TslmCommissionDetailBean>(this) {
                    @Override public void onSuccess(TslmCommissionDetailBean tslmCommissionDetailBean) {
                        setDataToView(tslmCommissionDetailBean);
                    }

                    @Override public void onFailure(Throwable e) {

                    }

                });
    }

    private void setDataToView(TslmCommissionDetailBean tslmCommissionDetailBean) {
        CommonUtils.setText(tradeNoTv ,tslmCommissionDetailBean.getTradeNo());
        // The admin-name row is shown only when the name is non-empty.
        if (CommonUtils.isEmpty(tslmCommissionDetailBean.getCircleAdminName())) circleAdminNameRl.setVisibility(View.GONE);
        else {
            circleAdminNameRl.setVisibility(View.VISIBLE);
            circleAdminNameTv.setText(CommonUtils.nullToEmpty(tslmCommissionDetailBean.getCircleAdminName()));
        }
        CommonUtils.setText(memberNameTv,CommonUtils.nullToEmpty(tslmCommissionDetailBean.getNick()));
        CommonUtils.setText(storeNameTv,tslmCommissionDetailBean.getStoreName());
        // Each amount row is hidden when its value is empty or parses to zero or less. For
        // example, with "12.5" and mOperatorType 0, the row shows "-" plus the formatted amount in
        // color_36AB20. With any other operator type it shows "+" in main_color.
        if (CommonUtils.isEmpty(tslmCommissionDetailBean.getSpreadCommission()) || NumberUtils.toDouble(tslmCommissionDetailBean.getSpreadCommission()) <=0 ){
            commissionSpreadRl.setVisibility(View.GONE);
        }else {
            commissionSpreadRl.setVisibility(View.VISIBLE);
            if (mOperatorType == 0){
                commissionSpreadTv.setText("-"+ NumberUtils.formatAmount(tslmCommissionDetailBean.getSpreadCommission()));
                commissionSpreadTv.setTextColor(ResourceUtils.getColor(R.color.color_36AB20));
            }else {
                commissionSpreadTv.setText("+"+ NumberUtils.formatAmount(tslmCommissionDetailBean.getSpreadCommission()));
                commissionSpreadTv.setTextColor(ResourceUtils.getColor(R.color.main_color));
            }
        }
        // The admin amount follows the same rule as the spread row.
        if (CommonUtils.isEmpty(tslmCommissionDetailBean.getExtraCommissionAdmin()) || NumberUtils.toDouble(tslmCommissionDetailBean.getExtraCommissionAdmin()) <=0 ){
            commissionAdminRl.setVisibility(View.GONE);
        }else {
            commissionAdminRl.setVisibility(View.VISIBLE);
            if (mOperatorType == 0){
                commissionAdminTv.setText("-"+ NumberUtils.formatAmount(tslmCommissionDetailBean.getExtraCommissionAdmin()));
                commissionAdminTv.setTextColor(ResourceUtils.getColor(R.color.color_36AB20));
            }else {
                commissionAdminTv.setText("+"+ NumberUtils.formatAmount(tslmCommissionDetailBean.getExtraCommissionAdmin()));
                commissionAdminTv.setTextColor(ResourceUtils.getColor(R.color.main_color));
            }
        }
        // The recruiter amount follows the same rule again. The three blocks must be kept in step
        // when the sign or colour logic changes.
        if (CommonUtils.isEmpty(tslmCommissionDetailBean.getExtraCommissionRecruiter()) || NumberUtils.toDouble(tslmCommissionDetailBean.getExtraCommissionRecruiter()) <=0 ){
            commissionRecruiterRl.setVisibility(View.GONE);
        }else {
            commissionRecruiterRl.setVisibility(View.VISIBLE);
            if (mOperatorType == 0){
                commissionRecruiterTv.setText("-"+ NumberUtils.formatAmount(tslmCommissionDetailBean.getExtraCommissionRecruiter()));
                commissionRecruiterTv.setTextColor(ResourceUtils.getColor(R.color.color_36AB20));
            }else {
                commissionRecruiterTv.setText("+"+ NumberUtils.formatAmount(tslmCommissionDetailBean.getExtraCommissionRecruiter()));
                commissionRecruiterTv.setTextColor(ResourceUtils.getColor(R.color.main_color));
            }
        }
        // The creation time is shown as the string the server returned, with no formatting here.
        CommonUtils.setText(timeTv,tslmCommissionDetailBean.getCreateTime());

    }

}
