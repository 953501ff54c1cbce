/*
 * Shows the details of a sign-up found by a scanned code and lets the store sign the customer in.
 * The bean and the code arrive as intent extras and are read once in initView. The button sends
 * the code with the logged-in store's id to the presenter, which answers through signUpSuccess or
 * toast. On success the activity shows a message and closes.
 */
package app.elsator.view.couponVerify;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.couponverify.presenter.SignUpFormContract;
import app.elsator.couponverify.presenter.SignUpPresenter;
import app.elsator.model.javabean.couponVerify.ActivitySignUpInfoBean;
import app.elsator.view.RealBaseActivity;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.base.BaseActivity;

/**
 * An activity found by a scanned sign-up code ("ActivitySignUpInfo", code "ActivityCode"): shows
 * the activity and the customer, and signs the customer in for the store.
 */
public class SignUpActivity extends RealBaseActivity implements SignUpFormContract.View {
    /**
     * Created in initView before the button's listener is set, so a click always finds it.
     */
    private SignUpFormContract.Presenter presenter;
    /**
     * Kept from the intent for the sign-up call; it is null if the extra is missing, and it is
     * sent as it is.
     */
    private String activityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_sign_up, 0);
    }

    @Override
    public void initView() {
        super.initView();
        presenter = new SignUpPresenter(this);
        useToolbar("活动签到");
        // With no bean the detail views keep their layout contents, but the button still signs up
        // with the code alone.
        ActivitySignUpInfoBean bean = (ActivitySignUpInfoBean) getIntent().getSerializableExtra("ActivitySignUpInfo");
        activityCode = getIntent().getStringExtra("ActivityCode");
        if (bean != null) {
            ImageLoader2.getInstance().displayImage(bean.getPicUrl(), R.drawable.ic_default, (ImageView) findViewById(R.id.iv_sign_up_pic));
            ((TextView) findViewById(R.id.tv_sign_up_title)).setText(bean.getTitle());
            ((TextView) findViewById(R.id.tv_sign_up_time)).setText("活动时间：" + bean.getStartTime() + " 至 " + bean.getEndTime());
            ((TextView) findViewById(R.id.tv_sign_up_address)).setText("活动地点：" + bean.getAddress());
            ((TextView) findViewById(R.id.tv_sign_up_customer)).setText("报名顾客：" + bean.getCustomerName() + " " + bean.getMobile());
        }
        findViewById(R.id.btn_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id is read from SellerConfig.customer at click time, not kept from
                // when the screen opened.
                presenter.signUp(SellerConfig.customer.getStoreId(), activityCode);
            }
        });
    }

    @Override
    public BaseActivity getAppContext() {
        return this;
    }

    @Override
    public void signUpSuccess() {
        ToastUtil.show(this, "签到成功");
        finishAnimation();
    }

    @Override
    public void toast(String message) {
        // The failure path only shows the message and leaves the screen open, so the user can
        // press the button again.
        ToastUtil.show(this, message);
    }
}
