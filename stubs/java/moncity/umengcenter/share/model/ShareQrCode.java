// Stand-in for the maker's Umeng share wrapper: a QR code picture and the WeChat mini program it opens.
package moncity.umengcenter.share.model;

import java.io.Serializable;

public class ShareQrCode implements Serializable {
    private String qrCodePicUrl;
    private String programUserName;
    private String path;

    public String getQrCodePicUrl() {
        return qrCodePicUrl;
    }

    public void setQrCodePicUrl(String qrCodePicUrl) {
        this.qrCodePicUrl = qrCodePicUrl;
    }

    public void setProgramUserName(String programUserName) {
        this.programUserName = programUserName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
