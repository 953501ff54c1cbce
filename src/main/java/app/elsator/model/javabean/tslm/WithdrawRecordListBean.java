/*
 * Holds one page of withdrawal records as received, with the record count and withdrawable amount
 * kept as strings and read back through getters, two of which convert to int through
 * NumberUtils.toInt. Each record is an inner WithdrawRecordBean carrying payee bank or WeChat
 * details, amount, time, status and tip texts. createTest fills the outer bean and ten inner
 * records with sample values in place and returns the same instance for chaining.
 */
package app.elsator.model.javabean.tslm;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */

public class WithdrawRecordListBean {

    /**
     * Kept as the raw string; getTotal hands callers the int produced by NumberUtils.toInt, not
     * this text.
     */
    private String total;   //申请记录总数

    private String totalWithdrawMoney;    //可用余额

    private List<WithdrawRecordBean> list;   //申请记录列表

    /**
     * Converts on every call, so the string field stays the single stored value; for a missing or
     * malformed count the result is whatever NumberUtils.toInt yields.
     */
    public int getTotal() {
        return NumberUtils.toInt(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalWithdrawMoney() {
        return totalWithdrawMoney;
    }

    public void setTotalWithdrawMoney(String totalWithdrawMoney) {
        this.totalWithdrawMoney = totalWithdrawMoney;
    }

    public List<WithdrawRecordBean> getList() {
        return list;
    }

    public void setList(List<WithdrawRecordBean> list) {
        this.list = list;
    }

    /**
     * Declared as a non-static inner class, so each record holds a reference to its enclosing list
     * bean and can only be constructed through an outer instance, as the outer createTest does.
     */
    public class WithdrawRecordBean {

        private String bankCardNo; //银行卡号

        private String bankName; //银行名称

        private String bankRealName; //银行账户名称

        private String withdrawMoney;   //提现金额

        private String applyTime;    //申请时间

        private String applyStatus;     //申请状态

        private String withdrawTips;    //提现工作日

        private String withdrawStatusTips; //提现状态文字。

        private String wechatNick;    //微信昵称

        private String orderNo;         //订单编号

        private String withdrawFeeTips; //提现手续费说明

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankRealName() {
            return bankRealName;
        }

        public void setBankRealName(String bankRealName) {
            this.bankRealName = bankRealName;
        }

        public String getWithdrawMoney() {
            return withdrawMoney;
        }

        public void setWithdrawMoney(String withdrawMoney) {
            this.withdrawMoney = withdrawMoney;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        /**
         * Status is stored as text but read as an int via NumberUtils.toInt, so callers compare
         * numbers while setApplyStatus still takes the string form.
         */
        public int getApplyStatus() {
            return NumberUtils.toInt(applyStatus);
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getWithdrawTips() {
            return withdrawTips;
        }

        public void setWithdrawTips(String withdrawTips) {
            this.withdrawTips = withdrawTips;
        }

        public String getWithdrawStatusTips() {
            return withdrawStatusTips;
        }

        public void setWithdrawStatusTips(String withdrawStatusTips) {
            this.withdrawStatusTips = withdrawStatusTips;
        }

        public String getWechatNick() {
            return wechatNick;
        }

        public void setWechatNick(String wechatNick) {
            this.wechatNick = wechatNick;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getWithdrawFeeTips() {
            return withdrawFeeTips;
        }

        public void setWithdrawFeeTips(String withdrawFeeTips) {
            this.withdrawFeeTips = withdrawFeeTips;
        }

        /**
         * Overwrites five fields of this record with sample values and returns this; bank details,
         * status tips, order number and fee tips keep whatever they held.
         */
        public WithdrawRecordBean createTest() {
            this.withdrawMoney = "10.00";
            this.applyTime = "";
            this.applyStatus = "";
            this.withdrawTips = "款项将1-5个工作日内汇入您的微信账户。";
            this.wechatNick = "";
            return this;
        }

    }

    public WithdrawRecordListBean createTest() {
        this.total = "";
        this.totalWithdrawMoney = "4.95";
        // Replaces any existing list with a fresh one, so calling createTest twice still yields
        // ten records, not twenty.
        this.list = new ArrayList<>();
        // Ten records are built; for i = 0, 2, 4, 6, 8 setOrderNo is called, so five items get
        // orderNo assigned and the five odd-index items keep it null.
        for(int i = 0; i < 10; i++) {
            WithdrawRecordBean item = new WithdrawRecordBean().createTest();
            if(i % 2 == 0) {
                item.setOrderNo("");
            }
            this.list.add(item);
        }
        return this;
    }
}
