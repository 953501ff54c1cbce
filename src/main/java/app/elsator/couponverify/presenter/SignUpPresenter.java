/*
 * Submits an activity code and verification code through SignUpRemoteSource, with the stream bound
 * to the view's lifecycle and schedulers applied. On success it calls signUpSuccess; on error it
 * toasts the error's message.
 */
package app.elsator.couponverify.presenter;

import app.elsator.helper.SchedulerTransformer;

import rx.functions.Action1;

public class SignUpPresenter implements SignUpFormContract.Presenter {

    private SignUpFormContract.View view;
    private SignUpFormContract.Model model;

    public SignUpPresenter(SignUpFormContract.View view){
        this.view = view;
        model = new SignUpRemoteSource();
    }

    @Override
    public void signUp(String activityCode, String verifyCode) {
        model.signUp(view.getAppContext(), activityCode, verifyCode)
                .compose(view.getAppContext().bindToLifecycle())
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleSuccess(s);

                    }

                    // The emitted string is ignored; reaching onNext is what marks success.
                    public void handleSuccess(String msg) {
                        view.signUpSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);

                    }

                    public void handleError(Throwable e) {
                        // The text is either the status message built by the remote source, such
                        // as "Request failed: 404", or the server's failure message.
                        view.toast(e.getMessage());
                    }
                });
    }
}
