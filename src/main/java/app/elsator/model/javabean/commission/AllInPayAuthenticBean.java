package app.elsator.model.javabean.commission;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * Stores six yes/no flags: AllInPay enabled, membership, real-name check, bound phone, bound bank
 * card and signed contract. The setters keep the server's 0/1 values as raw strings, and each
 * getter turns its string into a boolean only when it is read.
 */
public class AllInPayAuthenticBean {

    /**
     * isOpenAllInPay
     * 0/否 ,1/是
     */
    private String isOpenAllInPay;

    /**
     * isAllInPayMember - 是否是通联会员 ,0:否 1:是
     */
    private String isAllInPayMember;

    /**
     * isRealNameAuthentic - 是否通过实名认证,0:否 1:是
     */
    private String isRealNameAuthentic;

    /**
     * isBindPhone - 是否绑定手机,0:否 1:是
     */
    private String isBindPhone;

    /**
     * isBindAllInPayBank - 是否绑定银行卡,0:否 1:是
     */
    private String isBindAllInPayBank;

    /**
     * isSignContract - 是否签订合同,0:否 1:是
     */
    private String isSignContract;


    /**
     * Returns true only when NumberUtils.toInt yields exactly 1; "0" or any other number gives
     * false. The other five getters follow the same rule.
     */
    public boolean getIsOpenAllInPay() {
        return NumberUtils.toInt(isOpenAllInPay) == 1;
    }

    /**
     * Stores the raw text unchanged and leaves the conversion to the getter.
     */
    public void setIsOpenAllInPay(String isOpenAllInPay) {
        this.isOpenAllInPay = isOpenAllInPay;
    }

    public boolean getIsAllInPayMember() {
        return NumberUtils.toInt(isAllInPayMember) == 1;
    }

    public void setIsAllInPayMember(String isAllInPayMember) {
        this.isAllInPayMember = isAllInPayMember;
    }

    public boolean getIsRealNameAuthentic() {
        return NumberUtils.toInt(isRealNameAuthentic) == 1;
    }

    public void setIsRealNameAuthentic(String isRealNameAuthentic) {
        this.isRealNameAuthentic = isRealNameAuthentic;
    }

    public boolean getIsBindPhone() {
        return NumberUtils.toInt(isBindPhone) == 1;
    }

    public void setIsBindPhone(String isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public boolean getIsBindAllInPayBank() {
        return NumberUtils.toInt(isBindAllInPayBank) == 1;
    }

    public void setIsBindAllInPayBank(String isBindAllInPayBank) {
        this.isBindAllInPayBank = isBindAllInPayBank;
    }

    public boolean getIsSignContract() {
        return NumberUtils.toInt(isSignContract) == 1;
    }

    public void setIsSignContract(String isSignContract) {
        this.isSignContract = isSignContract;
    }
}
