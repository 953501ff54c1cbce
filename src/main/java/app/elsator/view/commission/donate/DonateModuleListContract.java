/*
 * View callbacks for the paged donate module list: a response together with its refresh flag, or a
 * bare error.
 */
package app.elsator.view.commission.donate;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.http.ApiResponse;

public interface DonateModuleListContract {
    interface ModuleListView extends MvpView {
        void GetDonateModuleList(boolean isRefresh, ApiResponse response);
        void onError();
    }
}
