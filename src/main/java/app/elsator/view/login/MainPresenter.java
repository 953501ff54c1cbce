/*
 * Main-screen presenter with two independent requests. checkPrinterConfig fetches the print
 * settings, saves the isPoint flag to preferences and, when printing is on, prompts about a
 * missing or disconnected printer and may start POS order polling. loadAreaList fetches the area
 * list for a logged-in store and passes it to the view as a string. The printing branch reads
 * SellerConfig.customer, so the customer must already be loaded.
 */
package app.elsator.view.login;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.view.printer.printercommon.WorkService;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;

import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainContract.MainView> {

    private static final String TAG = "MainPresenter";

    public MainPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The HttpCallback is built from getView() cast to Context, so the view must be a Context. The
     * context parameter shadows the presenter's field and is used only for preferences and the
     * toast.
     */
    public void checkPrinterConfig(final Context context) {
        // 获取商家打印配置信息
        SjSupportApi.getInstance().getPrintInfo(new HttpCallback((Context) getView()) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String isPoint = response.getString("isPoint");
                // The flag is saved before any check, whatever its value, so the stored value
                // always matches the latest successful response.
                PreferencesUtils.put(context, "isPoint", isPoint);
                // Only the exact string "1" enables the printer checks; "0", an empty string or
                // null skip them.
                if (!CommonUtils.isEmpty(isPoint) && isPoint.equals("1")) {
                    // The notice appears when the work thread is missing or disconnected, while a
                    // connected thread is only logged.
                    if (WorkService.workThread != null) {
                        if (WorkService.workThread.isConnected()) {
                            ErrorLogger.log(TAG, "WorkService.workThread.isConnected() is true");
                        } else {
                            ErrorLogger.log(TAG, "WorkService.workThread.isConnected() is false");
                            getView().showPrinterNotice();
                        }
                    } else {
                        ErrorLogger.log(TAG, "WorkService.workThread is null");
                        getView().showPrinterNotice();
                    }
                    // Polling starts only for login role 0, whether or not the printer is
                    // connected.
                    if (SellerConfig.customer.getLoginRole() == 0) {
                        WorkService.startPollingPosOrderInfo();
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                // A failed request only shows a toast, and isPoint keeps whatever was saved
                // earlier.
                ToastUtil.showToast(context, "获取商家打印配置信息失败");
            }
        });
    }

    public void loadAreaList() {
        // Without a loaded customer that has a non-empty store id, no request is made and the view
        // gets no callback.
        if (SellerConfig.customer != null && !CommonUtils.isEmpty(SellerConfig.customer.getStoreId())) {
            SjSupportApi.getInstance().getAreaList(new HttpCallback(context, true) {
                @Override
                public void onSuccess(ApiResponse response) throws Exception {
                    JSONObject json = new JSONObject(response.getResult());
                    // optString returns an empty string when areaList is absent, so the view may
                    // receive "" rather than null.
                    String areaList = json.optString("areaList");
                    getView().getAreaListSuccess(areaList);
                }

                @Override
                public void onError(int code) {
                }
            });
        }
    }
}
