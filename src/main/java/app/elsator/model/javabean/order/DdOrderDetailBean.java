/*
 * Holds the details shown for one delivery order. These are distance and post fee values, each
 * with a tip text, a separate delivery fee, a list of address entries, a URL, a cargo type code
 * with its name and a weight. All are strings or a list, stored and returned as given, with no
 * parsing, checks or defaults.
 */
package app.elsator.model.javabean.order;

import java.util.List;

public class DdOrderDetailBean {
    private String distanceTips;
    private String distance;
    /**
     * postFee and dadaDeliveryFee are independent fields; nothing here derives one from the other
     * or from distance.
     */
    private String postFee;
    private String postFeeTips;
    private String dadaDeliveryFee;
    private List<DaDaDeliveryDetailAddressBean> addressList;
    private String htmlUrl;
    /**
     * cargoType and cargoTypeName are set separately, so nothing keeps the name matching the code.
     */
    private String cargoType;
    private String cargoTypeName;
    /**
     * Weight is text, not a number; parsing is left to the reader.
     */
    private String weight;

    public String getDistanceTips() {
        return distanceTips;
    }

    public void setDistanceTips(String distanceTips) {
        this.distanceTips = distanceTips;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPostFee() {
        return postFee;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public String getPostFeeTips() {
        return postFeeTips;
    }

    public void setPostFeeTips(String postFeeTips) {
        this.postFeeTips = postFeeTips;
    }

    public String getDadaDeliveryFee() {
        return dadaDeliveryFee;
    }

    public void setDadaDeliveryFee(String dadaDeliveryFee) {
        this.dadaDeliveryFee = dadaDeliveryFee;
    }

    public List<DaDaDeliveryDetailAddressBean> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<DaDaDeliveryDetailAddressBean> addressList) {
        this.addressList = addressList;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public String getCargoTypeName() {
        return cargoTypeName;
    }

    public void setCargoTypeName(String cargoTypeName) {
        this.cargoTypeName = cargoTypeName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
