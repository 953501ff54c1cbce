/*
 * Reports the outcome of a module list request: a list, with or without a refresh flag, or an
 * error.
 */
package app.elsator.model.javabean.commission.donate;

import java.util.List;

public interface CustomDataCallback {

    void requestSuccess(boolean isRefresh, List<BaseDataBean> list);

    void requestSuccess(List<BaseDataBean> list);

    void requestError();

}
