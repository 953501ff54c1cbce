/*
 * Runs an Alipay payment for a pre-signed order string and reports the outcome through
 * PayResultCallback. pay starts a background thread that calls the SDK's blocking payV2, then
 * posts the returned map as a MSG_PAY_RESULT message to the handler. The handler turns the map's
 * resultStatus into the callback's code and shows a toast; the context, order and callback set in
 * the constructor are read by both the worker thread and the handler.
 */
package app.elsator.sdk.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.sylarix.androidframe.common.handler.MessageHandler;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.Map;

/**
 * 支付宝支付帮助类
 */
public class AlipayHelper {
    private Context context;
    private PayResultCallback callback;
    private AlipayHelper.OrderInfo orderInfo;

    private static final int MSG_PAY_RESULT = 1;
    private MessageHandler handler = new MessageHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_PAY_RESULT) {
                // Starts at -1 and changes only for 9000 (to 0) and 6001 (to -2); for example
                // resultStatus 8000 shows the confirming toast but the callback still receives -1.
                int resultCode = -1; // 默认支付失败
                // A null or non-map result fails this test and takes the error branch, with
                // resultCode left at -1.
                if (msg.obj instanceof Map) {// 支付宝支付结果处理
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // 判断resultStatus 为9000则代表支付成功
                    String resultStatus = result.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showMessage(context, "");
                        resultCode = 0;
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showMessage(context, "支付结果确认中");
                        }
                        // “6001”代表用户中途取消
                        else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.showMessage(context, "您取消了支付");
                            resultCode = -2;
                        } else {
                            ToastUtil.showMessage(context, "");
                        }
                    }
                } else {// 支付异常
                    ToastUtil.showMessage(context, "");
                }

                // Runs after the toast for every MSG_PAY_RESULT message, failures included.
                if (callback != null) { // 通知支付结果
                    callback.onPayResult(resultCode);
                }
            }

            return false;
        }
    });

    public AlipayHelper(Activity context, OrderInfo orderInfo, PayResultCallback callback) {
        this.context = context;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    public void pay() { // 异步处理
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (context != null) {

                    // The cast holds because the constructor only accepts an Activity; payV2
                    // blocks until the Alipay flow finishes, which is why it runs on the new
                    // thread.
                    PayTask alipay = new PayTask((Activity) context);
                    Map<String, String> result = alipay.payV2(AlipayHelper.this.orderInfo.getOrderInfo(), true);

                    // 向主线程发送消息，提示支付结果
                    Message msg = new Message();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = result;

                    handler.sendMessage(msg);
                }
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * 支付宝支付时的订单信息对象
     */
    public static class OrderInfo {
        private String orderInfo; // 已签名的订单信息

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }
    }

}
