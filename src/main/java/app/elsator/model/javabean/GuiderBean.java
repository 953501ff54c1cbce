/*
 * Carries a guider's id, logo, name and belong flag as strings, all settable, and can be written
 * and read with Java serialization.
 */
package app.elsator.model.javabean;

import java.io.Serializable;

/**
 * A guider who can be credited with a sale.
 */
public class GuiderBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps the stream version check from rejecting stored or passed
     * instances after fields are added or removed; changing it makes earlier streams unreadable.
     */
    private static final long serialVersionUID = 1L;
    private String guiderId;
    private String guiderLogo;
    private String guiderName;
    private String isBelongGuider;

    public String getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public void setGuiderName(String guiderName) {
        this.guiderName = guiderName;
    }

    public void setIsBelongGuider(String isBelongGuider) {
        this.isBelongGuider = isBelongGuider;
    }
}
