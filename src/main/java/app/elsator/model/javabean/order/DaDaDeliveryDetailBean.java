/*
 * Carries the details of one delivery for display: order and delivery status, a dm name and
 * mobile, distance with a summary, a post fee, several time stamps, a list of address entries, a
 * list of button entries and a URL. Every value is a string or a list, stored and returned
 * unchanged by its getter and setter. Nothing is parsed, validated or defaulted, so an unset field
 * reads as null.
 */
package app.elsator.model.javabean.order;

import java.util.List;

public class DaDaDeliveryDetailBean {
    private String dadaOrderStatus;
    private String dmName;
    private String distance;
    private String dmMobile;
    private String postFee;
    private String created;
    private String receiveOrderTime;
    /**
     * confirmTime and comfirmTime are two separate fields with their own accessors; writing one
     * leaves the other unchanged, so a reader must use the same accessor as the writer.
     */
    private String confirmTime;
    private String comfirmTime;
    /**
     * Both lists are stored by reference, not copied, so a caller editing the list it passed in
     * changes what this bean returns.
     */
    private List<DaDaDeliveryDetailAddressBean> addressList;
    private String distanceSummary;
    /**
     * Both status values are kept as text; no set of allowed values is checked here.
     */
    private String dadaDeliveryStatus;
    private List<DaDaDeliveryDetailBtnBean> buttonList;
    private String htmlUrl;

    public String getDadaOrderStatus() {
        return dadaOrderStatus;
    }

    public void setDadaOrderStatus(String dadaOrderStatus) {
        this.dadaOrderStatus = dadaOrderStatus;
    }

    public String getDmName() {
        return dmName;
    }

    public void setDmName(String dmName) {
        this.dmName = dmName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDmMobile() {
        return dmMobile;
    }

    public void setDmMobile(String dmMobile) {
        this.dmMobile = dmMobile;
    }

    public String getPostFee() {
        return postFee;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getReceiveOrderTime() {
        return receiveOrderTime;
    }

    public void setReceiveOrderTime(String receiveOrderTime) {
        this.receiveOrderTime = receiveOrderTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getComfirmTime() {
        return comfirmTime;
    }

    public void setComfirmTime(String comfirmTime) {
        this.comfirmTime = comfirmTime;
    }

    public List<DaDaDeliveryDetailAddressBean> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<DaDaDeliveryDetailAddressBean> addressList) {
        this.addressList = addressList;
    }

    public String getDistanceSummary() {
        return distanceSummary;
    }

    public void setDistanceSummary(String distanceSummary) {
        this.distanceSummary = distanceSummary;
    }

    public String getDadaDeliveryStatus() {
        return dadaDeliveryStatus;
    }

    public void setDadaDeliveryStatus(String dadaDeliveryStatus) {
        this.dadaDeliveryStatus = dadaDeliveryStatus;
    }

    public List<DaDaDeliveryDetailBtnBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<DaDaDeliveryDetailBtnBean> buttonList) {
        this.buttonList = buttonList;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }
}
