/*
 * Callback giving the circle list screen a loaded list, or null on failure, with its refresh flag.
 */
package app.elsator.view.tslm.circle;

import app.elsator.model.javabean.tslm.CircleListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class CircleListContract {

    interface CircleListView extends MvpView {
        void getStoreCommunityCircleListResult(CircleListBean circleList, boolean isRefresh);
    }
}
