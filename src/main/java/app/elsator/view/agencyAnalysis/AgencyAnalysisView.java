/*
 * Callbacks a generic data view implements for progress, single or list results, errors and
 * toasts, each tagged with a request code.
 */
package app.elsator.view.agencyAnalysis;

import java.util.List;

public interface AgencyAnalysisView<T> {

    void showProgress(int requestCode);

    void hideProgress(int requestCode);

    void loadDataSuccess(T data, int requestCode);

    void loadDataSuccess(List<T> data, int requestCode);

    void loadDataError(Throwable e, int requestCode);

    void toast(String msg, int requestCode);

}
