/*
 * Holds one end of a Dada delivery, sender or receiver, as String fields. Most have both a getter
 * and a setter. addressIconUrl can only be read and addressType can only be set, so addressType
 * cannot be read back through this class.
 */
package app.elsator.model.javabean.order;

/**
 * Sender or receiver address of a Dada delivery.
 */
public class DaDaDeliveryDetailAddressBean {
    private String address;
    private String addressIconUrl;
    /**
     * locationAddress is a separate field from address; setting one does not update the other.
     */
    private String locationAddress;
    private String mobile;
    private String name;
    private String addressType;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressIconUrl() {
        return addressIconUrl;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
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

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }
}
