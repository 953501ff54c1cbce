/*
 * Callbacks of the store commission screen, one for each presenter request. Each receives an
 * already parsed bean rather than a raw response.
 */
package app.elsator.view.commission;

import app.elsator.model.javabean.commission.AllInPayAuthenticBean;
import app.elsator.model.javabean.commission.StoreCommissionBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 门店佣金
 */
public interface StoreCommissionContract {

    interface StoreCommissionView extends MvpView {

        void getStoreCommssionfo(StoreCommissionBean model);

        void getStoreAllInPayAuthentic(AllInPayAuthenticBean allInPayAuthenticBean);
    }
}
