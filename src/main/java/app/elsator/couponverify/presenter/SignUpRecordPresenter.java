/*
 * Loads one page of sign-up records for an activity: pageIndex and pageSize go straight to
 * SignUpRecordRemoteSource, and the stream is bound to the view's lifecycle with schedulers
 * applied. The parsed list bean or the error message is then handed to the View2 view.
 */
package app.elsator.couponverify.presenter;

import app.elsator.helper.SchedulerTransformer;
import app.elsator.model.javabean.couponVerify.ActivitySignUpRecordListBean;

import rx.functions.Action1;

public class SignUpRecordPresenter implements SignUpContract.Presenter {

    private SignUpContract.View2 view;
    private SignUpContract.Model model;

    public SignUpRecordPresenter(SignUpContract.View2 view) {
        this.view = view;
        // Always the remote source, so each loadRecords call issues a network request.
        model = new SignUpRecordRemoteSource();

    }

    @Override
    public void loadRecords(String activityId, int pageIndex, int pageSize) {
        model.loadSignUpRecords(view.getAppContext(), activityId, pageIndex, pageSize)
                .compose(view.getAppContext().bindToLifecycle())
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(new Action1<ActivitySignUpRecordListBean>() {
                    @Override
                    public void call(ActivitySignUpRecordListBean recordListBean) {
                        handleRecords(recordListBean);
                    }

                    public void handleRecords(ActivitySignUpRecordListBean recordListBean) {
                        view.showRecords(recordListBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) {
                        // Errors carry either a "Request failed with status" message with the code
                        // or the server's failure message.
                        view.showMessage(e.getMessage());
                    }
                });
    }
}
