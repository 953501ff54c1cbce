/*
 * Plain data holder of private fields with getters and setters. setLoginRole is the only setter
 * that converts its input, parsing a string into the int role. userId, customerId and loginRole
 * are ints, so they default to 0. Every other field, including businessId, channelId and storeId,
 * is a String and stays null until set.
 */
package app.elsator.model.javabean;

/**
 * The logged-in account (store, business or channel), as returned by the login call and kept in the local database.
 */
public class CustomerBean {
    /**
     * userId and customerId read 0, not null, on a bean that never received them. A 0 id cannot be
     * told apart from an unset one.
     */
    private int userId;
    private int customerId;
    /** 0 store, 1 business, 2 channel */
    private int loginRole;
    /**
     * accessToken, refreshToken and session are independent fields. Setting one leaves the others
     * as they were.
     */
    private String accessToken;
    private String authenticated;
    /**
     * The business, channel and store identities sit side by side. Nothing here ties which of them
     * is filled to loginRole, so each must be set on its own.
     */
    private String businessId;
    private String businessLogo;
    private String businessName;
    private String channelId;
    private String channelName;
    private String code;
    /**
     * consumetotal and mconsumeptotal are kept as text, and this class never parses them.
     */
    private String consumetotal;
    private String currentVIPLevel;
    private String customerLogo;
    private String customerName;
    private String gender;
    private String guiderName;
    /**
     * isShareTips is a String, not a boolean, and its values are not checked here.
     */
    private String isShareTips;
    private String loginAccount;
    private String loginUserId;
    private String logourl;
    private String mconsumeptotal;
    private String mobile;
    private String name;
    private String password;
    private String refreshToken;
    private String session;
    private String shopFrom;
    private String shopId;
    private String storeId;
    private String storeName;
    private String storeNo;
    private String storePicUrl;
    private String tmallShopName;
    private String topUserId;
    private String userNick;
    private String businessCode;

    /**
     * The text goes through Integer.parseInt. For example, "2" stores 2 and "+1" stores 1. Null,
     * "", " 2" or "2147483648" throw NumberFormatException and leave loginRole unchanged. Any
     * other whole number, such as "7", is stored as is, with no check against 0 to 2.
     */
    public void setLoginRole(String loginRole) {
        this.loginRole = Integer.parseInt(loginRole);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns 0 until setLoginRole has run, which the field's own comment maps to store. An unset
     * bean therefore reads as a store account.
     */
    public int getLoginRole() {
        return loginRole;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(String authenticated) {
        this.authenticated = authenticated;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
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

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getConsumetotal() {
        return consumetotal;
    }

    public String getCurrentVIPLevel() {
        return currentVIPLevel;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public String getIsShareTips() {
        return isShareTips;
    }

    public void setIsShareTips(String isShareTips) {
        this.isShareTips = isShareTips;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    /**
     * loginUserId is a String, separate from the int userId. Setting one does not touch the other.
     */
    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getMconsumeptotal() {
        return mconsumeptotal;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getShopFrom() {
        return shopFrom;
    }

    public void setShopFrom(String shopFrom) {
        this.shopFrom = shopFrom;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Returns null until setStoreId runs. The role does not fill it.
     */
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStorePicUrl() {
        return storePicUrl;
    }

    public void setStorePicUrl(String storePicUrl) {
        this.storePicUrl = storePicUrl;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    /**
     * topUserId and userNick are plain strings stored as given, with no check on their content.
     */
    public String getTopUserId() {
        return topUserId;
    }

    public void setTopUserId(String topUserId) {
        this.topUserId = topUserId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }
}
