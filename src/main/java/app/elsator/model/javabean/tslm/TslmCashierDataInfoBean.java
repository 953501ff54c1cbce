/*
 * Carries a cashier's figures for the current day: order amount, order count and refund amount,
 * all as untouched strings. Values such as the order count must be parsed by the caller before any
 * sum or comparison.
 */
package app.elsator.model.javabean.tslm;

public class TslmCashierDataInfoBean {
    /**
     * 当日成交额
     */
    private String todayOrderAmount;
    /**
     * 当日订单量
     */
    private String todayOrderNum;
    /**
     * 当日退款量
     */
    private String todayRefundAmount;

    public String getTodayOrderAmount() {
        return todayOrderAmount;
    }

    public void setTodayOrderAmount(String todayOrderAmount) {
        this.todayOrderAmount = todayOrderAmount;
    }

    public String getTodayOrderNum() {
        return todayOrderNum;
    }

    public void setTodayOrderNum(String todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public String getTodayRefundAmount() {
        return todayRefundAmount;
    }

    public void setTodayRefundAmount(String todayRefundAmount) {
        this.todayRefundAmount = todayRefundAmount;
    }
}
