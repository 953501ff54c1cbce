/*
 * Declares the callbacks InviteListPresenter drives: platform filter options, an invite page
 * flagged as refresh or append, and an error message string.
 */
package app.elsator.view.tslm.invite;

import app.elsator.model.javabean.tslm.TslmInviteListBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface InviteListContract2 {
    interface InviteListView extends MvpView{
        void showPlatformList(TslmPlatformListBean bean);
        void showInviteList(boolean isRefresh, TslmInviteListBean bean);
        void showError(String error);
    }
}
