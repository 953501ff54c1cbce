/*
 * Callbacks the circle settings screen receives: the saved circle, a compressed picture path, and
 * the hometown-selection flag loaded from the server.
 */
package app.elsator.view.tslm.circle;

import app.elsator.model.javabean.tslm.CircleBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class CircleSettingContract {

    interface CircleSettingView extends MvpView {

        void saveCircleSuccess(CircleBean circle);

        void compressPicSuccess(String picUrl);

        void getStoreCommunityCircleSettingFinish(int needSelectHometown);
    }
}
