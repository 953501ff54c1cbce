/*
 * Declares the view callbacks for loading the selectable platform list: one for a failure message
 * and one for the parsed list.
 */
package app.elsator.view.tslm.invite;

import app.elsator.model.javabean.tslm.TslmPlatformListBean;

/**
 * 邀请会员-选择平台列表
 */
public class PlatformContract {

    interface PlatformView extends com.sylarix.androidframe.framework.v1.support.MvpView{
        void getTslmPlatformListFail(String msg);

        void getTslmPlatformListSuccess(TslmPlatformListBean platformListBean);
    }
}
