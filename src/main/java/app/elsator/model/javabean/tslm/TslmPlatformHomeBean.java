/*
 * Gathers what a store's platform home screen shows: commission, invite, account, trade,
 * store-visit and cashier-code sections, the store's circle list, store name and logo, platform
 * name, two aliases, and three 0/1 switches. When no section bean was set, each of the six section
 * getters creates an empty one on first read and keeps it. Callers can therefore chain calls such
 * as getTradeDataInfo().getWaitPayNum() without a null check. The circle array and the plain
 * strings get no such default.
 */
package app.elsator.model.javabean.tslm;

import com.sylarix.androidframe.common.number.NumberUtils;

public class TslmPlatformHomeBean {
    /**
     * 店铺佣金数据信息
     */
    private TslmStoreCommissionBean commissionInfo;

    /**
     * 邀请会员信息
     */
    private TslmInviteMemberInfoBean inviteMemberInfo;

    /**
     * 账户信息
     */
    private TslmAccountInfoBean accountInfo;

    /**
     * 交易数据信息
     */
    private TslmTradeDataInfoBean tradeDataInfo;
    /**
     * 店铺数据信息
     */
    private TslmStoreDataInfoBean storeDataInfo;

    /**
     * 收银码数据
     */
    private TslmCashierDataInfoBean cashierDataInfo;
    /**
     * 店铺商圈列表
     */
    private CircleBean[] storeCircleList;
    /**
     * Plain strings with no default; each getter returns null until its matching setter runs.
     */
    private String storeName;
    private String storeLogo;
    private String platformName;
    private String communityCircleAlias;
    private String circleAdminAlias;
    /**
     * 是否开启了全收款
     * 0 否 1 是
     */
    private String isOpenAllInPay;
    /**
     * 是否开启了收银码
     * 0 否 1 是
     */
    private String isOpenCashierCode;
    /**
     * 是否多平台
     * 0 否 1 是
     */
    private String isMorePlatform;

    /**
     * Fills the field lazily, so after setCommissionInfo(null) the next get builds and keeps a
     * fresh empty bean instead of returning null.
     */
    public TslmStoreCommissionBean getCommissionInfo() {
        if (commissionInfo == null) {
            commissionInfo = new TslmStoreCommissionBean();
        }
        return commissionInfo;
    }

    public void setCommissionInfo(TslmStoreCommissionBean commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public TslmInviteMemberInfoBean getInviteMemberInfo() {
        if (inviteMemberInfo == null) {
            inviteMemberInfo = new TslmInviteMemberInfoBean();
        }
        return inviteMemberInfo;
    }

    public void setInviteMemberInfo(TslmInviteMemberInfoBean inviteMemberInfo) {
        this.inviteMemberInfo = inviteMemberInfo;
    }

    public TslmAccountInfoBean getAccountInfo() {
        if (accountInfo == null) {
            accountInfo = new TslmAccountInfoBean();
        }
        return accountInfo;
    }

    public void setAccountInfo(TslmAccountInfoBean accountInfo) {
        this.accountInfo = accountInfo;
    }

    public TslmTradeDataInfoBean getTradeDataInfo() {
        if (tradeDataInfo == null) {
            tradeDataInfo = new TslmTradeDataInfoBean();
        }
        return tradeDataInfo;
    }

    public void setTradeDataInfo(TslmTradeDataInfoBean tradeDataInfo) {
        this.tradeDataInfo = tradeDataInfo;
    }

    public TslmStoreDataInfoBean getStoreDataInfo() {
        if (storeDataInfo == null) {
            storeDataInfo = new TslmStoreDataInfoBean();
        }
        return storeDataInfo;
    }

    public void setStoreDataInfo(TslmStoreDataInfoBean storeDataInfo) {
        this.storeDataInfo = storeDataInfo;
    }

    /**
     * Unlike the section getters, this returns the field as it is, so it is null until a circle
     * list is set.
     */
    public CircleBean[] getStoreCircleList() {
        return storeCircleList;
    }

    public void setStoreCircleList(CircleBean[] storeCircleList) {
        this.storeCircleList = storeCircleList;
    }

    /**
     * True only when the stored text converts to 1 through NumberUtils.toInt; for example "1"
     * gives true and "0" gives false.
     */
    public boolean isMorePlatform() {
        return NumberUtils.toInt(isMorePlatform) == 1;
    }

    /**
     * Takes the raw 0/1 text; only isMorePlatform turns it into a boolean.
     */
    public void setIsMorePlatform(String isMorePlatform) {
        this.isMorePlatform = isMorePlatform;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getCommunityCircleAlias() {
        return communityCircleAlias;
    }

    public void setCommunityCircleAlias(String communityCircleAlias) {
        this.communityCircleAlias = communityCircleAlias;
    }

    public String getCircleAdminAlias() {
        return circleAdminAlias;
    }

    public void setCircleAdminAlias(String circleAdminAlias) {
        this.circleAdminAlias = circleAdminAlias;
    }

    /**
     * Unlike isMorePlatform, this getter and getIsOpenCashierCode hand back the raw 0/1 text, so
     * callers compare the string themselves.
     */
    public String getIsOpenAllInPay() {
        return isOpenAllInPay;
    }

    public void setIsOpenAllInPay(String isOpenAllInPay) {
        this.isOpenAllInPay = isOpenAllInPay;
    }

    public String getIsOpenCashierCode() {
        return isOpenCashierCode;
    }

    public void setIsOpenCashierCode(String isOpenCashierCode) {
        this.isOpenCashierCode = isOpenCashierCode;
    }

    /**
     * Follows the same create-on-first-read rule as the other section getters, so a cashier
     * section that was never set reads as an empty bean.
     */
    public TslmCashierDataInfoBean getCashierDataInfo() {
        if (cashierDataInfo == null) {
            cashierDataInfo = new TslmCashierDataInfoBean();
        }
        return cashierDataInfo;
    }

    public void setCashierDataInfo(TslmCashierDataInfoBean cashierDataInfo) {
        this.cashierDataInfo = cashierDataInfo;
    }
}
