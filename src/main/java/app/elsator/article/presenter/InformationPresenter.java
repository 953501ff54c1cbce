/*
 * Connects an InformationView to the shared InformationModel as an observer: the constructor
 * registers it, loadInformation starts a request, and update turns each notification into a list
 * display or an error message.
 */
package app.elsator.article.presenter;

import app.elsator.model.javabean.article.InformationBean;
import app.elsator.view.article.InformationActivity;
import app.elsator.view.article.InformationView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class InformationPresenter implements InformationBean.Presenter, Observer {

    private InformationView view;
    private InformationActivity activity;
    private InformationModel model;

    public InformationPresenter(InformationActivity activity) {
        this.activity = activity;
        this.model = InformationModel.getInstance();
        model.registerObserver(this);
    }

    /**
     * update uses the view without a null check, so attachView has to run before a response
     * arrives.
     */
    @Override
    public void attachView(Object view) {
        setView((InformationView) view);
    }

    public void setView(InformationView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        // This removes only this presenter from the singleton's observers.
        model.deleteObserver(this);
    }

    public void loadInformation(InformationActivity activity) {
        model.requestArticles(activity);
    }

    @Override
    public void update(Observable o, Object arg) {
        // A null argument comes from the model's error path; any other argument is the non-empty
        // article list, shown with the model's stored total.
        if (arg != null) {
            List<InformationBean> list = (List<InformationBean>) arg;
            view.showInformationList(list, model.getTotalCount());
        } else {
            view.showMessage("请求数据失败");
        }
    }
}
