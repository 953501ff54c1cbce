/*
 * Holds the parameters of a WeChat payment for one recharge as text fields, read through getters;
 * no method in the class assigns a field.
 */
package app.elsator.model.javabean.pay;

/**
 * WeChat pay parameters of a recharge (encrypted by the server).
 */
public class WechatInfoBean {
    private String appId;
    private String nonceStr;
    private String packages;
    private String partnerId;
    private String payOrderNo;
    private String prepayId;
    private String recordId;
    /**
     * The signature is kept as an opaque string beside the other values; nothing in this class
     * computes or checks it.
     */
    private String sign;
    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackages() {
        return packages;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
