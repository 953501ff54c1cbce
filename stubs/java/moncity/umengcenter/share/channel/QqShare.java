// Stand-in for the maker's Umeng share wrapper: shares to Platform.QQ through ShareManager.
package moncity.umengcenter.share.channel;

import android.content.Context;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.SharePoster;

public class QqShare {

    public void share(Context context, SharePoster poster, ShareCallback callback) {
        ShareManager.getInstance().share(context, Platform.QQ, poster, callback);
    }
}
