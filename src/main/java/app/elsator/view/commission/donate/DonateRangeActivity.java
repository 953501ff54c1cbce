/*
 * Shows the donation ranking for one campaign as a paged list, with a row for the current user.
 * Refresh and load-more both call queryData, which asks the presenter for a page of the campaign
 * id taken from the intent. Results come back to getRangeListFinish and failures to
 * getRangeListFail. The empty view stays disabled until the first of these callbacks runs, so it
 * does not show during the initial load.
 */
package app.elsator.view.commission.donate;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.commission.donate.DonateRangeBean;
import app.elsator.model.javabean.commission.donate.DonateRangeItemBean;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * 捐款排行
 */
public class DonateRangeActivity extends LdySBaseMvpActivity<DonateRangeContract.DonateRangeView, DonateRangePresenter> implements DonateRangeContract.DonateRangeView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.head_sort_tv)
    TextView mHeadSortTv;
    @Bind(R.id.head_name_tv)
    TextView mHeadNameTv;
    @Bind(R.id.head_amount_tv)
    TextView mHeadAmountTv;
    @Bind(R.id.head_icon_iv)
    ImageView mHeadIconIv;
    @Bind(R.id.head_layout)
    View mHeadLayout;
    @Bind(R.id.current_layout)
    View mCurrentLayout;
    @Bind(R.id.current_div)
    View mCurrentDiv;

    private String mDonateAcId;
    /**
     * Same key string as DonateHomeActivity.DONATE_ACTIVITY_ID.
     */
    public static String DONATE_AC_ID = "donateActivityId";
    private DonateRangeAdapter mAdapter;

    @NonNull
    @Override
    public DonateRangePresenter createPresenter() {
        return new DonateRangePresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // The id stays null when the extra is missing and is passed unchanged to every request.
        mDonateAcId = getIntent().getStringExtra(DONATE_AC_ID);
        setImmersion();
        toolbar.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        setU1cityBaseToolBar(toolbar, "爱心排行");
        initViews();
        // Runs the refresh listener set in initViews, so this call loads the first page.
        mRefreshLayout.autoRefresh();
    }

    private void initViews() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        mAdapter = new DonateRangeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.openLoadAnimation();
        mAdapter.setEmptyView(getEmptyView());
        // The empty view is kept off until a response or failure arrives, and both callbacks turn
        // it on.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The setEnableRefresh(false) here is matched by setEnableRefresh(true) in both getRangeListFinish and
                // getRangeListFail.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
    }

    private void queryData(boolean isRefresh) {
        getPresenter().getRangeList(isRefresh, mDonateAcId);
    }

    private View getEmptyView() {
        // Inflated without a parent, because the adapter attaches it.
        View view = getLayoutInflater().inflate(R.layout.empty_view_custom_default, null);
        ImageView emptyIv = view.findViewById(R.id.empty_view_iv);
        emptyIv.setImageDrawable(ResourceUtils.getDrawable(R.drawable.empty_image_article));
        TextView emptyTv = view.findViewById(R.id.empty_view_tv);
        emptyTv.setText("暂无内容，先去其他地方逛逛吧~");

        view.setBackgroundColor(getResources().getColor(R.color.white));
        return view;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_donate_range;
    }

    @Override
    public void getRangeListFinish(boolean isRefresh, DonateRangeBean data) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // From here on an empty list shows the empty view.
        mAdapter.isUseEmpty(true);
        if (isRefresh) {
            mAdapter.setNewData(data.getRangeList());
        } else {
            mAdapter.addData(data.getRangeList());
        }
        // Uses the total from this response, so the load-more end state follows the server count.
        checkLoadMore(isRefresh, mAdapter, data.getTotal(), getPresenter().getPageSize());
        // The header row is hidden when the adapter holds no entries after this update.
        mHeadLayout.setVisibility(CollectionUtils.isEmpty(mAdapter.getData()) ? View.GONE : View.VISIBLE);

        // A null current-user entry hides both the user row and its divider. Otherwise the head
        // views show that user's picture, name, rank and amount.
        DonateRangeItemBean itemBean = data.getCurrentUserRange();
        mCurrentLayout.setVisibility(itemBean == null ? View.GONE : View.VISIBLE);
        mCurrentDiv.setVisibility(itemBean == null ? View.GONE : View.VISIBLE);
        if (itemBean != null) {
            ImageLoader2.getInstance().displayImage(itemBean.getPicUrl(), mHeadIconIv);
            mHeadNameTv.setText(itemBean.getName());
            mHeadSortTv.setText(itemBean.getRangeNum());
            mHeadAmountTv.setText(itemBean.getAmount());
        }
    }

    @Override
    public void getRangeListFail(String msg) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // On a failed refresh the list is replaced with an empty one; a failed load-more keeps the
        // loaded entries. msg is not shown.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        } else {
            mAdapter.setNewData(new ArrayList<DonateRangeItemBean>());
        }
        // After a failed refresh the list is empty, so the header row is hidden.
        mHeadLayout.setVisibility(CollectionUtils.isEmpty(mAdapter.getData()) ? View.GONE : View.VISIBLE);
    }
}
