/*
 * Holds one code returned by a scan lookup, together with the flags and names that decide how its
 * verification goes ahead. The bean is Serializable, so a whole instance can be handed between
 * components as one object. Every field is a primitive or a String, so serialization needs no
 * extra types. It has no logic: each getter returns its stored field and each setter replaces it.
 */
package app.elsator.model.javabean.couponVerify;

import java.io.Serializable;

/**
 * A coupon or card code found by the scanner, with what its verification needs.
 */
public class CodeInfoBean implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private int codeType;
    /**
     * The is-prefixed flags are ints, not booleans, so callers compare them against numbers; each
     * is 0 until it is set.
     */
    private int isActive;
    private int isBelongCurrentStore;
    private int isNeedAmount;
    private int isNeedSmallTicket;
    private int isPartjobGuider;
    /**
     * String fields start as null, so a bean whose setters were never called returns null from
     * every String getter.
     */
    private String customerName;
    private String exchageCode;
    private String guiderId;
    private String guiderName;
    private String title;

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsBelongCurrentStore() {
        return isBelongCurrentStore;
    }

    public void setIsBelongCurrentStore(int isBelongCurrentStore) {
        this.isBelongCurrentStore = isBelongCurrentStore;
    }

    public int getIsNeedAmount() {
        return isNeedAmount;
    }

    public void setIsNeedAmount(int isNeedAmount) {
        this.isNeedAmount = isNeedAmount;
    }

    public int getIsNeedSmallTicket() {
        return isNeedSmallTicket;
    }

    public void setIsNeedSmallTicket(int isNeedSmallTicket) {
        this.isNeedSmallTicket = isNeedSmallTicket;
    }

    public int getIsPartjobGuider() {
        return isPartjobGuider;
    }

    public void setIsPartjobGuider(int isPartjobGuider) {
        this.isPartjobGuider = isPartjobGuider;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getExchageCode() {
        return exchageCode;
    }

    public void setExchageCode(String exchageCode) {
        this.exchageCode = exchageCode;
    }

    public String getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public void setGuiderName(String guiderName) {
        this.guiderName = guiderName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
