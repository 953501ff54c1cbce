package app.elsator.customersignup.presenter;

import app.elsator.model.javabean.activityRecord.SignUpCustomerBean;
import app.elsator.view.activityRecord.CustomerSignUpActivity;

import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.base.BaseActivity;

import java.util.List;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the sign-up customer list of one activity. It fetches a page through
 * CustomerSignUpModel and hands the list, together with the signed and unsigned counts, to the
 * view.
 */
public class CustomerSignUpPresenter {

    private CustomerSignUpActivity signUpActivity;
    private CustomerSignUpModel model;
    private CustomerSignUpView view;

    /**
     * Written by the map step on the io thread; each load hands its own copy to the view. They
     * hold the counts of the last parsed response.
     */
    int alreadySignNum;
    int noSignNum;
    int totalCount;

    public CustomerSignUpPresenter(CustomerSignUpActivity signUpActivity, CustomerSignUpView view) {
        this.signUpActivity = signUpActivity;
        this.view = view;
        if (model == null) {
            model = new CustomerSignUpModel();
        }
    }


    public void loadCustomers(BaseActivity mContext, String storeId, String activityId, int pageNumber, int pageSize) {
        final int[] counts = {alreadySignNum, noSignNum, totalCount};
        model.requestCustomers(mContext, storeId, activityId, pageNumber, pageSize)
                .map(new Func1<ApiResponse, List<SignUpCustomerBean>>() {
                    @Override
                    public List<SignUpCustomerBean> call(ApiResponse apiResponse) {
                        return parseCustomers(apiResponse);
                    }

                    // the counters are stored on the presenter and handed to the view with the list
                    public List<SignUpCustomerBean> parseCustomers(ApiResponse apiResponse){
                        // If any getter throws, the list may still be null and is passed on as is.
                        // Counters after the failing getter keep the values held when the load started.
                        List<SignUpCustomerBean> customerBeans = null;
                        try {
                            customerBeans = GsonHelper.getInstance().fromJsonList(apiResponse.getString("customerList"), SignUpCustomerBean.class);
                            alreadySignNum = counts[0] = apiResponse.getInt("alreadySignNum");
                            noSignNum = counts[1] = apiResponse.getInt("noSignNum");
                            totalCount = counts[2] = apiResponse.getTotal();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return customerBeans;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(signUpActivity.bindToLifecycle())
                .subscribe(new Action1<List<SignUpCustomerBean>>() {
                    @Override
                    public void call(List<SignUpCustomerBean> signUpCustomerBeen) {
                        handleCustomers(signUpCustomerBeen);
                    }

                    public void handleCustomers(List<SignUpCustomerBean> customerBeen) {
                        view.requestSuccess(customerBeen, counts[0], counts[1], counts[2]);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
