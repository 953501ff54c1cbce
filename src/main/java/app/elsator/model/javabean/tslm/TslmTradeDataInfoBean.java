/*
 * Today's trade figures for a store: the amount received in yuan, the order count, and the counts
 * of orders awaiting payment, orders awaiting shipment and after-sale requests. Each count is
 * stored as a string but read back as an int through NumberUtils.toInt.
 */
package app.elsator.model.javabean.tslm;

import com.sylarix.androidframe.common.number.NumberUtils;

public class TslmTradeDataInfoBean {
    /**
     * 今日已成交实收金额（单位：元）
     */
    private String todayOrderAmount;
    /**
     * 今日已成交订单数量
     */
    private String todayOrderNum;
    /**
     * 待付款订单数量
     */
    private String waitPayNum;
    /**
     * 待发货订单数量
     */
    private String waitSendGoodNum;
    /**
     * 售后申请数
     */
    private String afterSaleNum;

    /**
     * The amount stays a string, unlike the counts, so decimals such as "12.50" reach the caller
     * unchanged and any rounding or formatting is left to the caller.
     */
    public String getTodayOrderAmount() {
        return todayOrderAmount;
    }

    public void setTodayOrderAmount(String todayOrderAmount) {
        this.todayOrderAmount = todayOrderAmount;
    }

    public int getTodayOrderNum() {
        return NumberUtils.toInt(todayOrderNum);
    }

    public void setTodayOrderNum(String todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public int getWaitPayNum() {
        return NumberUtils.toInt(waitPayNum);
    }

    public void setWaitPayNum(String waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public int getWaitSendGoodNum() {
        return NumberUtils.toInt(waitSendGoodNum);
    }

    public void setWaitSendGoodNum(String waitSendGoodNum) {
        this.waitSendGoodNum = waitSendGoodNum;
    }

    public int getAfterSaleNum() {
        return NumberUtils.toInt(afterSaleNum);
    }

    public void setAfterSaleNum(String afterSaleNum) {
        this.afterSaleNum = afterSaleNum;
    }
}
