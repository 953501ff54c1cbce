package app.elsator.view.tslm.circle;

import com.sylarix.androidframe.framework.v1.support.BaseView;

public class CircleAdContract {

    interface CircleAdView extends BaseView {

        void getSharelinkSuccess(String shareLink);

        /**
         * bcPictureUrl is null if the upload reply was not valid JSON, and "" if it lacked picUrl.
         */
        void submitAdPicSuccess(String bcPictureUrl);
    }
}
