/*
 * Declares the callbacks CirclePresenter reports to: store details, plus paged store information
 * and store item lists with a flag saying whether the request restarted from the first page. A
 * failed request arrives as null.
 */
package app.elsator.view.tslm.circle;

import app.elsator.model.javabean.tslm.StoreInformationListBean;
import app.elsator.model.javabean.tslm.StoreItemListBean;
import app.elsator.model.javabean.tslm.TslmStoreBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class CircleContract {

    interface CircleView extends MvpView {
        void onStoreResult(TslmStoreBean tslmStoreBean);

        void onStoreInformationResult(StoreInformationListBean storeInformationListBean, boolean isRefresh);

        void onStoreItemListResult(StoreItemListBean storeItemListBean, boolean isRefresh);

    }
}
