/*
 * Holds the view contract that HomePresenter drives, where each method receives one parsed
 * response bean after its request succeeds.
 */
package app.elsator.view.login;

import app.elsator.model.javabean.communityGroup.GroupRecruitBean;
import app.elsator.model.javabean.login.OperateHomeBean;
import app.elsator.model.javabean.login.StatisticsHomeBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class HomeContract {
    /**
     * Package-private, so only views in this package can implement it.
     */
    interface HomeView extends MvpView{
        void onStatisticsHomeLoaded(StatisticsHomeBean data);
        void onGroupRecruitLoaded(GroupRecruitBean data);
        void onOperateHomeLoaded(OperateHomeBean data);
    }
}
