/*
 * Shows a paged, ranked list of staff sales figures for the current store, either for today or for
 * one month, as fixed by the isToday argument. initData reads that argument, seeds month mode with
 * the current date, registers for AchievementDateEvent and wires the refresh layout, adapter and
 * click handling. Pull-to-refresh, load-more and matching date events all go through loadData.
 * loadData wraps the HTTP callback in an Observable tied to the hosting activity and hands each
 * page to showList. pageIndex is shared by these paths: a refresh resets it to 1 and each
 * successful page advances it.
 */
package app.elsator.view.achievement.guider;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseFragment;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.achievement.AchievementBean;
import app.elsator.model.javabean.achievement.GuiderAchievementListBean;
import app.elsator.view.achievement.AchievementDateEvent;
import app.elsator.view.commission.ItemDividerDecorations;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;

/**
 * 员工业绩
 *
 */
public class GuiderAchievementFragment extends LdySBaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Year and month sent with monthly requests and item clicks; both stay null in today mode.
     */
    private String year;
    private String month;

    private boolean isToday;
    private GuiderAchievementAdapter adapter;

    /**
     * Next page to request, starting at 1; it only advances after a successful response, so a
     * failed load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Stores the mode in the arguments bundle so initData can read it back under the same key.
     */
    public static GuiderAchievementFragment newInstance(boolean isToday) {
        GuiderAchievementFragment f = new GuiderAchievementFragment();
        Bundle args = new Bundle();
        args.putBoolean("isToday", isToday);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        isToday = getArguments().getBoolean("isToday");

        if (!isToday) {
            // Month mode starts on the current month; Calendar.MONTH is zero-based, so March gives
            // 2 + 1, stored as "3".
            Calendar calendar = Calendar.getInstance();
            month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            year = String.valueOf(calendar.get(Calendar.YEAR));
        }

        initViews();
    }

    @Override
    protected void autoRefresh() {
        // Triggers the refresh listener set in initViews, which loads page 1.
        mRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AchievementDateEvent dateEvent) {
        // Only picker-originated events act, and only in month mode, since today mode keeps its
        // null year and month. The event's strings replace the stored ones and page 1 is reloaded.
        if (dateEvent.isFromPicker() && !isToday) {
            this.month = dateEvent.getMonth();
            this.year = dateEvent.getYear();
            // 加载数据
            loadData(true);
        }
    }

    private void initViews() {
        // 刷新控件
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Content does not move under the header and cannot be touched while a refresh runs, so
        // the list cannot be scrolled or tapped during a reload.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // 列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new ItemDividerDecorations.Builder(RecyclerView.VERTICAL).build());
        // 设置适配器
        adapter = new GuiderAchievementAdapter(null);
        adapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view_default, null);
        ImageView imageView = emptyView.findViewById(R.id.empty_iv);
        imageView.setImageResource(R.drawable.point_none);
        TextView textView = emptyView.findViewById(R.id.textNoneData);
        textView.setText("没有相关业绩数据");
        emptyView.setVisibility(View.VISIBLE);
        adapter.setEmptyView(emptyView);
        adapter.isUseEmpty(false);
        mRecyclerView.setAdapter(adapter);

        // 底部加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a page loads so a refresh cannot reset
                // pageIndex mid-request; showList turns it back on after every response.
                mRefreshLayout.setEnableRefresh(false);
                loadData(false);
            }
        }, mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opens the store achievement screen for the tapped guider: today mode passes
                // empty year and month with a final 0, month mode passes the stored year and month
                // with a final 1.
                AchievementBean item = adapter.getItem(i);
                if (isToday) {
                    ActivityNavigator.openStoreAchievement(getActivity(), "", "", item.getGuiderId(), "", 0);
                } else {
                    ActivityNavigator.openStoreAchievement(getActivity(), year, month, item.getGuiderId(),"", 1);
                }
            }
        });
    }

    /**
     * 加载数据
     *
     * @param isRefresh 是否刷新
     */
    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }

        // context is cast to both RxAppCompatActivity and MvpView. The hosting activity must be
        // both, or these casts throw ClassCastException.
        Observable.unsafeCreate(new Observable.OnSubscribe<GuiderAchievementListBean>() {
            @Override
            public void call(Subscriber<? super GuiderAchievementListBean> subscriber) {
                fetchGuiderList(subscriber);
            }

            // Bridges the callback into Rx: a parsed page is emitted and then completed, and an
            // HTTP failure becomes an error whose message is the status code, such as "500".
            public void fetchGuiderList(final Subscriber<? super GuiderAchievementListBean> subscriber) {
                HttpCallback httpCallback = new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        GuiderAchievementListBean guiderAchievementListBean = GsonHelper.getInstance().fromJson(response.getResult(), GuiderAchievementListBean.class);
                        subscriber.onNext(guiderAchievementListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int httpCode) {
                        subscriber.onError(new Throwable(String.valueOf(httpCode)));
                    }
                };

                // Today mode sends date type 0 with no year or month; month mode sends 1 with the
                // stored year and month. pageIndex is read when the request is made.
                if (isToday) {
                    SjSupportApi.getInstance().getGuiderAchievements(SellerConfig.customer.getStoreId(), pageIndex, pageSize, 0, null, null, httpCallback);
                } else {
                    SjSupportApi.getInstance().getGuiderAchievements(SellerConfig.customer.getStoreId(), pageIndex, pageSize, 1, year, month, httpCallback);
                }
            }
        }).compose(RxTransformers.<GuiderAchievementListBean>bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<GuiderAchievementListBean>((MvpView) context) {
                    @Override
                    public void onSuccess(GuiderAchievementListBean data) {
                        // Advanced before showList so the next load-more asks for the following
                        // page; after page 1 succeeds, the next request uses 2.
                        pageIndex++;
                        showList(data, isRefresh);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failure is shown as a null page: a refresh clears the list, while a
                        // load-more marks the footer as failed.
                        showList(null, isRefresh);
                    }
                });
    }

    private void showList(GuiderAchievementListBean data, boolean isRefresh) {
        // Every response, good or bad, enables the empty view, turns pull-to-refresh back on after
        // load-more turned it off, and stops the refresh animation.
        adapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // On a null or empty page, a refresh clears the list, while load-more leaves the existing
        // rows untouched and marks the footer as failed (null) or ended (empty page).
        if (data == null || CollectionUtils.isEmpty(data.getGuiderRangeList())) {
            if (isRefresh) {
                adapter.setNewData(null);
            } else if (data == null) {
                adapter.loadMoreFail();
            } else {
                adapter.loadMoreEnd();
            }
            return;
        }

        // Refresh replaces the rows and load-more appends them.
        if (isRefresh) {
            adapter.setNewData(data.getGuiderRangeList());
        } else {
            adapter.addData(data.getGuiderRangeList());
        }

        // Gives checkLoadMore the reported total, the page size and the refresh flag once the rows
        // are in place.
        checkLoadMore(isRefresh, adapter, data.getTotal(), pageSize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in initData, so events stop once the view and
        // its widgets are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds one AchievementBean per row: avatar, rank, name, formatted sales amount and a divider.
     */
    private class GuiderAchievementAdapter extends BaseQuickAdapter<AchievementBean, BaseViewHolder> {

        public GuiderAchievementAdapter(@Nullable List<AchievementBean> data) {
            super(R.layout.item_guider_achievement, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AchievementBean item) {

            // 头像
            ImageView headerIv = helper.getView(R.id.header_iv);
            ImageLoader2.getInstance().displayImage(item.getGuiderLogo(), R.drawable.ic_default, headerIv);

            // 排名
            double guiderSaleMoney = NumberUtils.toDouble(item.getGuiderSaleMoney());
            // A sales amount of zero or less shows the no-rank text instead of a rank; setGone
            // hides a view when passed false.
            if (guiderSaleMoney <= 0) {
                helper.setGone(R.id.ranking_iv, false);
                helper.setGone(R.id.ranking_tv, false);
                helper.setGone(R.id.ranking_none_tv, true);
            } else {
                helper.setGone(R.id.ranking_none_tv, false);
                ImageView rankingIv = helper.getView(R.id.ranking_iv);
                TextView rankingTv = helper.getView(R.id.ranking_tv);
                rankingIv.setVisibility(View.VISIBLE);
                rankingTv.setVisibility(View.VISIBLE);

                // Ranks 1 to 3 show a medal image with blank text, which also clears a number left
                // from a recycled row; any other rank shows the box image with its number, so rank
                // 7 shows "7".
                switch (item.getRangeId()) {
                    case 1:
                        rankingIv.setImageResource(R.drawable.ic_gold_medal);
                        rankingTv.setText("");
                        break;
                    case 2:
                        rankingIv.setImageResource(R.drawable.ic_silver_medal);
                        rankingTv.setText("");
                        break;
                    case 3:
                        rankingIv.setImageResource(R.drawable.ic_bronze);
                        rankingTv.setText("");
                        break;
                    default:
                        rankingIv.setImageResource(R.drawable.ic_box);
                        rankingTv.setText(item.getRangeId() + "");
                        break;
                }
            }

            // 名字
            helper.setText(R.id.name_tv, item.getGuiderName());

            // 业绩
            helper.setText(R.id.money_tv, "¥" + NumberUtils.formatMoney(item.getGuiderSaleMoney()));

            // 分割线
            helper.setGone(R.id.divide_view, helper.getAdapterPosition() != getData().size() -1);
        }
    }
}
