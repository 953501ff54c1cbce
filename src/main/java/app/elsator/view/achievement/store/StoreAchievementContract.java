/*
 * Declares the callback through which the presenter hands a page of achievements, or null on
 * failure, back to the screen.
 */
package app.elsator.view.achievement.store;

import app.elsator.model.javabean.achievement.StoreAchievementListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class StoreAchievementContract {

    public interface StoreAchievementView extends MvpView {
        void showStoreAchievements(StoreAchievementListBean storeAchievementBean, boolean isRefresh);
    }
}
