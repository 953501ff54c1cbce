/*
 * Declares the paged sign-up record list. Presenter.loadRecords takes an activity id with an int
 * page index and size. Model returns one page of records as an Observable for that same triple.
 * View2 shows the page or a message.
 */
package app.elsator.couponverify.presenter;

import app.elsator.model.javabean.couponVerify.ActivitySignUpRecordListBean;

import com.sylarix.module.base.BaseActivity;

import rx.Observable;

/**
 * Paged list of activity sign-up records.
 */
public interface SignUpContract {

    interface View2 {
        BaseActivity getAppContext();

        void showRecords(ActivitySignUpRecordListBean recordListBean);

        void showMessage(String message);
    }

    interface Presenter {
        void loadRecords(String activityId, int pageIndex, int pageSize);
    }

    interface Model {
        Observable<ActivitySignUpRecordListBean> loadSignUpRecords(BaseActivity activity, String activityId, int pageIndex, int pageSize);
    }
}
