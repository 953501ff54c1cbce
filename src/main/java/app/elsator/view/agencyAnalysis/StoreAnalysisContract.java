/*
 * Declares the callbacks a store analysis view receives: loaded outlet data with a refresh flag,
 * or an error.
 */
package app.elsator.view.agencyAnalysis;

import app.elsator.model.javabean.agencyAnalysis.AgencyOutletListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface StoreAnalysisContract {
    interface StoreAnalysisView extends MvpView {
        void getStoreAnalysis(boolean refresh, AgencyOutletListBean data);

        void onError();
    }
}
