package app.elsator.view.login;

import com.sylarix.androidframe.framework.v1.support.BaseView;

public class MainContract {
    /**
     * Main screen view: printer notice and area list result.
     */
    interface MainView extends BaseView {

        void showPrinterNotice();

        void getAreaListSuccess(String areaList);
    }
}
