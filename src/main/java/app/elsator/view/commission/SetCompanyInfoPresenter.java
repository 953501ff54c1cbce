package app.elsator.view.commission;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;

/**
 * Presenter of the company information screen, which so far only checks its input locally.
 */
public class SetCompanyInfoPresenter extends BasePresenter<SetCompanyInfoView> {

    public SetCompanyInfoPresenter(Context context) {
        super(context);
    }
}
