/*
 * Declares the callbacks a recruit record view receives: a page of records with its refresh flag,
 * or an error with no detail.
 */
package app.elsator.view.guideRecruit;

import app.elsator.model.javabean.customerUpgrade.RecruitRecordListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * description: 招募记录Contract
 */
public interface RecruitContract
{
    interface RecruitView extends MvpView
    {

        void showRecords(boolean refresh, RecruitRecordListBean data);

        void showError();
    }


}
