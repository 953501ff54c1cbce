/*
 * Declares the callbacks an achievement screen implements: one page of results flagged as refresh
 * or append, or a load error.
 */
package app.elsator.view.tslm.invite;

import app.elsator.model.javabean.tslm.TwitterAchievementListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface AchievementContract {
    interface AchievementView extends MvpView{
        void showAchievements(boolean isRefresh,TwitterAchievementListBean bean);
        void showLoadError();
    }
}
