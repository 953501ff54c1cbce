/*
 * Holds the logged-in seller's state for the whole process as static members. This covers the
 * account row loaded from the local storeInfo table, the detailed customer info, and many small
 * settings kept in preferences through PreferencesUtils with App.getContext(). loadCustomer fills
 * customer from the database, and hasValidStore, ensureCustomerLoaded, the role checks and
 * getShopLogo all read that field. For login roles, 0 means a store, 1 a business, and any other
 * value uses the channel id (isChannelRole checks for 2). The sharing keys are read from string
 * resources during class initialization, so the class must not be used before App.onCreate has set
 * the application context.
 */
package app.elsator.core;

import android.content.Context;
import android.database.Cursor;
import android.widget.EditText;

import app.elsator.R;
import app.elsator.model.javabean.CustomerBean;
import app.elsator.model.javabean.CustomerInfoBean;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.common.ErrorLogger;

/**
 * 用户全局变量参数
 */
public class SellerConfig {
    private static final String TAG = "SellerConfig";

    /**
     * Default base that getH5Url returns when no URL has been saved with setH5Url.
     */
    private static String h5Host = "http://m.seller.example";
    /**
     * Null until loadCustomer finds a row; an empty table leaves it null.
     */
    public static CustomerBean customer;
    /**
     * Changed only through setCustomerInfo or direct assignment; nothing in this class loads it.
     */
    public static CustomerInfoBean customerInfo;
    /**
     * 支持服务地址
     **/
    public static String easySupportUrl = "http://support.seller.example/easySupport";

    /*****************************************
     * 应用常量
     **********************************************************/
    public static final String aliasTypeTaobao = "kUMessageAliasTypeTaobao";

    /**
     * Evaluated once at class initialization through App.getContext(); if that returns null at
     * that moment, initialization fails with a NullPointerException.
     */
    public static final String appId = App.getContext().getString(R.string.APP_ID);
    public static final String weichatSecret = App.getContext().getString(R.string.WEICHAT_SECRET);
    public static final String qqAppKey = App.getContext().getString(R.string.QQ_APP_KEY);
    public static final String qzAppId = App.getContext().getString(R.string.QZ_APP_ID);
    public static final String xlAppKey = App.getContext().getString(R.string.XL_APPKEY);
    public static final String xlSecret = App.getContext().getString(R.string.XL_SECRET);

    /** 缓存的登录角色 */
    public static int loginRoleCache = 0;

    private static final String H5_URL_KEY = "ldy_seller_h5_url";

    /**
     * Blank input is ignored, so an empty value never replaces the stored URL.
     */
    public static void setH5Url(String url) {
        if (CommonUtils.isBlank(url)) {
            return;
        }
        PreferencesUtils.put(App.getContext(), H5_URL_KEY, url);
    }

    /**
     * Returns the stored URL, or the built-in default when none is stored.
     */
    public static String getH5Url() {
        return PreferencesUtils.get(App.getContext(), H5_URL_KEY, h5Host);
    }

    /**
     * Appends the logo path to whatever getH5Url returns, so changing the stored host also changes
     * the logo address.
     */
    public static String getLogoUrl(){
        return getH5Url() + "/resources/images/logo_144_android.png";
    }

    /**
     * The returned address ends with an empty version parameter.
     */
    public static String getAboutUrl() {
        return getH5Url() + "/aboutLdyBusiness?version=";
    }

