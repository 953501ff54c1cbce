/*
 * Drives the data-chart screen. Each load method asks ChartDataApi for one query's JSON string,
 * parses it with Gson into the matching bean, and hands the bean to DataChartView. Every chain
 * uses the same order: map to parse, subscribeOn io so the request is started off the main thread,
 * observeOn the main thread so the view is touched only there, then bindToLifecycle on the host
 * activity before subscribing. Failures from every query go to the shared logError handler. Each
 * load call starts an independent request, so results of several calls can arrive in any order.
 */
package app.elsator.datachart;

import app.elsator.model.javabean.dataChart.ChannelStoreListBean;
import app.elsator.model.javabean.dataChart.CustomerNumBean;
import app.elsator.model.javabean.dataChart.OrderNumBean;
import app.elsator.model.javabean.dataChart.SaleAmountBean;
import app.elsator.view.agencyAnalysis.StoreGuiderIncreaseBean;
import app.elsator.view.dataChart.DataChartView;

import com.orhanobut.logger.Logger;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DataChartPresenter {
    /**
     * Supplies the activity used for both the request and the lifecycle binding, and receives
     * every parsed bean. Its host activity has to be non-null whenever a load method runs, because
     * bindToLifecycle is called on it directly.
     */
    private DataChartView view;
    /**
     * Created in the constructor. ChartDataApi has no fields, so this one instance serves all five
     * queries.
     */
    private ChartDataApi requester;
    /** A failed request leaves the chart as it is; the error is only logged. */
    private final Action1<Throwable> logError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            // String.valueOf prints the exception's class and message, and it cannot throw on a
            // null throwable.
            Logger.e(String.valueOf(throwable), new Object[0]);
        }
    };

    public DataChartPresenter(DataChartView view) {
        this.view = view;
        this.requester = new ChartDataApi();
    }

    /**
     * When the server returns an empty result, the map step yields null and showSaleAmount
     * receives null, because RxJava 1 allows map to emit null. The view has to cope with that.
     */
    public void loadSaleAmount(String dateType, String jsonDate, String filterStoreId, String saleAmountType) { //请求销售额
        // The activity from view.getHostActivity() serves both as the HTTP callback's activity and as
        // the source of bindToLifecycle, so the result is tied to that activity's lifecycle.
        requester.getSaleAmount(view.getHostActivity(), dateType, jsonDate, filterStoreId, saleAmountType)
                .map(new Func1<String, SaleAmountBean>() {
                    @Override
                    public SaleAmountBean call(String resultJson) {
                        return parseSaleAmount(resultJson);
                    }

                    // An empty or null string never reaches Gson and gives null. Any other text
                    // goes to Gson, so malformed JSON throws inside map and ends up in logError
                    // instead of at the view.
                    public SaleAmountBean parseSaleAmount(String resultJson) {
                        SaleAmountBean bean = null;
                        if (!CommonUtils.isEmpty(resultJson)) {
                            bean = GsonHelper.getInstance().fromJson(resultJson, SaleAmountBean.class);
                        }
                        return bean;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(view.getHostActivity().<SaleAmountBean>bindToLifecycle()).subscribe(new Action1<SaleAmountBean>() {
            @Override
            public void call(SaleAmountBean bean) {
                handleSaleAmount(bean);
            }

            // Runs on the main thread because of observeOn, so the view can update its widgets
            // directly. Once the lifecycle binding has ended, a late response no longer gets here.
            public void handleSaleAmount(SaleAmountBean bean) {
                view.showSaleAmount(bean);
            }
        }, logError);
    }

    /**
     * Same pipeline as loadSaleAmount, but with OrderNumBean. The endpoint that answers depends on
     * the login role inside ChartDataApi.
     */
    public void loadOrderNum(String dateType, String jsonDate, String filterStoreId, String orderNumType) { //请求订单数量
        requester.getOrderNum(view.getHostActivity(), dateType, jsonDate, filterStoreId, orderNumType)
                .map(new Func1<String, OrderNumBean>() {
                    @Override
                    public OrderNumBean call(String resultJson) {
                        return parseOrderNum(resultJson);
                    }

                    public OrderNumBean parseOrderNum(String resultJson) {
                        OrderNumBean bean = null;
                        if (!CommonUtils.isEmpty(resultJson)) {
                            bean = GsonHelper.getInstance().fromJson(resultJson, OrderNumBean.class);
                        }
                        return bean;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(view.getHostActivity().<OrderNumBean>bindToLifecycle()).subscribe(new Action1<OrderNumBean>() {
            @Override
            public void call(OrderNumBean bean) {
                handleOrderNum(bean);
            }

            public void handleOrderNum(OrderNumBean bean) {
                view.showOrderNum(bean);
            }
        }, logError);
    }

    /**
     * filterStoreId is forwarded, but for the store role ChartDataApi does not include it in the
     * request.
     */
    public void loadCustomerNum(String dateType, String jsonDate, String filterStoreId) {   //用户数量
        requester.getCustomerNum(view.getHostActivity(), dateType, jsonDate, filterStoreId)
                .map(new Func1<String, CustomerNumBean>() {
                    @Override
                    public CustomerNumBean call(String resultJson) {
                        return parseCustomerNum(resultJson);
                    }

                    public CustomerNumBean parseCustomerNum(String resultJson) {
                        CustomerNumBean bean = null;
                        if (!CommonUtils.isEmpty(resultJson)) {
                            bean = GsonHelper.getInstance().fromJson(resultJson, CustomerNumBean.class);
                        }
                        return bean;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(view.getHostActivity().<CustomerNumBean>bindToLifecycle()).subscribe(new Action1<CustomerNumBean>() {
            @Override
            public void call(CustomerNumBean bean) {
                handleCustomerNum(bean);
            }

            public void handleCustomerNum(CustomerNumBean bean) {
                view.showCustomerNum(bean);
            }
        }, logError);
    }

    /**
     * For a store-role login ChartDataApi makes no request, so showChannelStoreList is never
     * called and logError is not reached either.
     */
    public void loadChannelStoreList(String dateType, String jsonDate, String filterStoreId) {   //门店列表
        requester.getChannelStoreList(view.getHostActivity(), dateType, jsonDate, filterStoreId)
                .map(new Func1<String, ChannelStoreListBean>() {
                    @Override
                    public ChannelStoreListBean call(String resultJson) {
                        return parseChannelStoreList(resultJson);
                    }

                    public ChannelStoreListBean parseChannelStoreList(String resultJson) {
                        ChannelStoreListBean bean = null;
                        if (!CommonUtils.isEmpty(resultJson)) {
                            bean = GsonHelper.getInstance().fromJson(resultJson, ChannelStoreListBean.class);
                        }
                        return bean;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(view.getHostActivity().<ChannelStoreListBean>bindToLifecycle()).subscribe(new Action1<ChannelStoreListBean>() {
            @Override
            public void call(ChannelStoreListBean bean) {
                handleChannelStoreList(bean);
            }

            public void handleChannelStoreList(ChannelStoreListBean bean) {
                // Logs the parsed bean at error level before showing it. String.valueOf prints
                // "null" when the result was empty.
                Logger.e(String.valueOf(bean), new Object[0]);
                view.showChannelStoreList(bean);
            }
        }, logError);
    }

    /**
     * This is the only load whose request does not depend on the login role. Its bean type comes
     * from the agencyAnalysis view package, not the dataChart model package.
     */
    public void loadStoreGuiderIncrease(String dateType, String jsonDate, String filterStoreId, String analysisType) { //员工数量
        requester.getStoreGuiderIncrease(view.getHostActivity(), dateType, jsonDate, filterStoreId, analysisType)
                .map(new Func1<String, StoreGuiderIncreaseBean>() {
                    @Override
                    public StoreGuiderIncreaseBean call(String resultJson) {
                        return parseStoreGuiderIncrease(resultJson);
                    }

                    public StoreGuiderIncreaseBean parseStoreGuiderIncrease(String resultJson) {
                        StoreGuiderIncreaseBean bean = null;
                        if (!CommonUtils.isEmpty(resultJson)) {
                            bean = GsonHelper.getInstance().fromJson(resultJson, StoreGuiderIncreaseBean.class);
                        }
                        return bean;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(view.getHostActivity().<StoreGuiderIncreaseBean>bindToLifecycle()).subscribe(new Action1<StoreGuiderIncreaseBean>() {
            @Override
            public void call(StoreGuiderIncreaseBean bean) {
                handleStoreGuiderIncrease(bean);
            }

            public void handleStoreGuiderIncrease(StoreGuiderIncreaseBean bean) {
                view.showStoreGuiderIncrease(bean);
            }
        }, logError);
    }
}
