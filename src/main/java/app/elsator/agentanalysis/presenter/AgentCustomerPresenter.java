/*
 * Loads customer analysis data for an AgentCustomerAnalysisActivity through AgentCustomerModel,
 * which returns each response as a JSON string. Both loads use one pipeline. The string is parsed
 * with Gson in map, and subscription runs on the io scheduler. Results arrive on the main thread,
 * and bindToLifecycle ties the stream to the activity's lifecycle. The activity's loadDataSuccess
 * gets tag 1 for the customer list and tag 2 for one customer's detail; failures are only logged.
 */
package app.elsator.agentanalysis.presenter;

import android.util.Log;

import app.elsator.model.data.agency.AgentCustomerModel;
import app.elsator.model.javabean.agencyAnalysis.AgentCustomerBean;
import app.elsator.view.agencyAnalysis.AgentCustomerAnalysisActivity;

import com.sylarix.androidframe.utils.json.GsonHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AgentCustomerPresenter extends AgentBasePresenter<AgentCustomerAnalysisActivity, AgentCustomerBean> {

    private static final String TAG = "AgentCustomerPresenter";

    private AgentCustomerModel agentModel;

    /**
     * Kept as the concrete activity type because the pipelines need its bindToLifecycle and call
     * its loadDataSuccess directly rather than through the base class.
     */
    private AgentCustomerAnalysisActivity activity;

    public AgentCustomerPresenter(AgentCustomerAnalysisActivity view) {
        super(view);
        // The field is always null while the constructor runs, so each presenter creates a new
        // model.
        if (agentModel == null) {
            agentModel = new AgentCustomerModel();
        }
        this.activity = view;
    }

    public void loadCustomerDetail(String customerId, String beginDate, String endDate, final int dataType) {

        // dataType is only passed on to the model request; a parse exception thrown inside map
        // reaches the error action instead of the success action.
        agentModel.requestCustomerDetail(activity, customerId, beginDate, endDate, dataType)
                .map(new Func1<String, AgentCustomerBean>() {
                    @Override
                    public AgentCustomerBean call(String s) {
                        return parseBean(s);
                    }

                    public AgentCustomerBean parseBean(String data) {
                        return GsonHelper.getInstance().fromJson(data, AgentCustomerBean.class);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new Action1<AgentCustomerBean>() {
                    @Override
                    public void call(AgentCustomerBean agentCustomerBean) {
                        handleBean(agentCustomerBean);
                    }

                    public void handleBean(AgentCustomerBean bean) {
                        // Tag 2 lets the activity tell this single-bean result apart from the list
                        // result sent with tag 1.
                        activity.loadDataSuccess(bean, 2);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "loadCustomerDetail failed", throwable);
                    }
                });
    }

    public void loadCustomerList() {

        // The numbers become the strings "1" and "2000", so every call sends the same fixed
        // request arguments.
        agentModel.requestCustomerList(activity, 1 + "", 2000 + "")
                .map(new Func1<String, List<AgentCustomerBean>>() {
                    @Override
                    public List<AgentCustomerBean> call(String s) {
                        return parseList(s);
                    }

                    public List<AgentCustomerBean> parseList(String s) {
                        return GsonHelper.getInstance().fromJsonList(s, AgentCustomerBean.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new Action1<List<AgentCustomerBean>>() {
                    @Override
                    public void call(List<AgentCustomerBean> agentCustomerBeen) {
                        handleList(agentCustomerBeen);
                    }

                    public void handleList(List<AgentCustomerBean> beanList) {
                        activity.loadDataSuccess(beanList, 1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; the activity gets no error or hideProgress
                        // call from either load.
                        Log.e(TAG, "loadCustomerList failed", throwable);
                    }
                });
    }
}
