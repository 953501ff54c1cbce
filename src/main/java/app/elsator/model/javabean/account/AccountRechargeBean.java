/*
 * Describes the recharge page: the payee company, logo and title, whether to show the recharge
 * button, and a list of offered amounts, each held in the nested AccountRechargeAmountBean. The
 * list getter and setter hand over the same list reference, so changes made through either show up
 * in the bean. Amounts, titles and both flags are strings.
 */
package app.elsator.model.javabean.account;

import java.util.List;

/**
 * Recharge page of the business account: payee and the amounts offered.
 */
public class AccountRechargeBean {
    private List<AccountRechargeAmountBean> rechargeAmountList;
    private String company;
    /**
     * The show flag is text and has no setter here, so compare its string value rather than
     * treating it as a boolean.
     */
    private String isShowRechargeButton;
    private String logo;
    private String title;

    public List<AccountRechargeAmountBean> getRechargeAmountList() {
        return rechargeAmountList;
    }

    public void setRechargeAmountList(List<AccountRechargeAmountBean> rechargeAmountList) {
        this.rechargeAmountList = rechargeAmountList;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getIsShowRechargeButton() {
        return isShowRechargeButton;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One selectable amount. isSelected is a string flag, and nothing here keeps only one entry of
     * the list selected at a time.
     */
    public static class AccountRechargeAmountBean {
        /**
         * The amount is text, so parse it before any arithmetic.
         */
        private String amount;
        private String amountTitle;
        private String isSelected;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmountTitle() {
            return amountTitle;
        }

        public void setAmountTitle(String amountTitle) {
            this.amountTitle = amountTitle;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }
    }
}
