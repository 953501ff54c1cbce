package app.elsator.model.javabean.login;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * Mixes text amounts, which are parsed only by the two withdraw-commission getters, with int flags
 * that read 0 until set.
 */
public class StoreHomeBean {
    private String businessLogo;
    private String businessName;
    private String storeName;
    private String storePicUrl;
    private int unReadMsgNum;
    private int unReadApplyUpdateMsgNum;
    private String todaySaleAmount;
    private String todayOrderNum;
    private String thisMonthAchieveMent;
    private String totalCustomerNum;
    /**
     * Unlike totalCustomerNum, this count is an int, so it reads 0 rather than null when absent.
     */
    private int todayNewAddCustomer;
    private String todayAchieveMent;
    private int isOpenCommission;
    private String frozenWithdrawCommission;
    private String enableWithdrawCommission;
    private String todayCommission;
    private String thisMonthCommission;
    /**
     * Like the other int is... fields, this one is returned raw. Only isOpenCommission has a
     * boolean helper.
     */
    private int isStoreOpenRecruitGuider;
    private int isEnabledQRCode;
    /**
     * Kept as a String, so unlike the int flags it can be null.
     */
    private String isInviteGroupHeader;

    private int isEnablePublishShortVideo;//0:隐藏小视频，1:显示小视频
    private int isShowCateringReservation;
    private String isEnabledActivity;
    private String html5Url;
    private String isJoinTslmPlatform;//是否加入平台，1是 0否

    public String getHtml5Url() {
        return html5Url;
    }

    public void setHtml5Url(String html5Url) {
        this.html5Url = html5Url;
    }

    public int getIsEnablePublishShortVideo() {
        return isEnablePublishShortVideo;
    }

    public void setIsEnablePublishShortVideo(int isEnablePublishShortVideo) {
        this.isEnablePublishShortVideo = isEnablePublishShortVideo;
    }

    public int getIsShowCateringReservation() {
        return isShowCateringReservation;
    }

    public void setIsShowCateringReservation(int isShowCateringReservation) {
        this.isShowCateringReservation = isShowCateringReservation;
    }

    public String getIsEnabledActivity() {
        return isEnabledActivity;
    }

    public void setIsEnabledActivity(String isEnabledActivity) {
        this.isEnabledActivity = isEnabledActivity;
    }

    public double getFrozenWithdrawCommission() {
        return NumberUtils.toDouble(frozenWithdrawCommission);
    }

    /**
     * True only when the parsed amount is strictly above 0. Zero or a negative amount gives false.
     */
    public boolean hasFrozenWithdrawCommission() {
        return getFrozenWithdrawCommission() > 0;
    }

    public void setFrozenWithdrawCommission(String frozenWithdrawCommission) {
        this.frozenWithdrawCommission = frozenWithdrawCommission;
    }

    /**
     * Parsed on every read, the same way as getFrozenWithdrawCommission. The setter still takes
     * the raw string.
     */
    public double getEnableWithdrawCommission() {
        return NumberUtils.toDouble(enableWithdrawCommission);
    }

    /**
     * Strictly greater than 0, so an amount of exactly 0 means nothing is available to withdraw.
     */
    public boolean hasEnableWithdrawCommission() {
        return getEnableWithdrawCommission() > 0;
    }

    public void setEnableWithdrawCommission(String enableWithdrawCommission) {
        this.enableWithdrawCommission = enableWithdrawCommission;
    }

    public String getTodayCommission() {
        return todayCommission;
    }

    public void setTodayCommission(String todayCommission) {
        this.todayCommission = todayCommission;
    }

    public String getThisMonthCommission() {
        return thisMonthCommission;
    }

    public void setThisMonthCommission(String thisMonthCommission) {
        this.thisMonthCommission = thisMonthCommission;
    }

    /**
     * Returns the raw stored value. isOpenCommission() below reads the same field as a boolean.
     */
    public int getIsOpenCommission() {
        return isOpenCommission;
    }

    /**
     * True only for exactly 1. The default 0 and any other value, such as 2, give false.
     */
    public boolean isOpenCommission() {
        return (isOpenCommission == 1);
    }

