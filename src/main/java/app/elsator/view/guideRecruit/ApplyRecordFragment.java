/*
 * First tab of the recruitment-record screen: a pull-to-refresh, paginated list of guide
 * applications. The user's login role picks which GuiderApplyPresenter request runs. Results come
 * back through showApplyList or onRequestFailed, which fill CheckRecordAdapter and decide whether
 * more pages may be loaded.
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
import app.elsator.model.javabean.customerUpgrade.GuiderApplyUpdateListBean;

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

public class ApplyRecordFragment extends LdySBaseMvpFragment implements GuiderApplyView.ApplyListView {
    @Bind(R.id.rcv_apply)
    RecyclerView rcvApply;
    @Bind(R.id.srl_apply)
    SmartRefreshLayout srlApply;
    private CheckRecordAdapter applyAdapter;
    /**
     * Set in refreshRecords and reused by pull-to-refresh and load-more, so those follow the role
     * read at the last automatic refresh; it stays 0 until then.
     */
    private int loginRole;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public GuiderApplyPresenter newPresenter() {
        return new GuiderApplyPresenter(getActivity());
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
        applyAdapter = new CheckRecordAdapter(getActivity());
        rcvApply.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvApply.setAdapter(applyAdapter);
        srlApply.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(loginRole, true);

            }
        });
        // Passes false so the presenter continues from its current page and the response is
        // appended.
        applyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(loginRole, false);
            }
        }, rcvApply);
    }

    @Override
    protected void autoRefresh() {
        refreshRecords();
    }

    private void refreshRecords() {
        // SellerConfig.customer must be non-null here; onResume reloads it when it is null.
        loginRole = SellerConfig.customer.getLoginRole();
        loadData(loginRole, true);

    }

    private void loadData(int loginRole, boolean flag) {
        // Role 0 loads by store, 1 by business and 2 by channel; any other role sends no request
        // at all.
        if (loginRole == 0) {
            ((GuiderApplyPresenter) getPresenter()).loadByStoreId(flag);
        } else if (loginRole == 1) {
            ((GuiderApplyPresenter) getPresenter()).loadByBusinessId(flag);
        } else if (loginRole == 2) {
            ((GuiderApplyPresenter) getPresenter()).loadByChannelId(flag);
        }
    }

    @Override
    public void showApplyList(boolean isRefresh, GuiderApplyUpdateListBean bean) {
        srlApply.finishRefresh();
        if (isRefresh) {
            applyAdapter.setNewData(bean.getDarenGuiderApplyList());
        } else {
            applyAdapter.addData((Collection) bean.getDarenGuiderApplyList());
        }
        // The total arrives as a value parsed with NumberUtils.toInt and is passed with the
        // presenter's page size and the refresh flag to the base class, which decides whether
        // load-more stays enabled.
        checkLoadMore(isRefresh, applyAdapter, NumberUtils.toInt(bean.getTotal()), ((GuiderApplyPresenter) getPresenter()).getPageSize());
        // Checked after the merge, so the empty view is installed only when the combined list has
        // no rows, for example after a refresh that returns an empty list.
        if (CollectionUtils.isEmpty(applyAdapter.getData())) {
            showEmptyView();
        }
    }

    private void showEmptyView() {
        // A new empty view is inflated on each call and replaces the one the adapter held before.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_default, null);
        emptyView.setVisibility(View.VISIBLE);
        TextView tvEmpty = emptyView.findViewById(R.id.textNoneData);
        ImageView ivEmpty = emptyView.findViewById(R.id.empty_iv);
        ivEmpty.setBackgroundResource(R.drawable.ic_check_record_default);
        tvEmpty.setText("暂无审核记录");
        applyAdapter.isUseEmpty(true);
        applyAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onRequestFailed() {
        srlApply.finishRefresh();
        // Only a pending load-more is marked failed, so the adapter's footer leaves its loading
        // state.
        if (applyAdapter.isLoading()) {
            applyAdapter.loadMoreFail();
        }
        // The empty view is installed on every failure, whether or not rows are already shown.
        showEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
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
