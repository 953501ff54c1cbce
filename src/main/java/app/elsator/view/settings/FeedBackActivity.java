/*
 * Collects feedback text plus a QQ number or phone number and sends it to the server with the
 * device model, OS release and app version. The submit button's clickable state serves as an
 * in-flight flag: it is cleared before the request and restored in both the result and error
 * callbacks. A successful result closes the screen. A rejected or failed request leaves the screen
 * open, keeping the typed input.
 */
package app.elsator.view.settings;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.result.ApplyUpdateResult;
import app.elsator.view.RealBaseActivity;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.network.NetworkUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.common.ErrorLogger;

import org.json.JSONObject;

public class FeedBackActivity extends RealBaseActivity implements View.OnClickListener {
    /**
     * Tag for the debug log of the raw server result.
     */
    private static final String TAG = "FeedBackActivity";
    private EditText content;
    private EditText qq;
    private EditText phone;
    private Button submit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.activity_feedback,R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setFirstLoading(false);
        findViewById(R.id.back_iv).setOnClickListener(this);
        TextView title = this.findViewById(R.id.title_tv);
        title.setText("意见反馈");
        submit = findViewById(R.id.bt_submit);
        submit.setOnClickListener(this);
        content = findViewById(R.id.et_opinion_content);
        qq = findViewById(R.id.et_qq);
        phone = findViewById(R.id.et_phone_num);
    }

    @Override
    public void initData() {
        super.initData();
        stopLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                this.finishAnimation();
                break;
            case R.id.bt_submit:
                // A non-clickable button means a request is still pending, so a second tap only
                // shows a wait message.
                if(!submit.isClickable()){
                    ToastUtil.show(this,"正在提交数据,请稍后重试.");
                    return;
                }
                saveData();
                break;
            default:

                break;
        }
    }

    private void saveData(){
        String opinionContent = content.getText().toString().trim();
        String phoneNum = phone.getText().toString().trim();
        String qqNum = qq.getText().toString().trim();
        String accountId = SellerConfig.customer.getStoreId();
        // Feedback text is required, and at least one contact is required: either QQ or phone
        // passes the second check.
        if (CommonUtils.isEmpty(opinionContent)) {
            ToastUtil.show(this, "请输入您的宝贵意见.");
            return;
        }
        if (CommonUtils.isEmpty(qqNum) && CommonUtils.isEmpty(phoneNum)) {
            ToastUtil.show(this, "请输入您的QQ或者手机号码.");
            return;
        }
        String phoneBrand = Build.MODEL;
        String systemVersion = Build.VERSION.RELEASE;
        // Stays null when the package lookup fails, and null is then passed to the request as the
        // version.
        String version = null;
        try {
            version = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a connection, no request is made and the button's state is left untouched.
        if (NetworkUtil.isConnected(this)) {
            // Disabled before the call so repeated taps are refused until a callback restores it.
            submit.setClickable(false);
            // The literal "android" is sent as the platform alongside the model, OS release and
            // app version.
            SjSupportApi.getInstance().submitStoreAdvise(accountId, opinionContent, phoneNum, qqNum, phoneBrand, "android", systemVersion, version,
                    new ApiRequest(this) {
                        @Override
                        public void onResult(JSONObject result) {
                            // Re-enabled before the result is parsed, so a failed submission can
                            // be retried.
                            submit.setClickable(true);
                            ErrorLogger.debug(TAG, result.toString());
                            // The success flag is read by wrapping the raw JSON in
                            // ApplyUpdateResult.
                            ApplyUpdateResult applyUpdateResult = new ApplyUpdateResult(result);
                            if (applyUpdateResult.isSuccess()) {
                                ToastUtil.show(FeedBackActivity.this, "提交反馈成功!");
                                FeedBackActivity.this.finishAnimation();
                            } else {
                                ToastUtil.show(FeedBackActivity.this, "提交反馈失败!");
                            }
                        }

                        @Override
                        public void onError(VolleyError volleyError) {
                            submit.setClickable(true);
                            ToastUtil.show(FeedBackActivity.this, "提交失败！");
                        }
                    });
        } else {
            ToastUtil.showNoNetwork(this);
        }
    }
}
