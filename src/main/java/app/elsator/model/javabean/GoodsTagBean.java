/*
 * Carries the goods-tag record that GoodsTagHelper stores and reads: a mobile number, a login
 * status and tip, a guider alias, and the URL, size and show flag of two icons. Every field is a
 * string as parsed from JSON. The status and size getters turn their values into ints through
 * NumberUtils.
 */
package app.elsator.model.javabean;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class GoodsTagBean implements Serializable {
    /**
     * GoodsTagHelper.saveGoodsTag writes a non-empty value to the local database.
     */
    private String mobile;
    private String loginStatus;
    private String loginStatusTips;
    private String directMailIconUrl;
    private String bondedIconUrl;
    private String directMailIconWidth;
    private String directMailIconHeight;
    private String bondedIconWidth;
    private String bondedIconHeight;
    private String guiderAlias;
    private String isShowDirectMailIcon;
    private String isShowBondedIcon;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * GoodsTagHelper.isLoggedIn treats only 2 as true.
     */
    public int getLoginStatus() {
        return NumberUtils.toInt(loginStatus);
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getLoginStatusTips() {
        return loginStatusTips;
    }

    public void setLoginStatusTips(String loginStatusTips) {
        this.loginStatusTips = loginStatusTips;
    }

    public String getDirectMailIconUrl() {
        return directMailIconUrl;
    }

    public void setDirectMailIconUrl(String directMailIconUrl) {
        this.directMailIconUrl = directMailIconUrl;
    }

    public String getBondedIconUrl() {
        return bondedIconUrl;
    }

    public void setBondedIconUrl(String bondedIconUrl) {
        this.bondedIconUrl = bondedIconUrl;
    }

    /**
     * This is the raw server size. GoodsTagHelper halves it before passing it to SizeUtils.dp2px; for
     * example, 60 becomes 30.
     */
    public int getDirectMailIconWidth() {
        return NumberUtils.toInt(directMailIconWidth);
    }

    public void setDirectMailIconWidth(String directMailIconWidth) {
        this.directMailIconWidth = directMailIconWidth;
    }

    /**
     * Halved like the width before conversion; 44 becomes 22.
     */
    public int getDirectMailIconHeight() {
        return NumberUtils.toInt(directMailIconHeight);
    }

    public void setDirectMailIconHeight(String directMailIconHeight) {
        this.directMailIconHeight = directMailIconHeight;
    }

    /**
     * The bonded icon size follows the same halving, so an odd value such as 31 becomes 15.
     */
    public int getBondedIconWidth() {
        return NumberUtils.toInt(bondedIconWidth);
    }

    public void setBondedIconWidth(String bondedIconWidth) {
        this.bondedIconWidth = bondedIconWidth;
    }

    public int getBondedIconHeight() {
        return NumberUtils.toInt(bondedIconHeight);
    }

    public void setBondedIconHeight(String bondedIconHeight) {
        this.bondedIconHeight = bondedIconHeight;
    }

    /**
     * Returned as stored, possibly null; GoodsTagHelper gives "" only when no record exists.
     */
    public String getGuiderAlias() {
        return guiderAlias;
    }

    public void setGuiderAlias(String guiderAlias) {
        this.guiderAlias = guiderAlias;
    }

    /**
     * GoodsTagHelper shows the icon only when this is exactly "1"; any other text, or null, hides
     * it.
     */
    public String getIsShowDirectMailIcon() {
        return isShowDirectMailIcon;
    }

    public void setIsShowDirectMailIcon(String isShowDirectMailIcon) {
        this.isShowDirectMailIcon = isShowDirectMailIcon;
    }

    /**
     * Same exact "1" test, applied to the bonded icon.
     */
    public String getIsShowBondedIcon() {
        return isShowBondedIcon;
    }

    public void setIsShowBondedIcon(String isShowBondedIcon) {
        this.isShowBondedIcon = isShowBondedIcon;
    }
}
