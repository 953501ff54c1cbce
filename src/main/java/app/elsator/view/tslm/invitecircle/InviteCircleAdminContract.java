/*
 * Declares the view callbacks that the admin-list presenter drives: one success and failure pair
 * for loading a page of circle admins, and one pair for removing an authorized store.
 */
package app.elsator.view.tslm.invitecircle;

import app.elsator.model.javabean.tslm.TslmStoreInviteCircleListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class InviteCircleAdminContract {

    /**
     * Declared without a modifier inside a class, so this interface is package-private and only
     * this package can implement it.
     */
    interface AdminListView extends MvpView {

        /**
         * 获取群管理员列表成功
         */
        void getTslmStoreInviteCircleAdminListSuccess(boolean isRefresh, TslmStoreInviteCircleListBean bean);

        /**
         * 获取群管理员列表失败
         */
        void getTslmStoreInviteCircleAdminListFail(String message);

        /**
         * 移除成功
         */
        void removeCircleAdminCooperateStoreSuccess();

        /**
         * 移除失败
         */
        void removeCircleAdminCooperateStoreFail(String message);
    }

}
