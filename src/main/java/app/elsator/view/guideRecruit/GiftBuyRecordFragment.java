/*
 * Second tab of the recruitment-record screen: a pull-to-refresh, paginated list of gift-package
 * purchase records backed by RecruitRecordPresenter. Unlike ApplyRecordFragment, it reads the
 * login role on every load rather than keeping it, and any role other than 1 or 2 uses the store
 * request. Responses arrive through showRecords or showError, which fill RecruitRecordAdapter,
 * pass the total to checkLoadMore and install the empty view when no rows remain.
 */
package app.elsator.view.guideRecruit;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpFragment;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.customerUpgrade.RecruitRecordListBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;

import java.util.Collection;

public class GiftBuyRecordFragment extends LdySBaseMvpFragment implements RecruitContract.RecruitView {
    @Bind(R.id.rcv_apply)
    RecyclerView rcvApply;
    @Bind(R.id.srl_apply)
    SmartRefreshLayout srlApply;
    /**
     * Created in initRefreshView; the listeners and the view callbacks all assume initView has
     * already run.
     */
    private RecruitRecordAdapter applyAdapter;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public RecruitRecordPresenter newPresenter() {
        return new RecruitRecordPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_record;
    }

    @Override
    protected void initView() {
        initRefreshView();
    }

    private void initRefreshView() {
        srlApply.setDisableContentWhenRefresh(true);
        srlApply.setEnableHeaderTranslationContent(false);
        srlApply.setRefreshHeader(new MaterialHeader(getContext()).setColorSchemeColors(getResources().getColor(R.color.main_color)));
        applyAdapter = new RecruitRecordAdapter();
        rcvApply.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvApply.setAdapter(applyAdapter);
        srlApply.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passes true so the presenter restarts paging and showRecords replaces the list.
                loadData(true);

            }
        });
        applyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes false so the next page is appended to the rows already shown.
                loadData(false);
            }
        }, rcvApply);
    }

    @Override
    protected void autoRefresh() {
        refreshRecords();
    }

    private void refreshRecords() {
        loadData(true);
    }

    private void loadData(boolean flag) {
        // SellerConfig.customer must already be loaded here; onResume reloads it when it is null.
        int loginRole = SellerConfig.customer.getLoginRole();
        // Roles 1 and 2 have their own requests; every other role, including 0, falls through to
        // the store request.
        if (loginRole == 1) {
            ((RecruitRecordPresenter) getPresenter()).loadRecruitRecords(flag);
        } else if (loginRole == 2) {
            ((RecruitRecordPresenter) getPresenter()).loadRecruitRecordList(flag);
        } else {
            ((RecruitRecordPresenter) getPresenter()).loadStoreRecruitRecords(flag);
        }
    }

    private void showEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_default, null);
        emptyView.setVisibility(View.VISIBLE);
        TextView tvEmpty = emptyView.findViewById(R.id.textNoneData);
        ImageView ivEmpty = emptyView.findViewById(R.id.empty_iv);
        ivEmpty.setBackgroundResource(R.drawable.ic_check_record_default);
        tvEmpty.setText("暂无礼包购买记录");
        applyAdapter.isUseEmpty(true);
        applyAdapter.setEmptyView(emptyView);
    }

    @Override
    public void showRecords(boolean isRefresh, RecruitRecordListBean recruitRecordListBean) {
        // Stopped first, for load-more responses as well as refreshes.
        srlApply.finishRefresh();
        if (isRefresh) {
            applyAdapter.setNewData(recruitRecordListBean.getRecordList());
        } else {
            applyAdapter.addData((Collection) recruitRecordListBean.getRecordList());
        }
        checkLoadMore(isRefresh, applyAdapter, NumberUtils.toInt(recruitRecordListBean.getTotal()), ((RecruitRecordPresenter) getPresenter()).getPageSize());
        // Checked after the merge; for example, a refresh that returns zero records leaves the
        // adapter empty and installs the 暂无礼包购买记录 view.
        if (CollectionUtils.isEmpty(applyAdapter.getData())) {
            showEmptyView();
        }
    }

    @Override
    public void showError() {
        srlApply.finishRefresh();
        if (applyAdapter.isLoading()) {
            applyAdapter.loadMoreFail();
        }
        // The empty view is installed on every failure, whether or not rows are already shown.
        showEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the shared customer when it is null, since loadData reads its login role.
        if (SellerConfig.customer == null) {
            SellerConfig.loadCustomer(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
