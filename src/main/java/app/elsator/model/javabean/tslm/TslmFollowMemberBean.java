/*
 * Holds one follower's avatar address, follow time and name as mutable text, the element type of
 * TslmFollowMemberListRequest.
 */
package app.elsator.model.javabean.tslm;

/**
 * A member following the store.
 */
public class TslmFollowMemberBean {
    private String avatarUrl;
    /**
     * Time kept as a string and not parsed here.
     */
    private String createTime;
    private String customerName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
