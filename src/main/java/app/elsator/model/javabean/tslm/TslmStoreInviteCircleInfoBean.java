/*
 * Holds the store's invite data for circle admins as read-only text: platform and store names,
 * store and recruiter commission rates, developed count, total commission, a QR image address and
 * a nested MiniProgram with its own QR address. It is Serializable so it can be passed whole.
 */
package app.elsator.model.javabean.tslm;

import java.io.Serializable;

/**
 * The store's circle-admin invite: commission rates, totals and poster.
 */
public class TslmStoreInviteCircleInfoBean implements Serializable {
    /**
     * Fixed version id, so serialized instances stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;
    private MiniProgram miniProgram;
    private String developNum;
    private String platformName;
    /**
     * Rates are text; parse them before any arithmetic.
     */
    private String recruiterCommissionPer;
    private String shareQrCodeImageUrl;
    private String storeCommissionPer;
    private String storeName;
    private String totalCommission;

    public MiniProgram getMiniProgram() {
        return miniProgram;
    }

    public String getDevelopNum() {
        return developNum;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getRecruiterCommissionPer() {
        return recruiterCommissionPer;
    }

    public String getShareQrCodeImageUrl() {
        return shareQrCodeImageUrl;
    }

    public String getStoreCommissionPer() {
        return storeCommissionPer;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    /**
     * Must be Serializable as well: a non-serializable miniProgram would make serializing the
     * outer bean throw NotSerializableException.
     */
    public static class MiniProgram implements Serializable {
        private static final long serialVersionUID = 1L;
        private String wxQrCodeUrl;

        public String getWxQrCodeUrl() {
            return wxQrCodeUrl;
        }
    }
}
