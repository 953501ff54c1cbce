/*
 * Loads one page of per-outlet analysis data for the signed-in seller and hands it to the
 * store-analysis view, either by business id or by channel id. Each load wraps a callback-style
 * API call in an Observable. The HTTP callback advances the inherited page index, parses the JSON
 * result into AgencyOutletListBean and emits it, and the RequestSubscriber forwards either the
 * bean or a failure to the view. Both load methods share the page index, so a refresh resets it
 * before the request reads it. Later non-refresh calls continue from where the last successful
 * response left it.
 */
package app.elsator.view.agencyAnalysis;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.agencyAnalysis.AgencyOutletListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class AgencyAnalysisPresenter extends BasePresenter<StoreAnalysisContract.StoreAnalysisView> {

    /**
     * The context must be an RxAppCompatActivity, because both load methods cast it to one when
     * binding the request to the activity lifecycle.
     */
    public AgencyAnalysisPresenter(Context context) {
        super(context);
    }

    public void loadBusinessAnalysis(final boolean isRefresh, final String dateType, final String jsonDate, final String jsonOrderType, final String keyword) {
        // A refresh restarts paging before the request is built, so getPageIndex inside the
        // request reads the reset value.
        if (isRefresh) {
            resetPageIndex();
        }

        Observable.unsafeCreate(new Observable.OnSubscribe<AgencyOutletListBean>() {
            @Override
            public void call(final Subscriber<? super AgencyOutletListBean> subscriber) {
                SjSupportApi.getInstance().fetchBusinessStoreAnalysis(SellerConfig.customer.getBusinessId(), dateType, jsonDate, jsonOrderType, keyword, getPageIndex(), getPageSize(), new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse result) throws Exception {
                        // The page advances only on a successful response, and before parsing; a
                        // failed request leaves the index where it was, so the next call asks for
                        // the same page again.
                        AgencyAnalysisPresenter.this.increasePageIndex();
                        AgencyOutletListBean bean = GsonHelper.getInstance().fromJson(result.getResult(), AgencyOutletListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // The HTTP status code is dropped here; the subscriber, and then the view,
                        // only learn that the request failed.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), !true))
          .subscribe(new RequestSubscriber<AgencyOutletListBean>(getView()) {
              @Override
              public void onSuccess(AgencyOutletListBean response) {
                  AgencyAnalysisPresenter.this.getView().getStoreAnalysis(isRefresh, response);
              }

              @Override
              public void onFailure(Throwable e) {
                  AgencyAnalysisPresenter.this.getView().onError();
              }
          });
    }

    /**
     * Same flow as loadBusinessAnalysis, but the request is keyed by the customer's channel id and
     * sent to the channel endpoint.
     */
    public void loadChannelAnalysis(final boolean isRefresh, final String dateType, final String jsonDate, final String jsonOrderType, final String keyword) {
        if (isRefresh) {
            resetPageIndex();
        }

        Observable.unsafeCreate(new Observable.OnSubscribe<AgencyOutletListBean>() {
            @Override
            public void call(final Subscriber<? super AgencyOutletListBean> subscriber) {
                SjSupportApi.getInstance().fetchChannelStoreAnalysis(SellerConfig.customer.getChannelId(), dateType, jsonDate, jsonOrderType, keyword, getPageIndex(), getPageSize(), new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse result) throws Exception {
                        AgencyAnalysisPresenter.this.increasePageIndex();
                        AgencyOutletListBean bean = GsonHelper.getInstance().fromJson(result.getResult(), AgencyOutletListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), !true))
          .subscribe(new RequestSubscriber<AgencyOutletListBean>(getView()) {
              @Override
              public void onSuccess(AgencyOutletListBean response) {
                  AgencyAnalysisPresenter.this.getView().getStoreAnalysis(isRefresh, response);
              }

              @Override
              public void onFailure(Throwable e) {
                  AgencyAnalysisPresenter.this.getView().onError();
              }
          });
    }


    @Override
    public void onDestroy() {
    }
}
