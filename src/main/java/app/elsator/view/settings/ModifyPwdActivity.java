/*
 * Lets a logged-in user change their password. The click handler checks the three fields in a
 * fixed order and stops at the first problem with a toast. It then encrypts the old and new
 * passwords and passes them to modifyPwd. modifyPwd builds one callback and sends it to the
 * endpoint chosen by SellerConfig.customer's login role. On success the screen closes. On error or
 * a server failure it stays open with a toast.
 */
package app.elsator.view.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.encrypt.EncryptUtil;
import com.sylarix.androidframe.common.text.ValidateUtils;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

public class ModifyPwdActivity extends RealBaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.back_iv)
    ImageButton backIv;
    @Bind(R.id.activity_modify_pwd_old_psw_et)
    ClearEditText activityModifyPwdOldPswEt;
    @Bind(R.id.activity_modify_pwd_new_psw_et)
    ClearEditText activityModifyPwdNewPswEt;
    @Bind(R.id.activity_modify_pwd_confirm_psw_et)
    ClearEditText activityModifyPwdConfirmPswEt;
    @Bind(R.id.setting_confirm_modify_btn)
    Button settingConfirmModifyBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.acitvity_modify_pwd, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        titleTv.setText("修改密码");
        this.setFirstLoading(false);
    }

    @OnClick({R.id.setting_confirm_modify_btn, R.id.back_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.setting_confirm_modify_btn:
                // All three inputs are trimmed, so surrounding spaces are not part of the
                // password.
                String oldPwd = activityModifyPwdOldPswEt.getText().toString().trim();
                String newPwd = activityModifyPwdNewPswEt.getText().toString().trim();
                String confirmPwd = activityModifyPwdConfirmPswEt.getText().toString().trim();

                if (CommonUtils.isEmpty(oldPwd)) {
                    ToastUtil.show(this, "请输入原密码");
                    return;
                }
                if (CommonUtils.isEmpty(newPwd)) {
                    ToastUtil.show(this, "请输入新密码");
                    return;
                }
                if (CommonUtils.isEmpty(confirmPwd)) {
                    ToastUtil.show(this, "请重新输入新密码");
                    return;
                }
                // The confirmation must equal the new password exactly. A mismatch is reported
                // before the format rule is checked.
                if (!confirmPwd.equals(newPwd)) {
                    ToastUtil.show(this, "输入的新密码不一致");
                    return;
                }
                // The toast text gives the rule as 6 to 16 characters of digits, letters or
                // special symbols.
                if (!ValidateUtils.isValidPassword(newPwd)) {
                    ToastUtil.show(this, "登录密码为6至16位数字或字母或特殊符号");
                    return;
                }

                // Encryption happens only after validation, so the checks above see the plain
                // text.
                oldPwd = EncryptUtil.encrypt(oldPwd);
                newPwd = EncryptUtil.encrypt(newPwd);

                modifyPwd(oldPwd, newPwd);
                break;
        }
    }

    /**
     * Expects both passwords already encrypted by the click handler; it sends them unchanged.
     */
    public void modifyPwd(String oldPwd, String newPwd) {
        HttpCallback callback = new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                ToastUtil.show(ModifyPwdActivity.this, "更改成功");
                ModifyPwdActivity.this.finishAnimation();
            }

            @Override
            public void onError(int statusCode) {
                ToastUtil.show(ModifyPwdActivity.this, "更改失败");
            }

            @Override
            public void onFailure(ApiResponse response) {
                super.onFailure(response);
                ToastUtil.show(ModifyPwdActivity.this, response.getMessage());
            }
        };
        callback.setShowMessage(false);
        // The password endpoint depends on the login role: 0 store, 1 business, otherwise channel
        if (SellerConfig.customer.getLoginRole() == 0) {
            SjSupportApi.getInstance().modifyStorePassword(SellerConfig.customer.getStoreId(), oldPwd, newPwd, callback);
        } else if (SellerConfig.customer.getLoginRole() == 1) {
            // A business login is identified by its business id rather than the store id.
            SjSupportApi.getInstance().modifyBusinessPassword(SellerConfig.customer.getBusinessId(), oldPwd, newPwd, callback);
        } else {
            // Any role other than 0 or 1, for example 2, falls through to the channel endpoint
            // with the channel id.
            SjSupportApi.getInstance().modifyChannelPassword(SellerConfig.customer.getChannelId(), oldPwd, newPwd, callback);
        }
    }
}
