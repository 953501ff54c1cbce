// Stand-in for the maker's Umeng share wrapper: shares a poster's mini program (its ShareQrCode)
// to WeChat. Mini program cards need the WeChat SDK, so once the poster has a mini program path the
// stand-in shares its link like a plain WeChat share.
package moncity.umengcenter.share.wechat;

import android.content.Context;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.SharePoster;

public class WechatMiniProgramShare {

    public void share(Context context, SharePoster poster, ShareCallback callback) {
        if (poster.getShareQrCode() == null || poster.getShareQrCode().getPath() == null) {
            if (callback != null) {
                callback.onResult(ShareCallback.FAILURE, Platform.WEIXIN);
            }
            return;
        }
        ShareManager.getInstance().share(context, Platform.WEIXIN, poster, callback);
    }
}