    public void setIsOpenCommission(int isOpenCommission) {
        this.isOpenCommission = isOpenCommission;
    }

    public int getUnReadApplyUpdateMsgNum() {
        return unReadApplyUpdateMsgNum;
    }

    public void setUnReadApplyUpdateMsgNum(int unReadApplyUpdateMsgNum) {
        this.unReadApplyUpdateMsgNum = unReadApplyUpdateMsgNum;
    }

    public String getTodayAchieveMent() {
        return todayAchieveMent;
    }

    public void setTodayAchieveMent(String todayAchieveMent) {
        this.todayAchieveMent = todayAchieveMent;
    }

    public int getUnReadMsgNum() {
        return unReadMsgNum;
    }

    public void setUnReadMsgNum(int unReadMsgNum) {
        this.unReadMsgNum = unReadMsgNum;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePicUrl() {
        return storePicUrl;
    }

    public void setStorePicUrl(String storePicUrl) {
        this.storePicUrl = storePicUrl;
    }

    public String getTodaySaleAmount() {
        return todaySaleAmount;
    }

    public void setTodaySaleAmount(String todaySaleAmount) {
        this.todaySaleAmount = todaySaleAmount;
    }

    public String getTodayOrderNum() {
        return todayOrderNum;
    }

    public void setTodayOrderNum(String todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public String getThisMonthAchieveMent() {
        return thisMonthAchieveMent;
    }

    public void setThisMonthAchieveMent(String thisMonthAchieveMent) {
        this.thisMonthAchieveMent = thisMonthAchieveMent;
    }

    public String getTotalCustomerNum() {
        return totalCustomerNum;
    }

    public void setTotalCustomerNum(String totalCustomerNum) {
        this.totalCustomerNum = totalCustomerNum;
    }

    public int getTodayNewAddCustomer() {
        return todayNewAddCustomer;
    }

    public void setTodayNewAddCustomer(int todayNewAddCustomer) {
        this.todayNewAddCustomer = todayNewAddCustomer;
    }

    public int getIsStoreOpenRecruitGuider() {
        return isStoreOpenRecruitGuider;
    }

    public void setIsStoreOpenRecruitGuider(int isStoreOpenRecruitGuider) {
        this.isStoreOpenRecruitGuider = isStoreOpenRecruitGuider;
    }

    public int getIsEnabledQRCode() {
        return isEnabledQRCode;
    }

    public void setIsEnabledQRCode(int isEnabledQRCode) {
        this.isEnabledQRCode = isEnabledQRCode;
    }

    public String getIsInviteGroupHeader() {
        return isInviteGroupHeader;
    }

    public void setIsInviteGroupHeader(String isInviteGroupHeader) {
        this.isInviteGroupHeader = isInviteGroupHeader;
    }

    public String getIsJoinTslmPlatform() {
        return isJoinTslmPlatform;
    }

    public void setIsJoinTslmPlatform(String isJoinTslmPlatform) {
        this.isJoinTslmPlatform = isJoinTslmPlatform;
    }

    /**
     * Includes only the identity fields, unread counters and sale, order, customer and achievement
     * figures. Commission, flag and URL fields are left out, so two instances with equal output
     * can still differ.
     */
    @Override
    public String toString() {
        return "StoreHomeBean [" +
                "unReadMsgNum=" + unReadMsgNum +
                ", unReadApplyUpdateMsgNum=" + unReadApplyUpdateMsgNum +
                ", businessLogo=" + businessLogo +
                ", businessName=" + businessName +
                ", storeName=" + storeName +
                ", storePicUrl=" + storePicUrl +
                ", todaySaleAmount=" + todaySaleAmount +
                ", todayOrderNum=" + todayOrderNum +
                ", thisMonthAchieveMent=" + thisMonthAchieveMent +
                ", totalCustomerNum=" + totalCustomerNum +
                ", todayNewAddCustomer=" + todayNewAddCustomer +
                ", todayAchieveMent=" + todayAchieveMent + "]";
    }
}
