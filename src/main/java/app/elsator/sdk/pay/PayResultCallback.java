package app.elsator.sdk.pay;

public interface PayResultCallback {

    /**
     * 支付结果回调接口
     *
     * @param errCode 支付结果：0成功，-1错误，-2用户取消
     */
    void onPayResult(int errCode);

}
