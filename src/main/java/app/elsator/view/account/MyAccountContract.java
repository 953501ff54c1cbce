/*
 * Declares the callbacks MyAccountFragment implements to receive account summary data from its
 * presenter.
 */
package app.elsator.view.account;

import app.elsator.model.javabean.account.MyAccountBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface MyAccountContract {
    interface MyAccountView extends MvpView {
        public void showAccountInfo(MyAccountBean infoBean);

        void onDataLoaded();
    }
}
