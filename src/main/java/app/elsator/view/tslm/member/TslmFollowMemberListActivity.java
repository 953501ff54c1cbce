/*
 * Lists members who follow the store, optionally narrowed to a year and month picked from the
 * toolbar. Pull-to-refresh and the adapter's load-more both call queryData, which passes the
 * current mYear and mMonth to MemberListPresenter. Replies come back through the success or fail
 * callback, which restore the refresh state and then replace or append rows. A header shows the
 * reported total, and an empty view a third of the screen tall is enabled only after the first
 * reply. Picking a date updates the filter and the toolbar label, then triggers a refresh.
 */
package app.elsator.view.tslm.member;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.tslm.TslmFollowMemberBean;
import app.elsator.model.javabean.tslm.TslmFollowMemberListRequest;
import app.elsator.view.customView.tslm.TslmDatePicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collection;

/**
 *  关注店铺的会员列表
 *
 */
public class TslmFollowMemberListActivity extends LdySBaseMvpActivity<TslmFollowMemberContract.TslmFollowMemberView,MemberListPresenter>  implements TslmFollowMemberContract.TslmFollowMemberView {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;

    private TslmFollowMemberAdapter mAdapter;

    /**
     * Both start empty and are passed as they are until the date picker sets them; the picker
     * hands them over as strings.
     */
    private String  mYear = "";
    private String  mMonth = "";

    private TextView mTotalNumTv;
    private TslmDatePicker mTslmTimePickerView;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tslm_follow_member_list;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar,"关注我的");
        mToolbarRightTv.setText("全部");
        mToolbarRightTv.setVisibility(View.VISIBLE);
        mToolbarRightTv.setCompoundDrawablePadding(SizeUtils.dp2px(5.0F));
        // The dropdown arrow on the right is removed once a date is chosen.
        mToolbarRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdowngrey, 0);
        refreshLayoutInit();
        recyclerViewInit();
        // autoRefresh runs the onRefresh listener, so both init methods above must run before it.
        mRefreshLayout.autoRefresh();
    }

    private void refreshLayoutInit(){
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryData(true);
            }
        });
    }

    private void recyclerViewInit(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new TslmFollowMemberAdapter();
        mAdapter.openLoadAnimation();
        // bindToRecyclerView also sets this adapter on mRecyclerView, which is why no separate
        // setAdapter call follows.
        mAdapter.bindToRecyclerView(mRecyclerView);
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_tslm_follow_member_list_rv_head, null);
        mTotalNumTv = headView.findViewById(R.id.tv_head_invite);
        mAdapter.addHeaderView(headView);
        // With setHeaderAndEmpty(true), the header holding the total stays visible above the empty
        // view.
        mAdapter.setHeaderAndEmpty(true);
        View emptyView = LayoutInflater.from(TslmFollowMemberListActivity.this).inflate(R.layout.empty_view_default_gravity_center, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, a 1920-pixel-tall screen gives a 640-pixel empty view.
        params.height = ScreenUtils.getScreenHeight() / 3;
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setBackgroundColor(getResources().getColor(R.color.white));
        ((TextView) emptyView.findViewById(R.id.textNoneData)).setText("暂无查询到相关记录");
        ((ImageView) emptyView.findViewById(R.id.empty_iv)).setImageResource(R.drawable.search_icon);
        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until the first reply, so "暂无查询到相关记录" does not flash before
        // loading ends.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh stays off while a page loads; both callbacks turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        },mRecyclerView);
    }

    @NonNull
    @Override
    public MemberListPresenter createPresenter() {
        return new MemberListPresenter(mContext);
    }

    private void queryData(boolean isReFresh){
        getPresenter().loadFollowMembers(isReFresh,mYear,mMonth);
    }

    @Override
    public void getTslmFollowStoreMemberListSuccess(boolean isFresh,TslmFollowMemberListRequest dataBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // The header shows the server's total, not the number of rows loaded so far.
        mTotalNumTv.setText(String.valueOf(dataBean.getTotal()));
        if (isFresh) {
            mAdapter.setNewData(dataBean.getList());
        } else {
            mAdapter.addData((Collection<? extends TslmFollowMemberBean>) dataBean.getList());
        }
        checkLoadMore(isFresh, mAdapter, dataBean.getTotal(), getPresenter().getPageSize());
    }

    @Override
    public void getTslmFollowStoreMemberListFail(String message) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // Only a pending load-more is marked failed; a failed refresh keeps whatever rows are
        // already shown.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        showTimeDialog();
    }


    /**
     * 选择关注年月
     */
    private void showTimeDialog() {
        // The picker is built once and reused, so its listener is set a single time.
        if (mTslmTimePickerView == null) {
            mTslmTimePickerView = new TslmDatePicker(this, true);
            mTslmTimePickerView.setOnDateSelectedListener(new TslmDatePicker.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String year, String month, String description) {
                    mYear = year;
                    mMonth = month;
                    mToolbarRightTv.setText(description);
                    mToolbarRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // autoRefresh runs queryData(true), which passes the new year and month as a
                    // refresh.
                    mRefreshLayout.autoRefresh();
                }
            });
        }
        mTslmTimePickerView.showPicker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the picker reference when the activity is destroyed.
        mTslmTimePickerView = null;
    }
}
