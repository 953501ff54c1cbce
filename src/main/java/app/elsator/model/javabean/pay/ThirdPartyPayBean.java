/*
 * Holds the response to a third-party payment request: an order id, a recharge amount and a
 * separate nested payload for each payment provider field.
 */
package app.elsator.model.javabean.pay;

public class ThirdPartyPayBean {

    private String orderId;
    private WechatInfoBean wechatInfo;
    private AlipayInfoBean alipayInfo;
    private String rechargeAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public WechatInfoBean getWechatInfo() {
        return wechatInfo;
    }

    public void setWechatInfo(WechatInfoBean wechatInfo) {
        this.wechatInfo = wechatInfo;
    }

    public AlipayInfoBean getAlipayInfo() {
        return alipayInfo;
    }

    public void setAlipayInfo(AlipayInfoBean alipayInfo) {
        this.alipayInfo = alipayInfo;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    /**
     * Inner (non-static) class, so creating it outside this bean needs an enclosing
     * ThirdPartyPayBean instance. It holds only a single signed order string.
     */
    public class AlipayInfoBean {

        private String signedOrderString;

        public String getSignedOrderString() {
            return signedOrderString;
        }

        public void setSignedOrderString(String signedOrderString) {
            this.signedOrderString = signedOrderString;
        }
    }
}
