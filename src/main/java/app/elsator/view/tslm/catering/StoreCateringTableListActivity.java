/*
 * Table-management screen that lists catering tables with paging, a keyword search and two
 * drop-down filters for area and occupancy. The keyword, area record id and status live in fields,
 * and every load sends all three to the presenter, so changing any filter and refreshing restarts
 * from page one with the rest kept. Presenter callbacks fill the list, the area choices and the
 * order check. Tapping an occupied table asks for an order check, and itemClick then offers either
 * to open the order or to release the table. initViews must run before the first query, because
 * the callbacks use the adapter and refresh layout it sets up.
 */
package app.elsator.view.tslm.catering;

import android.os.Handler;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.tslm.CateringOrderCheckBean;
import app.elsator.model.javabean.tslm.CateringTableAreaListBean;
import app.elsator.model.javabean.tslm.StoreCateringTableListBean;
import app.elsator.view.customView.CustomPopWindow;
import app.elsator.view.customView.DialogHelper;
import app.elsator.view.customView.DrawableCenterTextView;

import butterknife.Bind;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.ClearEditText;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * @description 餐桌列表
 */
public class StoreCateringTableListActivity extends LdySBaseMvpActivity<CateringTableContract.View2, CateringTablePresenter>
        implements CateringTableContract.View2 {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.cet_search)
    ClearEditText mEditSearch;
    @Bind(R.id.tv_table_area)
    DrawableCenterTextView mTvTableArea;
    @Bind(R.id.tv_status)
    DrawableCenterTextView mTvTabStatus;
    /**
     * Table list adapter; created in initRecycleView and fed by the search callbacks.
     */
    private CateringTableAdapter mAdapter;

    //餐桌区域
    private CateringTableAreaListBean mAreaListBean;
    private CustomPopWindow mAreaPopWindow;
    private PopItemAdapter mPopAreaAdapter;

    //餐桌状态
    private CustomPopWindow mStatusPopWindow;
    private PopItemAdapter mPopStatusAdapter;

    /**
     * Filter values sent with every search; an empty string means no filter for that field.
     */
    private String mKeyWord = "";
    private String mSelectedAreaNameRecordId = "";
    private String mSelectedStatus = "";
    /**
     * Table tapped last; itemClick reads it after the order check returns, so it must be set
     * before the check is requested.
     */
    private StoreCateringTableListBean.StoreCateringTableBean mClickTableBean;
    private static final int TAB_AREA = 0;
    private static final int TAB_STAYUS = 1;

    /**
     * Limits the tab argument to TAB_AREA or TAB_STAYUS at lint time only; it is not kept at run
     * time.
     */
    @IntDef({TAB_AREA, TAB_STAYUS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterTab {
    }

    /**
     * Area titles shown in the area popup: index 0 is the "all" entry and index i + 1 is area i of
     * mAreaListBean, which the area click handler relies on.
     */
    private List<String> mAreasList = new ArrayList<>();

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    @NonNull
    public CateringTablePresenter createPresenter() {
        return new CateringTablePresenter(mContext);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "餐桌管理");
        initViews();
        // The first page loads alongside the area list; the two requests do not depend on each
        // other.
        queryData(true);
        getPresenter().getCateringTableAreaList();
    }

    private void initViews() {
        ViewStyler.getInstance().applyColorPair(mEditSearch, SizeUtils.dp2px(16),
                R.color.color_F0F0F0);
        // Any IME action, such as search or done, takes the current text as the keyword and
        // reloads from page one.
        RxTextView.editorActions(mEditSearch)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        mKeyWord = mEditSearch.getText().toString();
                        queryData(true);
                    }
                });

        initTableAreaPop();
        initStatusPop();
        initFilterTabClick();

        initRecycleView();
    }

    private void initTableAreaPop() {
        View menuView = LayoutInflater.from(this)
                .inflate(R.layout.pop_my_commission_type_filter, null);
        // Tapping the popup's own backdrop closes it, since the popup fills the screen.
        menuView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAreaPopWindow.onDismiss();
            }
        });

        RecyclerView recyclerView = menuView.findViewById(R.id.item_commission_type_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPopAreaAdapter = new PopItemAdapter(R.layout.item_pop_store_catering_table_list);
        mPopAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Position 0 is "all" and clears the area filter; position p selects area p - 1,
                // for example position 2 gives the record id of the second area.
                if (position - 1 >= 0) {
                    mSelectedAreaNameRecordId = mAreaListBean.getList()
                            .get(position - 1).getRecordId();
                } else {
                    mSelectedAreaNameRecordId = "";
                }

                mTvTableArea.setText(mPopAreaAdapter.getData().get(position));
                mPopAreaAdapter.setSelectedPosition(position);
                mAreaPopWindow.dismiss();
                // autoRefresh fires the refresh listener, which reloads page one with the new
                // filter.
                onRefresh();
            }
        });

        recyclerView.setAdapter(mPopAreaAdapter);
        mPopAreaAdapter.setNewData(mAreasList);
        mAreaPopWindow = new CustomPopWindow.Builder(this)
                .setView(menuView)
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .create();
    }

    private void initStatusPop() {
        // titles and values are parallel arrays indexed by the tapped position: "all" sends an
        // empty status, "occupied" sends "1" and "free" sends "0".
        final List<String> titles = Arrays.asList("全部", "有人", "空闲");
        final String[] values = {"", "1", "0"};

        View menuView = LayoutInflater.from(this)
                .inflate(R.layout.pop_my_commission_type_filter, null);
        menuView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStatusPopWindow.onDismiss();
            }
        });

        RecyclerView recyclerView = menuView.findViewById(R.id.item_commission_type_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPopStatusAdapter = new PopItemAdapter(R.layout.item_pop_store_catering_table_list);
        mPopStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                mSelectedStatus = values[position];
                mTvTabStatus.setText(mPopStatusAdapter.getData().get(position));
                mPopStatusAdapter.setSelectedPosition(position);
                mStatusPopWindow.dismiss();
                onRefresh();
            }
        });

        recyclerView.setAdapter(mPopStatusAdapter);
        mPopStatusAdapter.setNewData(titles);
        mStatusPopWindow = new CustomPopWindow.Builder(this)
                .setView(menuView)
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .create();
    }

    /**
     * 分类区域
     */
    private void initFilterTabClick() {

        // 区域
        RxView.clicks(mTvTableArea)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showFilterPopBySoftKeyBoard(TAB_AREA);
                    }
                });

        // 状态
        RxView.clicks(mTvTabStatus)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showFilterPopBySoftKeyBoard(TAB_STAYUS);
                    }
                });
    }

    //是否弹出软件盘
    private void showFilterPopBySoftKeyBoard(@FilterTab final int tab) {
        // When the keyboard is up it is hidden first, and the popup is shown 500 ms later so the
        // keyboard has time to close before the drop-down is anchored.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFilterPop(tab);
                }
            }, 500);
        } else {
            showFilterPop(tab);
        }
    }

    private void showFilterPop(@FilterTab int tab) {
        // Each tab toggles its own popup: a second tap closes a popup that is already showing.
        switch (tab) {
            case TAB_AREA:
                if (mAreaPopWindow.isShowing()) {
                    mAreaPopWindow.onDismiss();
                } else {
                    mAreaPopWindow.showAsDropDown(mTvTableArea);
                }
                break;
            case TAB_STAYUS:
                if (mStatusPopWindow.isShowing()) {
                    mStatusPopWindow.onDismiss();
                } else {
                    mStatusPopWindow.showAsDropDown(mTvTabStatus);
                }
                break;
        }
    }

    private void initRecycleView() {
        // The header does not push the list down, and the list ignores touches while a refresh
        // runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CateringTableAdapter(mContext);
        View emptyView = LayoutInflater.from(mContext)
                .inflate(R.layout.empty_view_custom_default, null);
        ImageView imageView = emptyView.findViewById(R.id.empty_view_iv);
        imageView.setImageResource(R.drawable.empty_image_article);
        TextView textView = emptyView.findViewById(R.id.empty_view_tv);
        textView.setText("暂无餐桌~");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays off until the first successful load, so "no tables" is not shown
        // before any data arrives.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is off while a page loads; both search callbacks turn it back
                // on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                mClickTableBean = mAdapter.getData().get(position);
                // Free tables do nothing on tap; any other status first checks for an unsettled
                // order.
                if (!CateringTableAdapter.STATUS_FREE.equals(mClickTableBean.getStatus())) {
                    getPresenter().getCateringOrderCheck(mClickTableBean.getTableId());
                }
            }
        });
    }

    private void onRefresh() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * refresh true reloads from page one and false asks for the next page; the keyboard is hidden
     * so the list is visible.
     */
    public void queryData(boolean refresh) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }

        getPresenter().searchCateringTables(refresh, mKeyWord, mSelectedAreaNameRecordId, mSelectedStatus);
    }

    @Override
    public void searchCateringTableListSuccess(boolean isRefresh, StoreCateringTableListBean bean) {

        // A null result returns before the refresh indicator is finished or the refresh is enabled
        // again.
        if (bean == null)
            return;
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // A refresh replaces the rows, and a next page is appended; checkLoadMore then gets the
        // total and the page size.
        if (isRefresh) {
            mAdapter.setNewData(bean.getList());
        } else {
            mAdapter.addData((Collection) bean.getList());
        }
        checkLoadMore(isRefresh, mAdapter, bean.getTotal(), getPresenter().getPageSize());
    }

    @Override
    public void searchCateringTableListFail(String message) {
        showToast(message);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Only a pending load-more is marked failed, so a failed pull-to-refresh leaves the
        // load-more footer alone.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getCateringTableAreaListSuccess(CateringTableAreaListBean bean) {
        if (bean == null)
            return;
        mAreaListBean = bean;
        //餐桌区域
        if (CollectionUtils.isNotEmpty(mAreaListBean.getList())) {
            mTvTableArea.setVisibility(View.VISIBLE);
            mAreasList.clear();
            mAreasList.add("全部");
            for (int i = 0; i < mAreaListBean.getList().size(); i++) {
                mAreasList.add(mAreaListBean.getList().get(i).getAreaName());
            }
        } else {
            mTvTableArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCateringTableAreaListFail(String message) {
        showToast(message);
    }

    @Override
    public void submitCateringUnpaidOrderCheckSuccess(CateringOrderCheckBean bean) {
        // The check found an order id, which itemClick uses if the table itself has none.
        itemClick(bean.getOrderId());
    }

    @Override
    public void submitCateringUnpaidOrderCheckFail(String message) {
        // A failed check passes an empty id, so only the table's own order id decides which dialog
        // appears.
        itemClick("");
    }

    @Override
    public void releaseCateringTableSuccess(String message) {
        // After a release the list reloads from page one so the table shows its new status.
        queryData(true);
    }

    @Override
    public void releaseCateringTableFail(String message) {
        showToast(message);
    }

    /**
     * Shows the release dialog only when neither the table's own order id nor the id from the
     * check is set. Otherwise it offers to open the order detail, which uses the table's order id,
     * or the id from the check when the table has none.
     */
    public void itemClick(String orderId) {
        //点击某个有人的餐桌，系统首先检查该餐桌是否关联了一笔未结算的订单
        //没有未结算订单：弹出确认框
        //有未结算订单：查看订单详情
        if (CommonUtils.isEmpty(mClickTableBean.getOrderId())
                && CommonUtils.isEmpty(orderId)) {
            final DialogHelper dialog = new DialogHelper(mContext, DialogHelper.TYPE_CONFIRM_CONTENT);
            dialog.setOkText("确定");
            dialog.setTitle("是否释放该餐桌为空闲?");
            dialog.show();
            dialog.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
                @Override
                public void onOkClick(View view) {
                    getPresenter().releaseCateringTable(mClickTableBean.getTableId());
                    dialog.dismiss();
                }
            });
        } else {
            // Worked case: the table has no order id and the check returned "A", so the dialog
            // opens order "A"; the id is fixed here, before the dialog is shown.
            final String detailOrderId = CommonUtils.isEmpty(mClickTableBean.getOrderId())
                    ? orderId : mClickTableBean.getOrderId();
            final DialogHelper dialog = new DialogHelper(mContext, DialogHelper.TYPE_CONFIRM_CONTENT);
            dialog.setOkText("确定");
            dialog.setTitle("是否查看订单?");
            dialog.show();
            dialog.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
                @Override
                public void onOkClick(View view) {
                    ActivityNavigator.openCateringOrderDetail(mContext, detailOrderId);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_catering_table_list;
    }
}
