/*
 * Describes the recharge options on offer: a minimum and maximum amount, a tips text and the
 * accepted payment methods. Only the minimum is parsed on read, to a double through NumberUtils.
 * The maximum comes back as the raw string, so a caller checking an amount against both limits
 * must parse the maximum itself. Each accepted method is a nested PayMethod holding a picture
 * link, a title and a method code.
 */
package app.elsator.model.javabean.tslm;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnlineRechargeBean {

    private String minRechargeAmount;
    private String maxRechargeAmount;
    private String rechargeAccountTips;
    private List<PayMethod> supportPayMethodList;

    /**
     * Parsed on every read, so a value changed through the setter shows up at once; the raw text
     * is not exposed.
     */
    public double getMinRechargeAmount() {
        return NumberUtils.toDouble(minRechargeAmount);
    }

    public void setMinRechargeAmount(String minRechargeAmount) {
        this.minRechargeAmount = minRechargeAmount;
    }

    public String getMaxRechargeAmount() {
        return maxRechargeAmount;
    }

    public void setMaxRechargeAmount(String maxRechargeAmount) {
        this.maxRechargeAmount = maxRechargeAmount;
    }

    public String getRechargeAccountTips() {
        return rechargeAccountTips;
    }

    public void setRechargeAccountTips(String rechargeAccountTips) {
        this.rechargeAccountTips = rechargeAccountTips;
    }

    public List<PayMethod> getSupportPayMethodList() {
        return supportPayMethodList;
    }

    public void setSupportPayMethodList(List<PayMethod> supportPayMethodList) {
        this.supportPayMethodList = supportPayMethodList;
    }

    /**
     * PayMethod implements Serializable even though the outer bean does not, so a single method
     * can be serialized without the surrounding bean.
     */
    public static class PayMethod implements Serializable {
        private String picUrl;
        private String title;
        private String payMethod;

        /**
         * 支付方式: 1微信支付 2支付宝支付
         */
        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        @Override
        public String toString() {
            return "PayMethod{" +
                    "picUrl='" + picUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", payMethod='" + payMethod + '\'' +
                    '}';
        }
    }

    /**
     * Sets the limits to "1.00" and "10000", then builds a new two-entry method list with code "2"
     * first and code "1" second, each with its own picture link. The new list replaces any earlier
     * one, and this instance is returned.
     */
    public OnlineRechargeBean createTest() {
        minRechargeAmount = "1.00";
        maxRechargeAmount = "10000";
        rechargeAccountTips = "";
        supportPayMethodList = new ArrayList<>();
        PayMethod payMethod = new PayMethod();
        payMethod.setTitle("");
        payMethod.setPayMethod("2");
        payMethod.setPicUrl("https://static.example/system/common/ic_orderpay_alipay.png");
        supportPayMethodList.add(payMethod);

        payMethod = new PayMethod();
        payMethod.setTitle("");
        payMethod.setPayMethod("1");
        payMethod.setPicUrl("https://static.example/system/common/ic_orderpay_wxpay.png");
        supportPayMethodList.add(payMethod);
        return this;
    }
}
