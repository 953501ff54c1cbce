/*
 * Fetches the store's cashier list, shows it in an options picker inside the activity's content
 * view, and reports the chosen cashier's id and display name to a listener. The constructor starts
 * the request. A successful response is stored in cashierList and opens the picker at once, so
 * creating the object is enough to show it. showPicker builds the option labels and cashierBeans
 * side by side, with an all-cashiers entry first. The picker's selected position is then read back
 * from cashierBeans.
 */
package app.elsator.view.tslm.cashier;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.TslmStoreCashierListBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.framework.v1.BaseActivity;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CashierSelector {

    private BaseActivity activity;

    /**
     * Null until setCashierListener is called; a selection made while it is null is ignored by the
     * check in the picker callback.
     */
    private OnCashierSelectListener listener;
    /**
     * Beans in the same order as the picker's labels, read by position in the selection callback.
     */
    private List<TslmStoreCashierListBean.TslmStoreCashierBean> cashierBeans = new ArrayList<>();

    /**
     * Null until loadCashiers succeeds, which makes showPicker return without doing anything
     * before then.
     */
    private TslmStoreCashierListBean cashierList;

    public CashierSelector(BaseActivity activity) {
        this.activity = activity;
        loadCashiers();
    }

    public void showPicker() {
        if (cashierList == null) {
            return;
        }
        ArrayList<String> options1Items = new ArrayList<>();
        // This entry sits at position 0 and stands for all cashiers; choosing it reports its empty
        // id.
        TslmStoreCashierListBean.TslmStoreCashierBean defaultCashier = new TslmStoreCashierListBean.TslmStoreCashierBean();
        defaultCashier.setCodeName("全部");
        defaultCashier.setCashierCodeId("");
        cashierBeans.add(defaultCashier);
        options1Items.add("全部");

        if (cashierList.getList() != null) {
            for (int i = 0; i < cashierList.getList().size(); i++) {
                cashierBeans.add(cashierList.getList().get(i));
                // The label falls back to the id when the name is empty. For example, a cashier
                // with name "" and id "c2" is listed as "c2", and choosing it reports ("c2",
                // "c2").
                if (CommonUtils.isNotEmpty(cashierList.getList().get(i).getCodeName())) {
                    options1Items.add(cashierList.getList().get(i).getCodeName());
                }else{
                    options1Items.add(cashierList.getList().get(i).getCashierCodeId());
                }

            }
        }

        if (CollectionUtils.isEmpty(cashierBeans)) {
            return;
        }

        // With isDialog(false) and the decor view set to the content frame, the picker is drawn
        // inside the activity's own layout rather than in a separate dialog window.
        OptionsPickerView view = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override

            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the position in options1Items, which is also used as the index into
                // cashierBeans because each label was added in the same step as its bean.
                if (listener != null && CollectionUtils.isNotEmpty(cashierBeans)) {
                    listener.onCashierSelected(cashierBeans.get(options1).getCashierCodeId(),
                            CommonUtils.isNotEmpty(cashierBeans.get(options1).getCodeName())?cashierBeans.get(options1).getCodeName():cashierBeans.get(options1).getCashierCodeId());
                }
            }

        }).setSubmitText("确定").setCancelText("取消")
                .setTextColorCenter(Color.parseColor("#2CB0F4"))
                .setTextColorOut(activity.getResources().getColor(R.color.light_text_color))
                .setSubmitColor(activity.getResources().getColor(R.color.dark_text_color))
                .setCancelColor(activity.getResources().getColor(R.color.light_text_color))
                .setTitleBgColor(Color.parseColor("#F3F3F3"))
                .isDialog(false)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).build();

        view.setPicker(options1Items);
        view.show();
    }

    public void setCashierListener(OnCashierSelectListener listener) {
        this.listener = listener;
    }


    public interface OnCashierSelectListener {
        void onCashierSelected(String codeId, String codeName);
    }


    /**
     * Public so the list can be fetched again; each successful fetch replaces cashierList and
     * opens the picker again.
     */
    public void loadCashiers() {
        Observable
                .unsafeCreate(new Observable.OnSubscribe<TslmStoreCashierListBean>() {
                    @Override
                    public void call(final Subscriber<? super TslmStoreCashierListBean> subscriber) {
                        SjSupportApi.getInstance().getStoreCashierList(new HttpCallback(activity) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // The response's result is parsed with Gson, then emitted once
                                // before the stream completes.
                                TslmStoreCashierListBean cashierListBean = GsonHelper.getInstance().fromJson(response.getResult(), TslmStoreCashierListBean.class);
                                subscriber.onNext(cashierListBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int statusCode) {
                                // The status code is dropped, and the Throwable is created without
                                // a message.
                                subscriber.onError(new Throwable());
                            }
                        });

                    }
                })
                .compose(RxTransformers.bindActivity(activity))
                .subscribe(new RequestSubscriber<TslmStoreCashierListBean>(activity) {
                    @Override
                    public void onSuccess(TslmStoreCashierListBean listBean) {
                        cashierList = listBean;
                        showPicker();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtil.show(activity, e.getMessage());
                    }
                });
    }
}
