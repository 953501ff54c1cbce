package app.elsator.view.tslm.invite;

import app.elsator.model.javabean.tslm.TslmInviteMemberBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Declares the callbacks InviteMemberPresenter drives: the invite-member page data, its failure
 * message, and the platform list, which is reported only on success.
 */
public interface InviteMemberContract {
    interface InviteMemberView extends MvpView{
        void getTslmInviteMemberPageInfoSuccess(TslmInviteMemberBean bean);
        void getTslmInviteMemberPageInfoFail(String error);
        void getTslmPlatformListSuccess(TslmPlatformListBean bean);
    }
}
