/*
 * Dispatches a payment to WeChat or Alipay from server-supplied parameters whose fields arrive
 * encrypted. pay builds a key string from customer ids in SellerConfig and the order or record id,
 * decrypts each needed field with it through CipherUtils, and hands the plain values to
 * WechatPayHelper or AlipayHelper along with the stored callback. The switch groups codes 1 and 5
 * for WeChat and 2 and 6 for Alipay; any other value only logs an error.
 */
package app.elsator.sdk.pay;

import android.app.Activity;
import android.util.Log;

import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.pay.ThirdPartyPayBean;

import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.util.crypto.CipherUtils;

/**
 * 支付管理类
 */
public class PayManager {
    private static final String TAG = "";

    /**
     * TYPE_NONE, TYPE_UNION and TYPE_BALANCE have no branch in pay and fall to the default log.
     */
    public static final int TYPE_NONE = 0;

    /**
     * 微信支付
     */
    public static final int TYPE_WECHAT = 1;

    /**
     * 支付宝支付
     */
    public static final int TYPE_ALIPAY = 2;

    public static final int TYPE_UNION = 3;

    public static final int TYPE_BALANCE = 4;

    private Activity activity;
    private PayResultCallback callback;

    public PayManager(Activity context, PayResultCallback callback) {
        this.activity = context;
        this.callback = callback;
    }

    /**
     * 根据不同的方式进行支付
     *
     * @param paymentInfoBean 支付参数
     * @param payType         支付方式
     * @param redirect        重定向参数
     */
    public void pay(ThirdPartyPayBean paymentInfoBean, int payType, int redirect) {
        // Null input returns after a toast and the callback is never invoked.
        if (paymentInfoBean == null) {
            ToastUtil.show(activity, "支付参数为空");
            return;
        }

        // 拼接用于解析支付参数的基础串
        StringBuilder baseStr = new StringBuilder();
        // With redirect 4 the key is business id plus the WeChat info's record id, whatever the
        // pay type; otherwise it is store id, order id and business id joined in that order. The
        // same string keys every decrypt call below, so changing the order or the parts changes
        // every decrypted value.
        if (redirect == 4){
            baseStr.append(SellerConfig.customer.getBusinessId());
            baseStr.append(paymentInfoBean.getWechatInfo().getRecordId());
        }else {
            baseStr.append(SellerConfig.customer.getStoreId());
            baseStr.append(paymentInfoBean.getOrderId());
            baseStr.append(SellerConfig.customer.getBusinessId());
        }

        String baseContent = baseStr.toString();
        switch (payType) {
            // The empty block has no break, so type 1 falls through into case 5 and both share the
            // WeChat path; TYPE_ALIPAY falls into case 6 the same way.
            case TYPE_WECHAT: {// 微信支付
            }
            case 5: {
                // Each of the seven fields is decrypted separately with the same key and the same
                // final argument before being copied into PayParams.
                String appId = CipherUtils.decrypt(baseContent, paymentInfoBean.getWechatInfo().getAppId(), 1);
                String partnerId = CipherUtils.decrypt(baseContent, paymentInfoBean.getWechatInfo().getPartnerId(), 1);
                String prepayId = CipherUtils.decrypt(baseContent, paymentInfoBean.getWechatInfo().getPrepayId(), 1);
                String nonceStr = CipherUtils.decrypt(baseContent, paymentInfoBean.getWechatInfo().getNonceStr(), 1);
                String timeStamp = CipherUtils.decrypt(baseContent, paymentInfoBean.getWechatInfo().getTimeStamp(), 1);
                String packageValue = CipherUtils.decrypt(baseContent, paymentInfoBean.getWechatInfo().getPackages(), 1);
                String sign = CipherUtils.decrypt(baseContent, paymentInfoBean.getWechatInfo().getSign(), 1);
                WechatPayHelper.PayParams params = new WechatPayHelper.PayParams();
                params.setAppId(appId);
                params.setPartnerId(partnerId);
                params.setPrepayId(prepayId);
                params.setNonceStr(nonceStr);
                params.setTimeStamp(timeStamp);
                params.setPackageValue(packageValue);
                params.setSign(sign);
                WechatPayHelper wechatPayHelper = new WechatPayHelper(activity, params, callback);
                wechatPayHelper.pay();
                break;
            }
            case TYPE_ALIPAY: {//支付宝支付
            }
            case 6: {
                // Only the signed order string is needed for Alipay; AlipayHelper runs the SDK
                // call on its own thread.
                String signedOrderString = CipherUtils.decrypt(baseContent, paymentInfoBean.getAlipayInfo().getSignedOrderString(), 1);
                AlipayHelper.OrderInfo orderInfo = new AlipayHelper.OrderInfo();
                orderInfo.setOrderInfo(signedOrderString);
                AlipayHelper alipayHelper = new AlipayHelper(activity, orderInfo, callback);
                alipayHelper.pay();
                break;
            }
            default:
                Log.e(TAG, "payType错误，payType = " + payType);
                break;
        }
    }

}
