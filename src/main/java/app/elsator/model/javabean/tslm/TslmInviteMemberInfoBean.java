/*
 * Counts of invited members: those invited by the store and by guides, how many the platform has
 * and has not yet paid a rebate for, and how many follow the store. The four invite and rebate
 * counts are stored as strings, but their getters convert them with NumberUtils.toInt, so each of
 * those setters takes a String while the getter returns an int. The follower count alone stays a
 * string both ways.
 */
package app.elsator.model.javabean.tslm;

import com.sylarix.androidframe.common.number.NumberUtils;

public class TslmInviteMemberInfoBean {
    /**
     * 门店邀请数量
     */
    private String storeInviteNum;
    /**
     * 导购邀请数量
     */
    private String guideInviteNum;
    /**
     * 平台已返佣数量
     */
    private String platReturnNum;
    /**
     * 平台待返佣数量
     */
    private String platNeedReturnNum;
    /**
     * 店铺微信公众号或小程序关注数量
     */
    private String followStoreMemberNum;

    /**
     * Conversion happens on every call; the stored text is never replaced by the parsed number.
     */
    public int getStoreInviteNum() {
        return NumberUtils.toInt(storeInviteNum);
    }

    public void setStoreInviteNum(String storeInviteNum) {
        this.storeInviteNum = storeInviteNum;
    }

    public int getGuideInviteNum() {
        return NumberUtils.toInt(guideInviteNum);
    }

    public void setGuideInviteNum(String guideInviteNum) {
        this.guideInviteNum = guideInviteNum;
    }

    public int getPlatReturnNum() {
        return NumberUtils.toInt(platReturnNum);
    }

    public void setPlatReturnNum(String platReturnNum) {
        this.platReturnNum = platReturnNum;
    }

    public int getPlatNeedReturnNum() {
        return NumberUtils.toInt(platNeedReturnNum);
    }

    public void setPlatNeedReturnNum(String platNeedReturnNum) {
        this.platNeedReturnNum = platNeedReturnNum;
    }

    public String getFollowStoreMemberNum() {
        return followStoreMemberNum;
    }

    public void setFollowStoreMemberNum(String followStoreMemberNum) {
        this.followStoreMemberNum = followStoreMemberNum;
    }
}
