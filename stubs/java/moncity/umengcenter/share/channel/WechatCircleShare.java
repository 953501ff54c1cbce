// Stand-in for the maker's Umeng share wrapper: shares to Platform.WEIXIN_CIRCLE through ShareManager.
package moncity.umengcenter.share.channel;

import android.content.Context;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.SharePoster;

public class WechatCircleShare {

    public void share(Context context, SharePoster poster, ShareCallback callback) {
        ShareManager.getInstance().share(context, Platform.WEIXIN_CIRCLE, poster, callback);
    }
}
