/*
 * Presenter for achievement screens with two independent paths. The list path (loadByStore,
 * loadByGuider) calls SjSupportApi directly with a callback that parses LineAchievementBean and
 * hands it to the IView. The detail path subscribes to AchievementDetailRepository's Observables,
 * ties them to the activity lifecycle, applies SchedulerTransformer and shows the result on the
 * View. Before display, convertToDetail maps online details into AchievementDetailBean, so one
 * display method serves both detail kinds. Each constructor sets only its own view field, so the
 * constructor used decides which path has what it needs.
 */
package app.elsator.achievement;

import app.elsator.api.SjSupportApi;
import app.elsator.helper.SchedulerTransformer;
import app.elsator.model.javabean.achievement.AchievementDetailBean;
import app.elsator.model.javabean.achievement.LineAchievementBean;
import app.elsator.model.javabean.achievement.OnlineAchievementDetailBean;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.common.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class AchievementPresenter implements AchievementContract.Presenter, AchievementContract.IPresenter {

    /**
     * Set only by the View constructor, and the detail methods read it.
     */
    private AchievementContract.Repository repository;
    private AchievementContract.View view;
    /**
     * Set only by the IView constructor; lineCallback reads it, so the list methods need a
     * presenter built with that constructor.
     */
    private AchievementContract.IView lineView;

    public AchievementPresenter(AchievementContract.View view) {
        this.view = view;
        repository = new AchievementDetailRepository();
    }

    public AchievementPresenter(AchievementContract.IView lineView) {
        this.lineView = lineView;
    }

    @Override
    public void loadByStore(String storeId, String pageIndex, String pageSize, String dateType, String year, String month) {
        SjSupportApi.getInstance().getOutlineArchievementList(storeId, pageIndex, pageSize, dateType, year, month, lineCallback());
    }

    @Override
    public void loadByGuider(String guiderId, String pageIndex, String pageSize, String dateType, String year, String month) {
        SjSupportApi.getInstance().getGuiderOutlineArchievementList(guiderId, pageIndex, pageSize, dateType, year, month, lineCallback());
    }

    /**
     * Builds a fresh callback for each request from lineView's context, and it never touches view
     * or repository.
     */
    private HttpCallback lineCallback() {
        return new HttpCallback(lineView.getAppContext()) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                lineView.showLineArchievementData(GsonHelper.getInstance().fromJson(response.getResult(), LineAchievementBean.class));
            }

            @Override
            public void onError(int errorCode) {
                // A network error shows a fixed toast and is not otherwise reported to lineView.
                lineView.toast("网络异常");
            }
        };
    }

    @Override
    public void loadAchievementDetail(String storeId, String startTime, String endTime) {
        // bindToLifecycle ties the subscription to the activity's lifecycle. Errors arrive as the
        // Throwables built in the repository, so the toast text is either "error code N" or the
        // server message.
        repository.fetchAchievementDetail(view.getAppContext(), storeId, startTime, endTime)
                .compose(view.getAppContext().bindToLifecycle())
                .compose(SchedulerTransformer.<AchievementDetailBean>applySchedulers())
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        showDetail((AchievementDetailBean) o);
                    }

                    private void showDetail(AchievementDetailBean detail) {
                        view.showAchievementDetailData(detail);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        showError((Throwable) o);
                    }

                    private void showError(Throwable throwable) {
                        view.toast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void loadOnlineAchievementDetail(String storeId, String startTime, String endTime) {
        repository.fetchOnlineAchievementDetail(view.getAppContext(), storeId, startTime, endTime)
                .compose(view.getAppContext().bindToLifecycle())
                .compose(SchedulerTransformer.<OnlineAchievementDetailBean>applySchedulers())
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        showOnlineDetail((OnlineAchievementDetailBean) o);
                    }

                    // The online bean is logged and converted, then passed to the same
                    // showAchievementDetailData that loadAchievementDetail uses.
                    private void showOnlineDetail(OnlineAchievementDetailBean onlineAchievementDetailBean) {
                        ErrorLogger.error("-----------"+onlineAchievementDetailBean.toString());
                        AchievementDetailBean detail = convertToDetail(onlineAchievementDetailBean);
                        view.showAchievementDetailData(detail);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        showError((Throwable) o);
                    }

                    private void showError(Throwable throwable) {
                        view.toast(throwable.getMessage());
                    }
                });
    }

    /**
     * Builds a new AchievementDetailBean field by field. The amount comes from getArchiveMent, and
     * the items are copied one by one in their original order.
     */
    private AchievementDetailBean convertToDetail(OnlineAchievementDetailBean onlineAchievementDetailBean) {
        AchievementDetailBean detailBean = new AchievementDetailBean();
        detailBean.setArchievementAmount(onlineAchievementDetailBean.getArchiveMent());
        detailBean.setCustomerName(onlineAchievementDetailBean.getCustomerName());
        detailBean.setCustomerId(onlineAchievementDetailBean.getCustomerId());
        // The type comes from moneyId: an empty moneyId gives "1" and any non-empty one, such as
        // "M7", gives "0". The moneyId itself is then copied unchanged.
        detailBean.setArchievementType(CommonUtils.isEmpty(onlineAchievementDetailBean.getMoneyId()) ? "1" : "0");
        detailBean.setMoneyId(onlineAchievementDetailBean.getMoneyId());
        detailBean.setGoodsId(onlineAchievementDetailBean.getGoodsId());
        detailBean.setTid(onlineAchievementDetailBean.getTid());
        detailBean.setStoreName(onlineAchievementDetailBean.getStoreName());
        List<AchievementDetailBean.GoodsBean> listGoods = new ArrayList<>();
        // Each source GoodsBean becomes a new GoodsBean, and an empty source list leaves an empty
        // list on the result rather than none.
        for (int i = 0; i < onlineAchievementDetailBean.getItemList().size(); i++) {
            OnlineAchievementDetailBean.GoodsBean sourceGoods = onlineAchievementDetailBean.getItemList().get(i);
            AchievementDetailBean.GoodsBean goods = new AchievementDetailBean.GoodsBean();
            goods.setNum(sourceGoods.getNum());
            goods.setPicPath(sourceGoods.getPicPath());
            goods.setTitle(sourceGoods.getTitle());
            goods.setProductSKU(sourceGoods.getProductSKU());
            goods.setProductPrice(sourceGoods.getProductPrice());
            // The source getter spelled getOriginalPricce supplies originalPrice.
            goods.setOriginalPrice(sourceGoods.getOriginalPricce());
            listGoods.add(goods);
        }
        detailBean.setItemList(listGoods);
        return detailBean;
    }
}
