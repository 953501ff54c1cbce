/*
 * Callbacks the circle ad screen gets from its presenter: a fetched share link and an uploaded
 * picture URL.
 */
package app.elsator.view.tslm.circle;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class CircleAdContract {

    interface CircleAdView extends MvpView {

        void getSharelinkSuccess(String shareLink);

        void submitAdPicSuccess(String bcPictureUrl);
    }
}
