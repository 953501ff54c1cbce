/*
 * Lists the circles the user manages, loading them through CircleListPresenter with
 * pull-to-refresh. Tapping a row opens that circle's settings, and the button opens the create
 * screen. It listens on EventBus for CircleUpdateEvent: a matching circle is updated in place and
 * redrawn, and anything else reloads the whole list. The empty view stays off until the first
 * result arrives, and paging is handed to checkLoadMore with the total and the page size.
 */
package app.elsator.view.tslm.circle;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.event.CircleUpdateEvent;
import app.elsator.model.javabean.tslm.CircleBean;
import app.elsator.model.javabean.tslm.CircleListBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @title：圈子管理页面
 */

public class CircleManageActivity extends LdySBaseMvpActivity<CircleListContract.CircleListView, CircleListPresenter> implements CircleListContract.CircleListView {

    public static final boolean mIsSimulate = false;      //是否模拟数据

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.create_circle_tv)
    TextView mCreateCircleTv;

    private CircleAdapter mAdapter;

    @NonNull
    @Override
    public CircleListPresenter createPresenter() {
        return new CircleListPresenter(mContext);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // Registration here is paired with unregister in onDestroy, so the bus stops delivering to
        // this activity once it closes.
        EventBus.getDefault().register(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFF8F8F8));
        setImmersion();
        setU1cityBaseToolBar(mToolbar, SellerConfig.getTslmCircleAlias() + "管理");
        initViews();
        // autoRefresh must follow initViews, because the refresh listener set there is what calls
        // loadCircleList(true).
        mRefreshLayout.autoRefresh();
    }


    /**
     * Delivered on the main thread because it edits adapter data and notifies the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleUpdateEvent event) {
        boolean isMach = false;

        //局部刷新
        if (event != null && event.getCircleBean() != null) {
            int changePosition = -1;
            // Linear search by circle id. The first match has the new values copied into the
            // existing bean, so the same object stays in the list and only that row is redrawn.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getCircleId().equals(event.getCircleBean().getCircleId())) {
                    mAdapter.getData().get(i).copy(event.getCircleBean());
                    changePosition = i;
                    isMach = true;
                    break;
                }
            }
            //如果改变的并不是管理的圈子，则刷新整页
            if (changePosition >= 0) {
                mAdapter.notifyItemChanged(changePosition);
            }
        }
        // A null event, a null bean, or an id not found in the list all fall through to a full
        // reload.
        if (!isMach) {
            mRefreshLayout.autoRefresh();
        }
    }


    private void initViews() {

        ViewStyler.getInstance().applyColorPair(mCreateCircleTv,
                SizeUtils.dp2px(22.0F),
                R.color.color_23B4F3);

        mCreateCircleTv.setText("创建" + SellerConfig.getTslmCircleAlias());

        //下拉刷新
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Content cannot be touched while refreshing, so taps cannot reach rows that are about to
        // be replaced.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().loadCircleList(true);
            }

        });

        // Starts with no rows; they arrive through getStoreCommunityCircleListResult.
        mAdapter = new CircleAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));


        //空白页
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ImageView emptyViewIv = emptyView.findViewById(R.id.empty_view_iv);
        emptyViewIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.empty_image_found));
        TextView emptyViewTv = emptyView.findViewById(R.id.empty_view_tv);
        emptyViewTv.setText("您还未创建" + SellerConfig.getTslmCircleAlias() + "，请先创建" + SellerConfig.getTslmCircleAlias());
        emptyView.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter.setEmptyView(emptyView);

        // Keeps the empty view hidden until the first result, so a list that has not loaded yet is
        // not shown as having no circles.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());

        mRecyclerView.setAdapter(mAdapter);

        // Load more starts off and is left to checkLoadMore after each result.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the settings screen with the tapped row's CircleBean.
                ActivityNavigator.openCircleSetting(mContext, mAdapter.getItem(position));
            }
        });


    }

    @OnClick(R.id.create_circle_tv)
    public void onViewClicked() {
        ActivityNavigator.openCircleCreate(this, null, 0);

    }

    @Override
    public void getStoreCommunityCircleListResult(CircleListBean circleListBean, boolean isRefresh) {
        //下拉刷新
        mRefreshLayout.setEnableRefresh(true);
        // The spinner is finished before any early return below, so it also stops on empty or
        // failed results.
        mRefreshLayout.finishRefresh();


        // From here on, an empty list shows the empty view.
        mAdapter.isUseEmpty(true);
        if (circleListBean == null || CollectionUtils.isEmpty(circleListBean.getList())) {
            // On a refresh, no data clears the list so the empty view appears. On a later page,
            // the loaded rows are kept. Either way, checkLoadMore is skipped.
            if (isRefresh) {
                mAdapter.setNewData((List) null);
            }
            return;
        }
        // The refresh and non-refresh paths call setNewData and addData, chosen by the argument
        // type (List or Collection).
        if (isRefresh) {
            mAdapter.setNewData(circleListBean.getList());
        } else {
            mAdapter.addData((Collection) circleListBean.getList());
        }

        // Paging is judged from the server's total and the presenter's page size.
        checkLoadMore(isRefresh, mAdapter, circleListBean.getTotal(), getPresenter().getPageSize());
    }

    /**
     * Row adapter showing the logo, name, profile, admin line and audit status of each CircleBean.
     */
    private class CircleAdapter extends BaseQuickAdapter<CircleBean, BaseViewHolder> {

        public CircleAdapter(@Nullable List<CircleBean> data) {
            super(R.layout.item_tslm_circle, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CircleBean item) {

            //logo
            ImageView logoIv = helper.getView(R.id.circle_logo_iv);
            ImageLoader2.getInstance().displayImage(item.getLogo(), R.drawable.list_loading_goods, logoIv, 17);

            helper.setText(R.id.title_tv, item.getCircleName());
            helper.setText(R.id.intro_tv, item.getCircleProfile());

            // Every text is set on each bind, blanks included, because rows are recycled and would
            // otherwise keep another circle's values.
            if (CommonUtils.isEmpty(item.getAdminName())) {
                helper.setText(R.id.admin_tv, "");
            } else {
                // The admin line is the configured admin label, a full-width colon, then the
                // admin's name.
                helper.setText(R.id.admin_tv, SellerConfig.getTslmAdminName() + "：" + item.getAdminName());
            }


            //审核状态
            TextView tvStatus = helper.getView(R.id.status_tv);

            // Status 0 shows the under-review text in blue, and 2 shows the rejected text in red.
            // Any other value shows nothing.
            switch (item.getAuditStatus()) {
                case 0:
                    tvStatus.setText("审核中");
                    tvStatus.setTextColor(ResourceUtils.getColor(R.color.color_23B4F3));
                    break;

                case 2:
                    tvStatus.setText("审核不通过");
                    tvStatus.setTextColor(ResourceUtils.getColor(R.color.color_F11F1F));
                    break;

                default:
                    // Blank text clears a status left over from a recycled row. The colour is left
                    // as it is because nothing is shown.
                    tvStatus.setText("");
                    break;
            }


        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateMvp.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_circle_manage;
    }
}
