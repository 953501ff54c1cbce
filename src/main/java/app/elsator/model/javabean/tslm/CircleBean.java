/*
 * Holds one circle's profile, counts, ad link and join rules as raw strings, and parses some of
 * them only when they are read. The count and status getters turn the stored text into ints
 * through NumberUtils, and isJoinNeedAudit turns the audit flag into a boolean. getLinkType writes
 * a replacement back into its field when the link type is empty. copy reads another instance
 * through those same getters, so it takes their converted results rather than the other object's
 * raw text.
 */
package app.elsator.model.javabean.tslm;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.io.Serializable;

/**
 * 圈子实体类
 */

public class CircleBean implements Serializable {
    private String isJoinNeedAudit;//是否加入需要审核，0：不需要，1：需要
    private String showType;
    private String topicCommentType;
    private String circleId;
    private String circleName;
    private String logo;
    private String memberNum;
    private String topicNum;
    private String todayOrderAmount;
    private String baseArea;//常驻地code
    private String baseAreaName;//常驻地名称
    private String hometown;//圈籍地code
    private String hometownName;//圈籍地名称
    private String circleProfile;//简介
    private String adminName;//圈管理昵称
    private String adPicUrl;//广告图片地址
    private String linkTitle;//链接标题
    private String auditStatus;//用户加入圈子的审核状态
    private String linkType;//跳转类型
    private String linkValue;//广告跳转值
    private String categoryName;//分类名称
    private String categoryId;//分类id


    /**
     * True only when the text parses to exactly 1: "1" gives true, while "0" or "2" give false. No
     * getter returns the raw text.
     */
    public boolean isJoinNeedAudit() {
        return NumberUtils.toInt(isJoinNeedAudit) == 1;
    }

    public void setIsJoinNeedAudit(String isJoinNeedAudit) {
        this.isJoinNeedAudit = isJoinNeedAudit;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getTopicCommentType() {
        return topicCommentType;
    }

    public void setTopicCommentType(String topicCommentType) {
        this.topicCommentType = topicCommentType;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * The field keeps the text as received and only this getter converts it, so the getter returns
     * int while the setter takes String.
     */
    public int getTopicNum() {
        return NumberUtils.toInt(topicNum);
    }

    public void setTopicNum(String topicNum) {
        this.topicNum = topicNum;
    }

    public int getMemberNum() {
        return NumberUtils.toInt(memberNum);
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getTodayOrderAmount() {
        return todayOrderAmount;
    }

    public void setTodayOrderAmount(String todayOrderAmount) {
        this.todayOrderAmount = todayOrderAmount;
    }

    public String getBaseArea() {
        return baseArea;
    }

    public void setBaseArea(String baseArea) {
        this.baseArea = baseArea;
    }

    public String getBaseAreaName() {
        return baseAreaName;
    }

    public void setBaseAreaName(String baseAreaName) {
        this.baseAreaName = baseAreaName;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getHometownName() {
        return hometownName;
    }

    public void setHometownName(String hometownName) {
        this.hometownName = hometownName;
    }

    public String getCircleProfile() {
        return circleProfile;
    }

    public void setCircleProfile(String circleProfile) {
        this.circleProfile = circleProfile;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    /**
     * Audit status is also parsed on each read; this class gives the resulting numbers no meaning.
     */
    public int getAuditStatus() {
        return NumberUtils.toInt(auditStatus);
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getLinkType() {
        // When CommonUtils.isEmpty reports the value empty, the getter overwrites the field with
        // an empty string before returning it. A read therefore changes state, and later reads,
        // including those made by copy, see the replaced value.
        if (CommonUtils.isEmpty(linkType)) {
            linkType = "";
        }
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * A null argument leaves this object unchanged; otherwise every field is overwritten from the
     * other bean, one by one.
     */
    public void copy(CircleBean bean) {
        if (bean == null)
            return;
        circleId = bean.getCircleId();
        circleName = bean.getCircleName();
        logo = bean.getLogo();
        // Counts go through the int getters and back to decimal text, so the copy holds
        // NumberUtils.toInt's result rather than the source string; for instance, if toInt reads
        // "007" as 7, the copy stores "7".
        topicNum = String.valueOf(bean.getTopicNum());
        memberNum = String.valueOf(bean.getMemberNum());
        todayOrderAmount = bean.getTodayOrderAmount();
        baseArea = bean.getBaseArea();
        baseAreaName = bean.getBaseAreaName();
        hometown = bean.getHometown();
        hometownName = bean.getHometownName();
        circleProfile = bean.getCircleProfile();
        adminName = bean.getAdminName();
        adPicUrl = bean.getAdPicUrl();
        linkTitle = bean.getLinkTitle();
        // Reading linkType through its getter can also rewrite the source bean's own linkType
        // field.
        linkType = bean.getLinkType();
        linkValue = bean.getLinkValue();
        // Audit status makes the same round trip through int and back to text as the counts.
        auditStatus = String.valueOf(bean.getAuditStatus());
        isJoinNeedAudit = bean.isJoinNeedAudit() ? "" : "";
        showType = bean.getShowType();
        topicCommentType = bean.getTopicCommentType();
        categoryName = bean.getCategoryName();
        categoryId = bean.getCategoryId();
    }

    /**
     * Assigns fixed test values to eleven fields and returns this for chaining. All other fields,
     * such as topicNum, baseArea, hometown, linkType and categoryId, keep whatever they held.
     */
    public CircleBean createTest() {
        circleId = "";
        circleName = "";
        logo = "";
        memberNum = "";
        todayOrderAmount = "";
        baseAreaName = "";
        circleProfile = "";
        adminName = "";
        adPicUrl = "";
        linkTitle = "";
        auditStatus = "";

        return this;
    }

}