    /**
     * 加载店铺基本信息
     */
    public static boolean loadCustomer(Context context) {
        // Rebuilds customer from the first storeInfo row ordered by storeId; limit 0,1 means the
        // loop body runs at most once. With no row, customer stays null and the result is false;
        // otherwise the result is hasValidStore for the loaded role.
        ErrorLogger.debug(TAG, "get customer");
        customer = null;
        Cursor customerCursor = LocalDbManager.getInstance(context).getDatabase()
                .rawQuery(" select * from storeInfo order by storeId limit 0,1 ", null);
        while (customerCursor.moveToNext()) {
            customer = new CustomerBean();
            customer.setUserId(customerCursor.getInt(customerCursor.getColumnIndex("userid")));
            customer.setShopId(customerCursor.getString(customerCursor.getColumnIndex("shopid")));
            customer.setUserNick(customerCursor.getString(customerCursor.getColumnIndex("usernick")));
            customer.setTopUserId(customerCursor.getString(customerCursor.getColumnIndex("topuserid")));
            customer.setName(customerCursor.getString(customerCursor.getColumnIndex("name")));
            customer.setMobile(customerCursor.getString(customerCursor.getColumnIndex("mobile")));
            customer.setGender(customerCursor.getString(customerCursor.getColumnIndex("gender")));
            customer.setRefreshToken(customerCursor.getString(customerCursor.getColumnIndex("refreshtoken")));
            customer.setAccessToken(customerCursor.getString(customerCursor.getColumnIndex("accesstoken")));
            customer.setCode(customerCursor.getString(customerCursor.getColumnIndex("code")));
            customer.setSession(customerCursor.getString(customerCursor.getColumnIndex("session")));
            customer.setLogourl(customerCursor.getString(customerCursor.getColumnIndex("logourl")));
            customer.setAuthenticated(customerCursor.getString(customerCursor.getColumnIndex("authenticated")));
            ErrorLogger.debug(TAG, "Authenticated:" + customer.getAuthenticated());
            customer.setShopFrom(customerCursor.getString(customerCursor.getColumnIndex("shopFrom")));
            customer.setTmallShopName(customerCursor.getString(customerCursor.getColumnIndex("tmallShopName")));
            customer.setCustomerId(customerCursor.getInt(customerCursor.getColumnIndex("customerId")));
            customer.setCustomerLogo(customerCursor.getString(customerCursor.getColumnIndex("customerLogo")));
            customer.setCustomerName(customerCursor.getString(customerCursor.getColumnIndex("customerName")));
            customer.setIsShareTips(customerCursor.getString(customerCursor.getColumnIndex("isShareTips")));
            customer.setPassword(customerCursor.getString(customerCursor.getColumnIndex("password")));
            // 门店
            customer.setStoreId(customerCursor.getString(customerCursor.getColumnIndex("storeId")));
            customer.setStoreName(customerCursor.getString(customerCursor.getColumnIndex("storeName")));
            customer.setStoreNo(customerCursor.getString(customerCursor.getColumnIndex("storeNo")));
            customer.setStorePicUrl(customerCursor.getString(customerCursor.getColumnIndex("storePicUrl")));
            // 商家
            customer.setBusinessId(customerCursor.getString(customerCursor.getColumnIndex("businessId")));
            customer.setBusinessLogo(customerCursor.getString(customerCursor.getColumnIndex("businessLogo")));
            customer.setBusinessName(customerCursor.getString(customerCursor.getColumnIndex("businessName")));
            customer.setBusinessCode(customerCursor.getString(customerCursor.getColumnIndex("businessCode")));
            // 代理商
            customer.setChannelId(customerCursor.getString(customerCursor.getColumnIndex("channelId")));
            customer.setChannelName(customerCursor.getString(customerCursor.getColumnIndex("channelName")));
            // 角色
            customer.setLoginRole(customerCursor.getInt(customerCursor.getColumnIndex("loginRole")) + "");
            customer.setLoginUserId(customerCursor.getString(customerCursor.getColumnIndex("loginUserId")));
            ErrorLogger.debug(TAG, " ===== storeId:" + customer.getStoreId());
        }
        // Closed before hasValidStore runs, since that method reads only the in-memory customer.
        if (!customerCursor.isClosed()) {
            customerCursor.close();
        }
        return hasValidStore();
    }

    /**
     * 当前登录角色对应的门店、商家或代理商id是否有效
     *
     * @return
     */
    public static boolean hasValidStore() {
        // No loaded customer counts as invalid.
        if (customer == null) {
            return false;
        }
        // Role 0 checks storeId, role 1 checks businessId, and any other role checks channelId.
        // For example, role 1 with businessId B9 and a blank storeId is valid.
        return !CommonUtils.isBlank(customer.getLoginRole() == 0 ? customer.getStoreId()
                : (customer.getLoginRole() == 1 ? customer.getBusinessId() : customer.getChannelId()));
    }

