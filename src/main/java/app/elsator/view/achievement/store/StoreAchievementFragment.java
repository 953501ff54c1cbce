/*
 * Shows a paged list of store achievement records, online or offline as chosen by the isOnline
 * argument. initView registers for date events, reads the argument and the host activity's intent
 * extras, and wires up the refresh layout and the adapter. initData then starts an automatic
 * refresh, which calls loadData(true). The presenter answers through showStoreAchievements, which
 * updates the summary line, optionally inserts day header rows and feeds checkLoadMore.
 * headerCount and lastDate persist across pages and are reset only on refresh, so day grouping and
 * the expected row count carry from one page to the next.
 */
package app.elsator.view.achievement.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ActivityNavigator;
import app.elsator.base.LdySBaseMvpFragment;
import app.elsator.model.javabean.achievement.StoreAchievementBean;
import app.elsator.model.javabean.achievement.StoreAchievementListBean;
import app.elsator.view.achievement.AchievementDateEvent;
import app.elsator.view.commission.ItemDividerDecorations;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreAchievementFragment extends LdySBaseMvpFragment
        implements StoreAchievementContract.StoreAchievementView {
    @Bind(R.id.total_tv)
    TextView mTotalTv;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private StoreAchievementAdapter adapter;
    private boolean isOnline;
    private String year, month;
    private int dateType;
    private String storeId, guiderId;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Counts the header rows inserted since the last refresh; they add to the adapter's row count,
     * so load-more has to count them too.
     */
    private int headerCount;
    /**
     * Holds the date of the last inserted header in yyyy-MM-dd form. It is kept between pages so
     * that a day split across two pages gets only one header.
     */
    private String lastDate;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // loadData casts getPresenter() to StoreAchievementPresenter, so the presenter must come
        // from createPresenterInstance.
        return createPresenterInstance();
    }

    /**
     * initView reads this flag back without a null check on getArguments, so the fragment must be
     * created through this method.
     */
    public static StoreAchievementFragment newInstance(boolean isOnline) {
        StoreAchievementFragment fragment = new StoreAchievementFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOnline", isOnline);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    public StoreAchievementPresenter createPresenterInstance() {
        return new StoreAchievementPresenter(mContext);
    }


    @Override
    protected void initView() {
        // This registration is matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        isOnline = getArguments().getBoolean("isOnline");
        readIntentExtras();
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_achievement;
    }

    @Override
    protected void initData() {
        mRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AchievementDateEvent event) {
        // Only events marked current cause a reload. The new year, month and date type replace the
        // filters and page one is fetched, while the store and guider ids stay as read from the
        // intent.
        if (event.isCurrent()) {
            month = event.getMonth();
            year = event.getYear();
            dateType = event.getPosition();
            loadData(true);
        }
    }

    private void readIntentExtras() {
        // dateType defaults to 0 when the extra is missing. A value of 0 gives the daily summary
        // wording and any other value the monthly one; only 1 turns on day grouping.
        Intent intent = getActivity().getIntent();
        year = intent.getStringExtra("Year");
        month = intent.getStringExtra("Month");
        storeId = intent.getStringExtra("StoreId");
        guiderId = intent.getStringExtra("GuiderId");
        dateType = intent.getIntExtra("DateType", 0);
    }

    private void initViews() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ItemDividerDecorations.Builder(RecyclerView.VERTICAL).build());
        // The adapter starts with no data, and its empty view stays switched off until the first
        // response so the placeholder does not show before anything has loaded.
        adapter = new StoreAchievementAdapter(null, isOnline);
        adapter.openLoadAnimation();
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_default, null);
        ImageView imageView = view.findViewById(R.id.empty_iv);
        imageView.setImageResource(R.drawable.ic_no_performance);
        TextView textView = view.findViewById(R.id.textNoneData);
        textView.setText("暂无业绩数据");
        view.setVisibility(View.VISIBLE);

        adapter.setEmptyView(view);
        adapter.isUseEmpty(false);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is disabled while more rows load; showStoreAchievements turns it
                // back on after both success and failure.
                mRefreshLayout.setEnableRefresh(false);
                loadData(false);
            }
        }, mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreAchievementBean bean = StoreAchievementFragment.this.adapter.getItem(position);
                // Day header rows (type 1) open nothing.
                if (bean.getItemType() == 1) {
                    return;
                }
                // Online records that have a money id open detail type 0 by that money id, and all
                // other online records open type 1 by tid. Offline records pass their own type and
                // record id.
                if (isOnline) {
                    ActivityNavigator.openAchievementDetail(mContext, guiderId, CommonUtils.isNotEmpty(bean.getMoneyId()) ? "0" : "1",
                            CommonUtils.isNotEmpty(bean.getMoneyId()) ? bean.getMoneyId() : bean.getTid(), isOnline
                    );
                } else {
                    ActivityNavigator.openAchievementDetail(mContext, guiderId, bean.getArchievementType(), bean.getRecordId(), isOnline);
                }
            }
        });

    }

    private void loadData(boolean isRefresh) {
        ((StoreAchievementPresenter) getPresenter()).fetchAchievementList(storeId, guiderId,
                dateType, month, year, isOnline,isRefresh);
    }


    @Override
    public void showStoreAchievements(StoreAchievementListBean bean, boolean isRefresh) {
        adapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A null bean means the request failed. A refresh clears the list, so the now-enabled
        // empty view shows, and a load-more marks the footer as failed.
        if (bean == null) {
            if (isRefresh) {
                adapter.setNewData(null);
            } else {
                adapter.loadMoreFail();
            }
            return;
        }
        if (bean.getTotal() == 0) {
            mTotalTv.setVisibility(View.GONE);
        } else {
            mTotalTv.setVisibility(View.VISIBLE);
            // For example, a daily online result with total 4 and online amount 12.5 gives the
            // daily wording, the count 4 and ¥12.50.
            StringBuilder sb = new StringBuilder();
            sb.append(dateType == 0 ? "今日有" : "本月有").append(bean.getTotal());

            if (isOnline) {
                sb.append("笔线上业绩记录，总共获得¥").append(decimalFormat.format(bean.getTotalOnlineAmount()));
            } else {
                sb.append("笔线下消费，共获得业绩¥").append(decimalFormat.format(bean.getTotalOutlineAmount()));
            }
            mTotalTv.setText(sb.toString());
        }

        if (isRefresh) {
            // This reset has to come before grouping, because a stale lastDate equal to the first
            // row's date would drop that day's header.
            headerCount = 0;
            lastDate = "";
        }
        ArrayList<StoreAchievementBean> list;
        if (dateType == 1) {//按月查看，按天分组显示
            if (isOnline) {
                list = groupByDate(bean.getOrderList());
            } else {
                list = groupByDate(bean.getStoreOrderList());
            }
        } else {
            // Without grouping, the bean's list goes to the adapter unchanged.
            list = isOnline ? bean.getOrderList() : bean.getStoreOrderList();
        }
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // The expected row count includes headers. For example, a total of 25 with 3
        // headers so far passes 28.
        checkLoadMore(isRefresh, adapter, bean.getTotal() + headerCount, ((StoreAchievementPresenter) getPresenter()).getPageSize());
    }

    /**
     * Walks the rows in order and inserts a type 1 header bean before each row whose first ten
     * timestamp characters differ from lastDate. For example, rows dated A, A, B become header A,
     * row, row, header B, row, and 2 is added to headerCount. Each header copies the full
     * timestamp into the field the adapter reads in the current mode. A row with an empty or
     * shorter timestamp gets no header and stays under the previous group. A null or empty list
     * yields an empty list.
     */
    private ArrayList<StoreAchievementBean> groupByDate(ArrayList<StoreAchievementBean> list) {
        ArrayList<StoreAchievementBean> newList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                String temp = isOnline ? list.get(i).getCreateDate() : list.get(i).getTime();
                if (!CommonUtils.isEmpty(temp) && temp.length() >= 10) {
                    String date = temp.substring(0, 10);
                    if (!date.equals(lastDate)) {//按日期（yyyy-MM-dd）插入分组头
                        lastDate = date;
                        StoreAchievementBean bean = new StoreAchievementBean();
                        bean.setMultiItemType(1);
                        if (isOnline) {
                            bean.setCreateDate(temp);
                        } else {
                            bean.setTime(temp);
                        }
                        newList.add(bean);
                        headerCount++;
                    }
                }
                newList.add(list.get(i));
            }
        }
        return newList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
