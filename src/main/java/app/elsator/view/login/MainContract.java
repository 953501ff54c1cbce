/*
 * View contract for MainPresenter, covering the printer notice and the area list delivered as a
 * raw string.
 */
package app.elsator.view.login;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class MainContract {
    interface MainView extends MvpView {

        void showPrinterNotice();

        void getAreaListSuccess(String areaList);
    }
}
