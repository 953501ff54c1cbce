/*
 * Sends a WeChat app-pay request built from already decrypted parameters. The constructor creates
 * the IWXAPI and an empty PayReq and stores the callback in a static field; pay checks that WeChat
 * is installed and new enough, copies each PayParams value into the request and sends it. No
 * method here invokes the callback; getCallback exposes it to other code that receives the payment
 * result.
 */
package app.elsator.sdk.pay;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.common.ErrorLogger;

public class WechatPayHelper {

    private static final String TAG = "WXPayHelper";

    final PayReq payReq;
    final IWXAPI api;
    StringBuffer logBuffer;
    private Context context;
    private PayParams params;
    /**
     * Static, so each new helper replaces the callback of the previous one and the value outlives
     * this instance.
     */
    public static PayResultCallback callback;

    public WechatPayHelper(Context context, PayParams params, PayResultCallback callback) {
        this.context = context;
        WechatPayHelper.callback = callback;
        api = WXAPIFactory.createWXAPI(context, null);
        payReq = new PayReq();
        logBuffer = new StringBuffer();
        this.params = params;
    }

    public static PayResultCallback getCallback() {
        return callback;
    }

    public void pay() {
        // Neither early branch sends a request or invokes the callback, so the caller gets no
        // result when WeChat is missing or too old.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showMessage(context, "");
        } else if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            ToastUtil.showMessage(context, "不支持当前微信版本，请更新微信客户端");
        } else {
            payReq.appId = params.getAppId();
            payReq.partnerId = params.getPartnerId();
            payReq.prepayId = params.getPrepayId();
            payReq.nonceStr = params.getNonceStr();
            payReq.timeStamp = params.getTimeStamp();
            payReq.packageValue = params.getPackageValue();
            payReq.sign = params.getSign();
            sendPayRequest();
        }
    }

    private void sendPayRequest() {
        // Java evaluates the operands left to right, so registerApp with the order's appId runs
        // before sendReq; both boolean results are only logged, not checked.
        ErrorLogger.log(TAG, "registerWxPay:" + api.registerApp(params.getAppId()) + " -- sendWxPayReq:" + api.sendReq(payReq));
    }

    public static class PayParams {
        private String appId;

        private String partnerId;

        private String prepayId;

        private String nonceStr;

        private String timeStamp;

        private String packageValue;

        private String sign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getPackageValue() {
            // When CommonUtils.isEmpty reports the value empty, the fixed Sign=WXPay package used
            // by WeChat app pay is sent instead.
            if (CommonUtils.isEmpty(packageValue)) {
                return "Sign=WXPay";
            }
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

}
