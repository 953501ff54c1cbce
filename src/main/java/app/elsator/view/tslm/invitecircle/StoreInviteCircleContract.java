/*
 * Declares the single callback pair through which StoreInviteCircleInfoPresenter reports loading
 * store invite-circle info; TslmStoreInviteCircleShareActivity implements it.
 */
package app.elsator.view.tslm.invitecircle;

import app.elsator.model.javabean.tslm.TslmStoreInviteCircleInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface StoreInviteCircleContract {

    interface InviteCircleView  extends MvpView {

        /**
         * 获取店铺邀请群信息成功
         */
        void getStoreInviteCircleInfoSuccess(TslmStoreInviteCircleInfoBean bean);

        /**
         * 获取店铺邀请群信息失败
         */
        void getStoreInviteCircleInfoFail(String message);
    }

}
