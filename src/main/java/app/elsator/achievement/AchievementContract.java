/*
 * Declares the interfaces of the achievement screens in two sets. View, Presenter and Repository
 * cover the detail of one store between a start and an end time, and IView and IPresenter cover
 * the paged list. Repository methods return rx Observables of the beans the views show, and take
 * the same BaseActivity type that getAppContext returns.
 */
package app.elsator.achievement;

import app.elsator.model.javabean.achievement.AchievementDetailBean;
import app.elsator.model.javabean.achievement.LineAchievementBean;
import app.elsator.model.javabean.achievement.OnlineAchievementDetailBean;

import com.sylarix.module.base.BaseActivity;

import rx.Observable;

/**
 * Achievement screens: the detail of one achievement record, and the paged offline list.
 */
public interface AchievementContract {

    interface View {
        BaseActivity getAppContext();

        void toast(String msg);

        void showAchievementDetailData(AchievementDetailBean bean);
    }

    interface Presenter {
        void loadAchievementDetail(String storeId, String startTime, String endTime);

        void loadOnlineAchievementDetail(String storeId, String startTime, String endTime);
    }

    interface Repository {
        /**
         * Start and end times are plain strings, and this interface sets no format or order for
         * them.
         */
        Observable<AchievementDetailBean> fetchAchievementDetail(BaseActivity activity, String storeId,
                                                                 String startTime, String endTime);

        Observable<OnlineAchievementDetailBean> fetchOnlineAchievementDetail(BaseActivity activity, String storeId,
                                                                             String startTime, String endTime);
    }

    interface IView {
        BaseActivity getAppContext();

        void toast(String message);

        void showLineArchievementData(LineAchievementBean lineAchievementBean);
    }

    interface IPresenter {
        /**
         * Page index, page size, date type, year and month all travel as strings. loadByGuider
         * takes the same set, keyed by a guider id in place of the store id.
         */
        void loadByStore(String storeId, String pageIndex, String pageSize, String dateType, String year, String month);

        void loadByGuider(String guiderId, String pageIndex, String pageSize, String dateType, String year, String month);
    }
}
