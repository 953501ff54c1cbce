/*
 * Carries the data for the member-invite screen, all read-only. It holds the share title,
 * summaries, link and images, and counts of invited members and commissions. A nested MiniProgram
 * adds an id, a page path and a QR code address.
 */
package app.elsator.model.javabean.tslm;

/**
 * The store's member-invite poster and figures.
 */
public class TslmInviteMemberBean {
    /**
     * Stays null when no mini-program block was filled; check it before reading its fields.
     */
    private MiniProgram miniProgram;
    /**
     * The count and commission amounts are text; parse them before any arithmetic.
     */
    private String inviteMemberNum;
    private String rewardCommission;
    private String shareImageUrl;
    private String shareQrCodeImageUrl;
    private String shareQrCodeSummary;
    private String shareSummary;
    private String shareTitle;
    private String shareUrl;
    private String totalCommission;

    public MiniProgram getMiniProgram() {
        return miniProgram;
    }

    public String getInviteMemberNum() {
        return inviteMemberNum;
    }

    public String getRewardCommission() {
        return rewardCommission;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getShareQrCodeImageUrl() {
        return shareQrCodeImageUrl;
    }

    public String getShareQrCodeSummary() {
        return shareQrCodeSummary;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    /**
     * A separate type from TslmStoreInviteCircleInfoBean.MiniProgram, which holds only the QR code
     * address and is Serializable; this one is neither.
     */
    public static class MiniProgram {
        private String id;
        private String path;
        private String wxQrCodeUrl;

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getWxQrCodeUrl() {
            return wxQrCodeUrl;
        }
    }
}
