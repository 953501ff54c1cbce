/*
 * Declares the MVP view callback that hands a loaded StoreCommissionBean to the channel commission
 * screen.
 */
package app.elsator.view.commission;

import app.elsator.model.javabean.commission.StoreCommissionBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 渠道返佣
 */
public interface ChannelCommissionContract {

    public interface View2 extends MvpView {

        void getChannelCommissionInfo(StoreCommissionBean model);
    }
}
