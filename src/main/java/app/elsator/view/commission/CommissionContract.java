/*
 * Defines the callbacks a commission screen implements so CommissionListPresenter can hand it the
 * channel store list, a page of commission records with its refresh flag, or a load failure.
 */
package app.elsator.view.commission;

import app.elsator.model.javabean.commission.CommissionDetailRecordListBean;
import app.elsator.model.javabean.dataChart.ChannelStoreListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface CommissionContract {
    interface CommissionView extends MvpView {
        void getChannelStoreList(ChannelStoreListBean result);
        void getChannelCommissionList(boolean isRefresh,CommissionDetailRecordListBean result);
        /**
         * 加载出错
         */
        void onError();
    }
}
