/*
 * Declares the callbacks a guider application list screen receives in an MVP setup: a batch of
 * application data with a refresh flag, or a failure notice.
 */
package app.elsator.view.guideRecruit;

import app.elsator.model.javabean.customerUpgrade.GuiderApplyUpdateListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface GuiderApplyView {
    interface ApplyListView extends MvpView {

        /**
         * 列表数据请求成功
         * @param isReferesh 是否刷新
         * @param guiderApplyList 导购申请列表数据
         */
        void showApplyList(boolean isReferesh, GuiderApplyUpdateListBean guiderApplyList);

        /**
         * 请求失败
         */
        void onRequestFailed();
    }
}
