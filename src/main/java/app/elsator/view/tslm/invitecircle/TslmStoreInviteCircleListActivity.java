/*
 * Shows the paged list of invited members with a total line in the header, an optional year and
 * month filter, and a remove action per row. Every reload starts with a refresh: on creation, on
 * pull-down, after a removal, or after a date is picked. Each refresh calls queryData(true), while
 * the adapter's load-more calls queryData(false). Both pass mYear and mMonth to the presenter,
 * which answers through the list success or fail callbacks. Confirming a removal asks the
 * presenter, and its success callback starts a fresh refresh.
 */
package app.elsator.view.tslm.invitecircle;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.tslm.TslmStoreInviteCircleListBean;
import app.elsator.view.customView.DialogHelper;
import app.elsator.view.customView.tslm.TslmDatePicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Collection;

/**
 * Description:邀请圈主列表
 */
public class TslmStoreInviteCircleListActivity extends LdySBaseMvpActivity<InviteCircleAdminContract.AdminListView, InviteCircleAdminPresenter> implements InviteCircleAdminContract.AdminListView {
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private StoreInviteCircleListAdapter mAdapter;

    /**
     * Built on the first time-button tap, reused afterwards, and set to null in onDestroy.
     */
    private TslmDatePicker mTslmTimePickerView;
    /**
     * Both stay empty until a date is picked, so every load before that sends empty year and month
     * values.
     */
    private String mYear="",mMonth="";
    /**
     * Total line inside the list header view, rewritten on each successful load.
     */
    private TextView mTotalTv;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "邀请明细");
        mToolbarRightTv.setText("时间");
        mToolbarRightTv.setVisibility(View.VISIBLE);
        mToolbarRightTv.setCompoundDrawablePadding(SizeUtils.dp2px(5.0F));
        mToolbarRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdowngrey, 0);
        refreshLayoutInit();
        recyclerViewInit();
        // autoRefresh fires the refresh listener, so the first page goes through queryData(true)
        // just like a pull-down.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @NonNull
    @Override
    public InviteCircleAdminPresenter createPresenter() {
        return new InviteCircleAdminPresenter(mContext);
    }

    /**
     * The success callback uses its isRefresh value to choose between replacing the list (true)
     * and appending a page (false).
     */
    private void queryData(boolean isRefresh) {
        getPresenter().loadAdminList(isRefresh,mYear,mMonth);
    }

    private void refreshLayoutInit() {
        // The content does not slide with the header, and touches on the list are blocked while a
        // refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        //设置下拉监听
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
    }

    private void recyclerViewInit() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StoreInviteCircleListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The header is inflated with a null parent and attached to the adapter, which places it
        // above the rows.
        View headView = LayoutInflater.from(TslmStoreInviteCircleListActivity.this).inflate(R.layout.layout_tslm_store_invite_circle_list_rv_head, null);
        mTotalTv = headView.findViewById(R.id.tv_total);
        mAdapter.addHeaderView(headView);

        // With headerAndEmpty false, the header with its total line is not shown together with the
        // empty view when the list has no rows.
        mAdapter.setHeaderAndEmpty(false);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无邀请明细~");
        mAdapter.setEmptyView(emptyView);

        // The empty view stays off until the first load succeeds, so no empty placeholder appears
        // before any data has arrived.
        mAdapter.isUseEmpty(false);

        mAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
        //开启自动加载功能
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paired with setEnableRefresh(true) at the start of the success callback.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position the adapter reports excludes the header, so it indexes getData()
                // directly.
                final TslmStoreInviteCircleListBean.TslmStoreInviteCircleItemBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_remove:
                        showRemoveDialog(bean.getMemberId());
                        break;
                }
            }
        });
    }

    private void showRemoveDialog(final String memberId) {
        // A new confirm dialog is built on each tap, and memberId is captured for its OK listener.
        final DialogHelper dialog = new DialogHelper(this, DialogHelper.TYPE_CONFIRM);
        dialog.setTitle("确定要与该用户解除群主合作吗?");
        dialog.setOkText("确定");
        dialog.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
            @Override
            public void onOkClick(View v) {
                // The dialog closes as soon as the request is sent; the list is refreshed only
                // once removeCircleAdminCooperateStoreSuccess arrives.
                getPresenter().removeCircleAdminCooperateStore(memberId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void getTslmStoreInviteCircleAdminListSuccess(boolean isRefresh, TslmStoreInviteCircleListBean bean) {
        // Turns pull-to-refresh back on after a load-more, ends any refresh, and allows the empty
        // view now that a real result exists.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);

        //设置总数
        if(bean.getTotal()>0){
            // Each count is colored by the setForegroundColor that follows it: with total 12 and
            // getIsMyDevelopTotal 5, the numbers 12 and 5 appear in the blue color between the
            // fixed text. A total of 0 or less clears the line.
            mTotalTv.setText(new SpanUtils().append("累计邀请群主").append("" + bean.getTotal()).setForegroundColor(Color.parseColor("#23B4F3"))
                    .append("人(其中我发展的群主").append(bean.getIsMyDevelopTotal()).setForegroundColor(Color.parseColor("#23B4F3"))
                    .append("人)").create());
        }else {
            mTotalTv.setText("");
        }
        if (isRefresh) {
            // A refresh replaces the rows and a load-more appends the new page to them.
            mAdapter.setNewData(bean.getList());
        } else {
            mAdapter.addData((Collection) bean.getList());
        }
        // Passes the total and the presenter's page size to the inherited checkLoadMore, which
        // sets the adapter's load-more state.
        checkLoadMore(isRefresh, mAdapter, bean.getTotal(), getPresenter().getPageSize());
    }

    @Override
    public void getTslmStoreInviteCircleAdminListFail(String msg) {
        // A failure also restores pull-to-refresh and ends any refresh. loadMoreFail runs only
        // while a page load is in progress, so a failed refresh leaves the footer unchanged.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
        showToast(msg);
    }

    @Override
    public void removeCircleAdminCooperateStoreSuccess() {
        //刷新
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void removeCircleAdminCooperateStoreFail(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        showTimeDialog();
    }

    private void showTimeDialog() {
        // The picker and its listener are created on first use only, so later taps reuse the same
        // instance.
        if(mTslmTimePickerView==null){
            mTslmTimePickerView = new TslmDatePicker(this, 2020,true);
            mTslmTimePickerView.setOnDateSelectedListener(new TslmDatePicker.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String year, String month, String date) {
                    // Keeps the picked year and month for all later queries, shows the date in
                    // place of the label without the dropdown arrow, and reloads from the first
                    // page.
                    mYear=year;
                    mMonth=month;
                    mToolbarRightTv.setText(date);
                    mToolbarRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    mRefreshLayout.autoRefresh();
                }
            });
        }
        mTslmTimePickerView.showPicker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTslmTimePickerView=null;
    }
}