    /**
     * 确保客户信息已经加载
     */
    public static boolean ensureCustomerLoaded() {
        // Loads only when nothing is cached; a customer that is loaded but has no valid id is not
        // reloaded here.
        if (customer == null) {
            loadCustomer(App.getContext());
        }

        return hasValidStore();
    }

    /**
     * 客户详细信息
     *
     * @return
     */
    public static CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public static void setCustomerInfo(CustomerInfoBean customerInfo) {
        SellerConfig.customerInfo = customerInfo;
    }

    public static void setStoreCommission(boolean shopCommission) {
        // Stored under IS_OPEN_STORE_COMMISSION; isStoreCommissionOpen returns false until this is
        // set.
        PreferencesUtils.put(App.getContext(), "IS_OPEN_STORE_COMMISSION", shopCommission);
    }

    public static boolean isStoreCommissionOpen() {
        return PreferencesUtils.getBoolean(App.getContext(), "IS_OPEN_STORE_COMMISSION", false);
    }

    public static boolean isChannelRole() {
        // These role checks return false when no customer is loaded, and they read the role from
        // the database row, not from the loginRole preference.
        return customer != null && customer.getLoginRole() == 2;
    }

    public static boolean isBusinessRole() {
        return customer != null && customer.getLoginRole() == 1;
    }

    public static boolean isStoreRole() {
        return customer != null && customer.getLoginRole() == 0;
    }

    /** 缓存的登陆账号 */
    private static final String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";

    public static void setLoginAccount(String loginAccount) {
        PreferencesUtils.put(App.getContext(), LOGIN_ACCOUNT, loginAccount);
    }

    public static String getLoginAccount() {
        return PreferencesUtils.get(App.getContext(), LOGIN_ACCOUNT);
    }

    public static void setLoginRole(int loginRole) {
        // Kept in preferences separately from the role in customer, which comes from the storeInfo
        // row; nothing here keeps the two in step.
        PreferencesUtils.put(App.getContext(), "loginRole", loginRole);
    }

    public static int getLoginRole() {
        return PreferencesUtils.getInt(App.getContext(), "loginRole");
    }

    public static void fillBusinessMch(EditText editText) {
        String businessMch = getBusinessMch();
        // Leaves the field untouched when it is null or nothing is stored, and puts the cursor
        // after the filled text.
        if (editText != null && !CommonUtils.isBlank(businessMch)) {
            editText.setText(businessMch);
            editText.setSelection(businessMch.length());
        }
    }

    public static void fillLoginAccount(EditText editText) {
        String loginAccount = getLoginAccount();
        // Same rule as fillBusinessMch, applied to the cached login account.
        if (editText != null && !CommonUtils.isBlank(loginAccount)) {
            editText.setText(loginAccount);
            editText.setSelection(loginAccount.length());
        }
    }

    public static void setBrandSellerLogout(Context context, boolean isLogoutSuccess) {
        // Uses the caller's context instead of App.getContext(), unlike most setters here.
        PreferencesUtils.put(context, "IS_BRAND_SELLER_LOGOUT", isLogoutSuccess);
    }

    public static boolean isBrandSellerLogout(Context context) {
        return PreferencesUtils.getBoolean(context, "IS_BRAND_SELLER_LOGOUT", false);
    }

    private static final String isGuide = "isGuide";

    public static boolean isFirstGuide() {
        boolean isFirst = false;
        try {
            // Defaults to true when the key was never written. If reading throws, the key is
            // rewritten as false and false is returned.
            isFirst = PreferencesUtils.getBoolean(App.getContext(), isGuide, true);
        } catch (Exception e) {
            e.printStackTrace();
            setGuide(false);
        }
        return isFirst;
    }

    public static void setGuide(boolean isFirst) {
        PreferencesUtils.put(App.getContext(), isGuide, isFirst);
    }

    public static String getBusinessMch() {
        // Defaults to an empty string, which fillBusinessMch treats as nothing to fill.
        return PreferencesUtils.get(App.getContext(), "EXTRA_BUSINESS_MCH", "");
    }

