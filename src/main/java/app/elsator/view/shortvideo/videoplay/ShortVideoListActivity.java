/*
 * Shows short videos in a two-column grid with pull-to-refresh and paged load-more, driven by a
 * presenter that answers through getCustomerShortVideoList or onError. onCreateMvp registers with
 * EventBus, then initRcv sets up the list and starts the first load with autoRefresh. Tapping an
 * item posts a sticky ShortVideoEvent carrying the loaded list, page and position, then opens the
 * player. ShortVideoEvents arriving back either make the list adopt the event's data and page or
 * trigger a reload, and onDestroy unregisters and unbinds.
 */
package app.elsator.view.shortvideo.videoplay;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.event.ShortVideoEvent;
import app.elsator.model.javabean.shortvideo.ShortVideoBean;
import app.elsator.model.javabean.shortvideo.ShortVideoGoodsListBean;
import app.elsator.model.javabean.shortvideo.ShortVideoListBean;
import app.elsator.model.javabean.shortvideo.ShortVideoShareBean;
import app.elsator.sdk.shortvideo.ShortVideoHelper;
import app.elsator.view.customView.GridSpaceItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.customView.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortVideoListActivity extends LdySBaseMvpActivity<ShortVideoContract.ContractView, ShortVideoPresenter> implements ShortVideoContract.ContractView {


    @Bind(R.id.title_search_cet)
    ClearEditText titleSearchCet;
    @Bind(R.id.ll_search_replace)
    LinearLayout llSearchReplace;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv_short_video_list)
    RecyclerView rcvShortVideoList;
    @Bind(R.id.srl_short_video_list)
    SmartRefreshLayout srlShortVideoList;

    private ShortVideoAdapter mAdatper;
    /**
     * Inflated on the first call to setEmptyView and reused afterwards.
     */
    private View emptyView;


    /**
     * Buffer that is cleared and refilled from the adapter on each item click; the posted event
     * holds this same list object.
     */
    private List<ShortVideoBean> mShortVideoBeanList = new ArrayList<>();


    /**
     * Total taken from the last list response; the event handler reuses it because it recomputes
     * load-more without a response of its own.
     */
    private int total;


    @NonNull
    @Override
    public ShortVideoPresenter createPresenter() {
        return new ShortVideoPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_short_video_list;
    }

    @Override
    protected void onCreateMvp() {
        // EventBus throws if the same subscriber registers twice, so this runs once per instance
        // and is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setImmersion();
        initToolBar();
        initRcv();
    }

    private void initToolBar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRcv() {
        // Content is disabled while refreshing, so items cannot be tapped or scrolled while their
        // data is being replaced.
        srlShortVideoList.setDisableContentWhenRefresh(true);
        srlShortVideoList.setEnableHeaderTranslationContent(false);
        mAdatper = new ShortVideoAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rcvShortVideoList.setLayoutManager(layoutManager);
        // The decoration's span count of 2 must match the GridLayoutManager's two columns.
        rcvShortVideoList.addItemDecoration(new GridSpaceItemDecoration(2, 10, false));
        rcvShortVideoList.setAdapter(mAdatper);


        srlShortVideoList.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().loadShortVideoList(true, "");
            }
        });
        // The adapter calls this when rcvShortVideoList scrolls near the end of its data.
        mAdatper.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().loadShortVideoList(false, "");
            }
        }, rcvShortVideoList);
        mAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing first keeps items from an earlier click from being duplicated. For
                // example, with 20 items loaded and a tap at position 5, the event carries all 20
                // items, position 5 and the presenter's current page index.
                mShortVideoBeanList.clear();
                mShortVideoBeanList.addAll(mAdatper.getData());
                ShortVideoEvent shortVideoEvent = new ShortVideoEvent();
                shortVideoEvent.setShortVideoList(mShortVideoBeanList);
                shortVideoEvent.setCurrentPage(getPresenter().getPageIndex());
                shortVideoEvent.setPosition(position);
                // fromList true marks the event as coming from this list, and getShortVideoData
                // ignores such events, so this screen does not react to its own post.
                shortVideoEvent.setRoute(0);
                shortVideoEvent.setFromList(true);
                EventBus.getDefault().postSticky(shortVideoEvent);
                startActivity(new Intent(mContext, ShortVideoPlayActivity.class));
            }
        });
        // autoRefresh fires the refresh listener above, so the first load takes the same path as a
        // pull-to-refresh.
        srlShortVideoList.autoRefresh();
    }

    @OnClick({R.id.ll_short_video_publish, R.id.ll_search_replace})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_short_video_publish:
                ShortVideoHelper.getInstance().startRecord(mContext);
                break;
            case R.id.ll_search_replace:
                startActivity(new Intent(this, ShortVideoSearchListActivity.class));
                break;
        }
    }

    @Override
    public void getCustomerShortVideoList(boolean isRefresh, ShortVideoListBean bean) {
        srlShortVideoList.finishRefresh();
        total = NumberUtils.toInt(bean.getTotal());
        // Refresh replaces the data (setNewData) and load-more appends it (addData), so they take
        // separate paths.
        if (isRefresh) {
            mAdatper.setNewData(bean.getShortVideoList());
        } else {
            mAdatper.addData(bean.getShortVideoList());
        }
        // Load-more state is set only after the new data is in the adapter, using the response
        // total and the presenter's page size.
        checkLoadMore(isRefresh, mAdatper, NumberUtils.toInt(bean.getTotal()), getPresenter().getPageSize());
        // The empty view is switched on only when the adapter holds no items after the update.
        if (CollectionUtils.isEmpty(mAdatper.getData())) {
            setEmptyView();
        }


    }

    @Override
    public void getCustomerShortVideoItemList(ShortVideoGoodsListBean bean, int position) {

    }

    @Override
    public void submitCustomerShortVideoLike(String likeNum, String likeType, int position) {

    }

    @Override
    public void submitCustomerShortVideoShare(ShortVideoShareBean bean, ShortVideoBean shortVideoBean) {

    }

    @Override
    public void deleteBusinessShortVideo() {

    }

    @Override
    public void onError() {
        // Both spinners are stopped on failure: the refresh is finished and load-more is marked as
        // failed.
        srlShortVideoList.finishRefresh();
        mAdatper.loadMoreFail();
        setEmptyView();
    }

    private void setEmptyView() {
        // The view is inflated and attached only once; later calls only switch empty-view use back
        // on.
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_short_video_empty_view, null);
            mAdatper.setEmptyView(emptyView);
        }
        mAdatper.isUseEmpty(true);
    }


    // Syncs the list with a video event; events posted by this list itself are ignored
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShortVideoData(ShortVideoEvent shortVideoEvent) {
        if (shortVideoEvent != null) {
            // Event from the player on route 0 that is not a delete: the event's list is adopted
            // only when its page differs from the presenter's page index minus one. For example,
            // with index 3, an event page of 2 only scrolls, while a page of 4 replaces the data
            // and sets the index to 4.
            if (shortVideoEvent.getRoute() == 0 && !shortVideoEvent.isFromList() && !shortVideoEvent.isDelete()) {
                if (shortVideoEvent.getCurrentPage() != getPresenter().getPageIndex() - 1) {
                    mAdatper.setNewData(shortVideoEvent.getShortVideoList());
                    getPresenter().setPageIndex(shortVideoEvent.getCurrentPage());
                    // The list was replaced without a server response, so load-more is recomputed
                    // from the stored total.
                    checkLoadMore(false, mAdatper, total, getPresenter().getPageSize());
                }
                rcvShortVideoList.scrollToPosition(shortVideoEvent.getPosition());
            } else if (!shortVideoEvent.isFromList()) {
                getPresenter().loadShortVideoList(true, "");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unbinding clears the view fields through the binder after the activity is destroyed.
        ButterKnife.unbind(this);

    }

}
