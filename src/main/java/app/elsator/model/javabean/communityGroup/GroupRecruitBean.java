/*
 * Holds two read-only picture URLs: the recruit poster and a community group QR code picture.
 */
package app.elsator.model.javabean.communityGroup;

/**
 * Group recruit poster of the workbench header.
 */
public class GroupRecruitBean {
    private String posterPicUrl;
    private String wxCommunityGroupAppQrCodePicUrl;

    public String getPosterPicUrl() {
        return posterPicUrl;
    }

    public String getWxCommunityGroupAppQrCodePicUrl() {
        return wxCommunityGroupAppQrCodePicUrl;
    }
}