    public static void setBusinessMch(String businessMch) {
        PreferencesUtils.put(App.getContext(), "EXTRA_BUSINESS_MCH", businessMch);
    }

    public static void setTslmCircleAlias(String alias) {
        PreferencesUtils.put(App.getContext(), "EXTRA_TSLM_CIRCLE_ALIAS", alias);
    }

    public static String getTslmCircleAlias() {
        // Falls back to the built-in label when no alias has been saved.
        return PreferencesUtils.get(App.getContext(), "EXTRA_TSLM_CIRCLE_ALIAS", "圈子");
    }

    public static void setTslmAdminName(String adminName) {
        PreferencesUtils.put(App.getContext(), "EXTRA_TSLM_ADMIN_NAME", adminName);
    }

    public static String getTslmAdminName() {
        // Falls back to the built-in label when no admin name has been saved.
        return PreferencesUtils.get(App.getContext(), "EXTRA_TSLM_ADMIN_NAME", "管理员");
    }

    public static void setSpeedinessAddress(String address) {
        PreferencesUtils.put(App.getContext(), "SPEEDINESS_ADDRESS", address);
    }

    public static String getSpeedinessAddress() {
        return PreferencesUtils.get(App.getContext(), "SPEEDINESS_ADDRESS");
    }

    public static void setDeliverable(boolean deliverable) {
        PreferencesUtils.put(App.getContext(), "EXTRA_DELIVER_ABLE", deliverable);
    }

    public static boolean isDeliverable() {
        return PreferencesUtils.getBoolean(App.getContext(), "EXTRA_DELIVER_ABLE");
    }

    public static void setAccountRechargeOpen(boolean accountRechargeOpen) {
        PreferencesUtils.put(App.getContext(), "IS_OPEN_ACCOUNT_RECHARGE", accountRechargeOpen);
    }

    public static boolean isAccountRechargeOpen() {
        return PreferencesUtils.getBoolean(App.getContext(), "IS_OPEN_ACCOUNT_RECHARGE");
    }

    /**
     * 获取店铺的logo
     *
     * @return
     */
    public static String getShopLogo() {
        // ensureCustomerLoaded loads only when customer is null, so this extra loadCustomer call
        // rereads the table when a customer is cached but has no valid id.
        if (!SellerConfig.ensureCustomerLoaded()) {
            SellerConfig.loadCustomer(App.context);
        }
        String shopLogo;
        // Without a valid id the app logo URL is used; otherwise businessLogo is returned whatever
        // the role, so a store login with a valid storeId still gets businessLogo.
        if (!hasValidStore()) {
            shopLogo = SellerConfig.getLogoUrl();
        } else {
            shopLogo = customer != null ? customer.getBusinessLogo() : "";
        }
        return shopLogo;
    }

    public static void setGxDistributor(boolean isGxDistributor) {
        PreferencesUtils.put(App.getContext(), "IS_GX_DISTRIBUTOR", isGxDistributor);
    }

    public static boolean isGxDistributor() {
        return PreferencesUtils.getBoolean(App.getContext(), "IS_GX_DISTRIBUTOR");
    }

    public static void setGxSupplier(boolean isGxSupplier) {
        PreferencesUtils.put(App.getContext(), "IS_GX_SUPPLIER", isGxSupplier);
    }

    public static boolean isGxSupplier() {
        return PreferencesUtils.getBoolean(App.getContext(), "IS_GX_SUPPLIER");
    }

    /**
     * Kept only in memory, so it is false again after the process restarts, unlike the
     * preference-backed flags.
     */
    public static boolean sellerFlag;

    public static boolean isSellerFlag() {
        return sellerFlag;
    }

    public static void setSellerFlag(boolean sellerFlag) {
        SellerConfig.sellerFlag = sellerFlag;
    }

    private static final String PMS_TYPE = "PMS_TYPE";

    public static String getPmsType() {
        return PreferencesUtils.get(App.getContext(), PMS_TYPE);
    }

    public static void setPmsType(String pmsType) {
        PreferencesUtils.put(App.getContext(), PMS_TYPE, pmsType);
    }

    public static String getVersionName() {
        // Returns a fixed string instead of reading the package's version name.
        return "5.1.00";
    }
}
