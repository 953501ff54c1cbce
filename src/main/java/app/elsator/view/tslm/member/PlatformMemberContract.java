/*
 * Declares the view callback through which the member search presenter hands back a page of invite
 * results and whether it was a refresh.
 */
package app.elsator.view.tslm.member;

import app.elsator.model.javabean.tslm.TslmInviteListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 平台会员
 */
public class PlatformMemberContract {
    interface  PlatformMemberView extends MvpView {
        //回调数据
        void getMemberListResult(TslmInviteListBean dataBean, boolean isRefresh);
    }
}
