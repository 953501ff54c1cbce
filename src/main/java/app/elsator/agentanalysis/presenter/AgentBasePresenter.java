/*
 * Forwards progress, error and loaded-data events to an AgencyAnalysisView, passing the caller's
 * int tag through unchanged; V sets the element type of lists handed to the view's
 * loadDataSuccess.
 */
package app.elsator.agentanalysis.presenter;

import app.elsator.view.agencyAnalysis.AgencyAnalysisView;

import java.util.List;

public class AgentBasePresenter<T extends AgencyAnalysisView, V> {

    private AgencyAnalysisView view;

    public AgentBasePresenter(T view) {
        this.view = view;
    }

    public void showProgress(int tag){
        view.showProgress(tag);
    }

    public void showError(Throwable e, int tag){
        view.loadDataError(e, tag);
    }

    public void hideProgress(int tag){
        view.hideProgress(tag);
    }

    public void showData(List<V> data, int tag){
        view.loadDataSuccess(data, tag);
    }
}
