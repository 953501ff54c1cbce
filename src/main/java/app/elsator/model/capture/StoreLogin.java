/*
 * Validates login form fields and sends either an account-and-password or a mobile-and-code login,
 * then sets up the session from the response. submit picks the mode, a validate method checks the
 * EditText list, and one of two request methods calls SjSupportApi. Both success paths save the
 * CustomerBean to the local database, reload the SellerConfig customer, open MainActivity, store
 * login settings and pass the same result JSON to GoodsTagHelper. requestVerifyCode fetches a code
 * for the mobile mode and reports a result string through ResultCallback.
 */
package app.elsator.model.capture;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import app.elsator.api.SjSupportApi;
import app.elsator.core.LocalDbManager;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.CustomerBean;
import app.elsator.view.login.MainActivity;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.List;

public class StoreLogin {

    private Context context;

    public StoreLogin(Context context) {
        this.context = context;
    }

    /**
     * Expects account, password and merchant name at indices 0, 1 and 2. A null or shorter list
     * fails without a toast. Otherwise the merchant name is checked first, then account, then
     * password, and only the first empty field is reported.
     */
    private boolean validateStoreLogin(List<EditText> list) {
        if (list == null || list.size() < 3) {
            return false;
        }
        String account = list.get(0).getText().toString().trim();
        String password = list.get(1).getText().toString().trim();
        String merchantName = list.get(2).getText().toString().trim();
        if (CommonUtils.isEmpty(merchantName)) {
            ToastUtil.show(context, "请输入正确的商户名");
            return false;
        }
        if (CommonUtils.isEmpty(account)) {
            ToastUtil.show(context, "账号不能为空!");
            return false;
        }
        if (CommonUtils.isEmpty(password)) {
            ToastUtil.show(context, "密码不能为空!");
            return false;
        }
        return true;
    }

    /**
     * Expects merchant name, mobile and code at indices 0, 1 and 2, an order that differs from the
     * account form. The same short-list and first-empty-field rules apply.
     */
    private boolean validateRegister(List<EditText> list) {
        if (list == null || list.size() < 3) {
            return false;
        }
        String merchantName = list.get(0).getText().toString().trim();
        String mobile = list.get(1).getText().toString().trim();
        String verifyCode = list.get(2).getText().toString().trim();
        if (CommonUtils.isEmpty(merchantName)) {
            ToastUtil.show(context, "请输入正确的商户名!");
            return false;
        }
        if (CommonUtils.isEmpty(mobile)) {
            ToastUtil.show(context, "请输入正确的手机号!");
            return false;
        }
        if (CommonUtils.isEmpty(verifyCode)) {
            ToastUtil.show(context, "验证码不能为空!");
            return false;
        }
        return true;
    }

    /**
     * 登录
     */
    public void submit(List<EditText> editTextList, int loginRole, int loginStatus, String phoneAreaCode) {
        // loginStatus 1 reads the account and password fields and calls loginByAccount. Any other
        // value reads the mobile and code fields and passes phoneAreaCode. The parameters that the
        // chosen mode does not use are sent as empty strings.
        if (loginStatus == 1) {
            if (!validateStoreLogin(editTextList)) {
                return;
            }
            // The fields are read again after validation with the same trim, so what is sent
            // matches what was checked.
            String account = editTextList.get(0).getText().toString().trim();
            String password = editTextList.get(1).getText().toString().trim();
            String merchantName = editTextList.get(2).getText().toString().trim();
            requestAccountLogin(account, password, merchantName, loginRole, "", "", "");
            // The merchant name is stored as soon as the request is sent, whether or not the login
            // later succeeds.
            SellerConfig.setBusinessMch(merchantName);
        } else {
            if (!validateRegister(editTextList)) {
                return;
            }
            String merchantName = editTextList.get(0).getText().toString().trim();
            requestLogin("", "", merchantName, loginRole,
                    editTextList.get(1).getText().toString().trim(),
                    editTextList.get(2).getText().toString().trim(), phoneAreaCode);
            SellerConfig.setBusinessMch(merchantName);
        }
    }

    /**
     * 手机号+验证码登录
     */
    private void requestLogin(final String account, String password, String merchantName, final int loginRole,
                              String mobile, String validMobileCode, String phoneAreaCode) {
        SjSupportApi.getInstance().loginByMobile(account, password, merchantName, loginRole,
                mobile, validMobileCode, phoneAreaCode, new HttpCallback(context, true, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // A null bean skips every step below, and errors are ignored, so a failed
                        // login changes nothing here.
                        CustomerBean bean = GsonHelper.getInstance().fromJson(response.getResult(), CustomerBean.class);
                        if (bean != null) {
                            LocalDbManager.getInstance(context).saveStoreInfo(bean);
                            SellerConfig.loadCustomer(context);
                            context.startActivity(new Intent(context, MainActivity.class));
                            // The account comes from the parsed bean because this mode passes an
                            // empty account.
                            SellerConfig.setLoginAccount(bean.getLoginAccount());
                            SellerConfig.setLoginRole(loginRole);
                            SellerConfig.setH5Url(response.getString("html5Url"));
                            SellerConfig.setStoreCommission(response.getInt("isOpenCommission") == 1);
                            SellerConfig.setAccountRechargeOpen(response.getInt("isOpenAccountRecharge") == 1);
                            // The goods tag is saved from the same result JSON, so any non-empty
                            // mobile it carries also updates the local database.
                            new GoodsTagHelper(context).saveGoodsTag(response.getResult());
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                    }
                });
    }

    /**
     * 账号+密码登录
     */
    private void requestAccountLogin(final String account, final String password, String merchantName, final int loginRole,
                                     String mobile, String validMobileCode, String phoneAreaCode) {
        SjSupportApi.getInstance().loginByAccount(account, password, merchantName, loginRole,
                mobile, validMobileCode, phoneAreaCode, new HttpCallback(context, true, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // Same sequence as the mobile login; a null bean skips it.
                        CustomerBean bean = GsonHelper.getInstance().fromJson(response.getResult(), CustomerBean.class);
                        if (bean != null) {
                            LocalDbManager.getInstance(context).saveStoreInfo(bean);
                            SellerConfig.loadCustomer(context);
                            context.startActivity(new Intent(context, MainActivity.class));
                            // Unlike the mobile path, the stored login account is the one the user
                            // typed.
                            SellerConfig.setLoginAccount(account);
                            SellerConfig.setLoginRole(loginRole);
                            SellerConfig.setH5Url(response.getString("html5Url"));
                            SellerConfig.setStoreCommission(response.getInt("isOpenCommission") == 1);
                            SellerConfig.setAccountRechargeOpen(response.getInt("isOpenAccountRecharge") == 1);
                            new GoodsTagHelper(context).saveGoodsTag(response.getResult());
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void requestVerifyCode(String mobile, int loginRole, String merchantName, String validType, final ResultCallback callback) {
        // Success passes the server's response code to the callback, and failure passes "001". A
        // null callback is allowed, and the result is then dropped.
        SjSupportApi.getInstance().getUserMobileLoginVerify(mobile, loginRole, merchantName, validType, new HttpCallback(context, true, true) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                if (callback != null) {
                    callback.onResult(response.getCode());
                }
            }

            @Override
            public void onError(int statusCode) {
                if (callback != null) {
                    callback.onResult("001");
                }
            }
        });
    }

    /**
     * Receives the result string from requestVerifyCode.
     */
    public interface ResultCallback {
        void onResult(String result);
    }
}
