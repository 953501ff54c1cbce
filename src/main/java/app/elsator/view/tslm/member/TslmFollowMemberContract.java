/*
 * Declares the follower-list view callbacks: success with the page and whether it was a refresh,
 * and failure with a message.
 */
package app.elsator.view.tslm.member;

import app.elsator.model.javabean.tslm.TslmFollowMemberListRequest;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface TslmFollowMemberContract {
    interface TslmFollowMemberView extends MvpView {
        //回调关注我的列表数据
        void getTslmFollowStoreMemberListSuccess(boolean isFresh, TslmFollowMemberListRequest dataBean);
        void getTslmFollowStoreMemberListFail(String message);
    }
}
