// Stand-in for the maker's Umeng share wrapper: what is shared (link, texts, images, QR code) and
// the data a poster view is drawn from.
package moncity.umengcenter.share;

import android.graphics.Bitmap;

import moncity.umengcenter.share.model.ShareQrCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharePoster {
    private String title;
    private String content;
    private String imageUrl;
    private String targetUrl;
    private String linkUrl;
    private String posterUrl;
    private String avatarUrl;
    private String nickName;
    private Bitmap bitmap;
    private int defaultImageResId;
    private ShareQrCode shareQrCode;
    private List<Object> extraData = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** The page the share opens. */
    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** The link a poster's QR code carries. */
    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /** The poster's main picture. */
    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** A rendered picture to share instead of the link. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDefaultImageResId(int defaultImageResId) {
        this.defaultImageResId = defaultImageResId;
    }

    public ShareQrCode getShareQrCode() {
        return shareQrCode;
    }

    public void setShareQrCode(ShareQrCode shareQrCode) {
        this.shareQrCode = shareQrCode;
    }

    /** App data a poster view draws from. */
    public List<Object> getExtraData() {
        return extraData;
    }

    public void setExtraData(Object... data) {
        extraData = new ArrayList<>(Arrays.asList(data));
    }
}
