/*
 * Declares the callbacks a view implements to receive the invite screen's results. They deliver a
 * twitter list bean, a platform list, invite pages with a first-page flag, and an error message on
 * failure.
 */
package app.elsator.view.tslm.invite;

import app.elsator.model.javabean.tslm.TslmInviteListBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;
import app.elsator.model.javabean.tslm.TslmTwitterListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 邀请会员列表
 */

public interface InviteListContract {

    interface InviteListView extends MvpView {

        void onTwitterListLoaded(TslmTwitterListBean twitterList);

        void onPlatformListLoaded(TslmPlatformListBean platformListBean);

        void onInviteListLoaded(boolean isFirstPage, TslmInviteListBean inviteListBean);

        void onLoadError(String msg);
    }

}
