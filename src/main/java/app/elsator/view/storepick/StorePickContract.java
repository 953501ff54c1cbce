/*
 * Declares the view callbacks for submitting a store pick-up code: one receives the server
 * response, the other an error message.
 */
package app.elsator.view.storepick;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.http.ApiResponse;

public interface StorePickContract {


    interface StorePickInfoView extends MvpView {
        void submitStorePickUpCodeFinish(ApiResponse analysis);
        void submitStorePickUpCodeError(String error);
    }
}
