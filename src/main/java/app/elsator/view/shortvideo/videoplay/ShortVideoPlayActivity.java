/*
 * Plays a vertical, page-by-page feed of short videos. The list, start position, page and route
 * arrive in a sticky ShortVideoEvent. For the video in view, the screen asks the presenter for its
 * goods. The goods reply then requests share data, attaches the goods, shows or hides the delete
 * button and starts playback after a short delay. Paging comes from the layout manager's listener,
 * which loads goods for each settled page and may load the next list page. On leaving, the current
 * list, position and delete flag are posted back in a new ShortVideoEvent.
 */
package app.elsator.view.shortvideo.videoplay;

import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.event.ShortVideoEvent;
import app.elsator.model.javabean.shortvideo.ShortVideoBean;
import app.elsator.model.javabean.shortvideo.ShortVideoGoodBean;
import app.elsator.model.javabean.shortvideo.ShortVideoGoodsListBean;
import app.elsator.model.javabean.shortvideo.ShortVideoListBean;
import app.elsator.model.javabean.shortvideo.ShortVideoShareBean;
import app.elsator.view.customView.DialogHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrovex.pldroidplayer.shortvideo.VideoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShortVideoPlayActivity extends LdySBaseMvpActivity<ShortVideoContract.ContractView, ShortVideoPresenter> implements ShortVideoContract.ContractView {
    @Bind(R.id.rcv_short_video)
    RecyclerView rcvShortVideo;
    @Bind(R.id.srl_short_video)
    SmartRefreshLayout srlShortVideo;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_short_video)
    RelativeLayout rlShortVideo;
    @Bind(R.id.iv_short_video_delete)
    ImageView ivShortVideoDelete;
    private ShortVideoLayoutManager mLayoutManager;
    private ShortVideoPlayAdapter mAdapter;
    /**
     * Taken from the event; route 3 turns off pull-to-refresh and stops page changes from loading
     * goods or more pages.
     */
    private int mRoute;
    /**
     * Sent with every list load but only replaced from the event on route 2.
     */
    private String mKeyword = "";
    private VideoLayout mVideoLayout;
    private boolean canRefresh = true;
    private ShortVideoGoodsView mShortVideoGoodsView;
    private ShortVideoShareDialog mShortVideoShareDialog;
    private int mCurrentPage;
    /**
     * True between onPause and onResume, so a delayed start that fires while paused pauses right
     * away.
     */
    private boolean isPause;
    /**
     * Set only in startCurVideoView, so delete and the event posted on leaving use the position of
     * the last started video.
     */
    private int mCurrentPosition;
    private Timer timer;
    /**
     * Bean of the video whose goods reply came last; delete acts on it, and it stays null until
     * the first reply.
     */
    private ShortVideoBean mShortVideoBean;
    private DialogHelper confirmDialog;
    /**
     * Set after a successful delete and reported back in the leaving event.
     */
    private boolean isDelete;

    /**
     * Like icon of the most recent tap, updated when the like reply arrives.
     */
    private ImageView ivItemShortVideoLike;
    private TextView mTvItemShortVideoLikeNum;
    /**
     * A single list reused for every leaving event, refilled from the adapter data each time.
     */
    private List<ShortVideoBean> shortVideoBeanList = new ArrayList<>();

    @Override
    @NonNull
    public ShortVideoPresenter createPresenter() {
        return new ShortVideoPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, false);
    }

    @Override
    protected void onCreateMvp() {
        // initRcv must run last: it creates mAdapter before registering with EventBus, and the
        // sticky event is handled only when mAdapter is non-null.
        setImmersion();
        initToolbar();
        initRcv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        if (mVideoLayout != null)
            mVideoLayout.onActivityResume();
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same event as onBackPressed. Because toPlay is false, getShortVideoData ignores
                // it even though this activity is still registered.
                shortVideoBeanList.clear();
                shortVideoBeanList.addAll(mAdapter.getData());
                EventBus.getDefault().post(new ShortVideoEvent()
                        .setCurrentPage(getPresenter().getPageIndex() - 1)
                        .setPosition(mCurrentPosition)
                        .setShortVideoList(shortVideoBeanList)
                        .setRoute(mRoute)
                        .setToPlay(false)
                        .setDelete(isDelete)
                );
                finish();
            }
        });
    }

    private void initRcv() {
        srlShortVideo.setEnableHeaderTranslationContent(false);
        srlShortVideo.setDisableContentWhenRefresh(true);
        mLayoutManager = new ShortVideoLayoutManager(this, OrientationHelper.VERTICAL, false);
        rcvShortVideo.setLayoutManager(mLayoutManager);
        mAdapter = new ShortVideoPlayAdapter();
        rcvShortVideo.setAdapter(mAdapter);
        // The adapter's own load-more is off; further pages are requested from the layout manager
        // listener instead.
        mAdapter.setEnableLoadMore(false);
        srlShortVideo.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the first page with the current keyword; the reply comes back to
                // getCustomerShortVideoList with isRefresh true.
                getPresenter().loadShortVideoList(true, mKeyword);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShortVideoBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_item_short_video_like:
                        ivItemShortVideoLike = (ImageView) view;
                        // Sends the opposite of the current state: isLike "1" sends "0", and
                        // anything that parses to another number sends "1". The tapped icon is
                        // stored so the reply can redraw it.
                        getPresenter().submitLike(bean.getShortVideoId(), NumberUtils.toInt(bean.getIsLike()) == 1 ? "0" : "1", position);
                        break;
                    case R.id.iv_item_short_video_share:
                        // Share opens only once submitCustomerShortVideoShare has created the
                        // dialog and given it a bean.
                        if (mShortVideoShareDialog != null && mShortVideoShareDialog.getmBean() != null) {
                            mShortVideoShareDialog.show();
                        }
                        break;
                }
            }
        });
        mLayoutManager.setPageListener(new ShortVideoPlayListener() {
            @Override
            public void onPlayStateChanged(boolean play, int position) {
                View child = rcvShortVideo.getChildAt(play ? 0 : 1);
                if (child != null)
                    ((VideoLayout) child.findViewById(R.id.vl_item_short_video)).stopCurVideoView();
            }

            @Override
            public void onPositionChanged(int position, boolean hasNextVideo, boolean settle) {
                // Only settled pages act. Playback is started from the goods reply, so on route 3
                // a page change starts no video through this path.
                if (settle && !isDestroyed() && mRoute != 3) {
                    List<ShortVideoBean> list = mAdapter.getData();
                    // An empty list sends an empty id, but the position is still passed on.
                    String itemId = CollectionUtils.isEmpty(list) ? "" : list.get(position).getShortVideoId();
                    getPresenter().loadGoodsList(itemId, position);
                    if (hasNextVideo) {//如果有下一页刷新列表
                        getPresenter().loadShortVideoList(false, mKeyword);
                    }
                }

            }

            @Override
            public void onPlayCompleted() {

            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void getCustomerShortVideoList(boolean isRefresh, ShortVideoListBean bean) {
        // Runs for both refresh and load-more replies.
        srlShortVideo.finishRefresh();
        if (isRefresh) {
            mAdapter.setNewData(bean.getShortVideoList());
            // After a refresh, goods are loaded for item 0, and that reply then starts playback at
            // position 0.
            String itemId = CollectionUtils.isEmpty(bean.getShortVideoList()) ? "" : bean.getShortVideoList().get(0).getShortVideoId();
            getPresenter().loadGoodsList(itemId, 0);
        } else {
            mAdapter.addData(bean.getShortVideoList());
        }
        checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(bean.getTotal()), getPresenter().getPageSize());
    }

    @Override
    public void getCustomerShortVideoItemList(ShortVideoGoodsListBean bean, int position) {
        // Position indexes the list from mAdapter.getData(), so it must still be in range when this
        // response arrives. This bean is what delete and share act on.
        mShortVideoBean = mAdapter.getData().get(position);
        // Share data is requested on every goods reply, so the share dialog always describes the
        // current video.
        getPresenter().submitShare(mShortVideoBean.getShortVideoId(), mShortVideoBean);
        ivShortVideoDelete.setVisibility(NumberUtils.toInt(mShortVideoBean.getIsEnableDelete()) == 1 ? View.VISIBLE : View.GONE);
        // Only the first goods item is kept; an empty or null list stores null.
        ShortVideoGoodBean goodBean = CollectionUtils.isEmpty(bean.getItemList()) ? null : bean.getItemList().get(0);
        mShortVideoBean.setShortVideoGoodBean(goodBean);
        // Rebinds all items so the attached goods appear before playback starts.
        mAdapter.notifyDataSetChanged();
        startCurVideoView(position);
    }

    @Override
    public void submitCustomerShortVideoLike(String number, String isLike, int position) {
        // The bean is updated so later rebinds show the new state; the views are then set
        // directly.
        ShortVideoBean bean = mAdapter.getData().get(position);
        bean.setIsLike(isLike);
        bean.setLikeNum(number);
        if (ivItemShortVideoLike != null)
            ivItemShortVideoLike.setImageResource(NumberUtils.toInt(isLike) == 1 ? R.drawable.ic_zan01 : R.drawable.ic_zan02);
        if (mTvItemShortVideoLikeNum != null) {
            // An empty count is shown as "0".
            CommonUtils.setText(mTvItemShortVideoLikeNum, CommonUtils.isEmpty(number) ? "0" : number);
        }
    }

    @Override
    public void submitCustomerShortVideoShare(ShortVideoShareBean shortVideoShareBean, ShortVideoBean bean) {
        // Created on the first share reply and reused afterwards; each reply only swaps its data.
        if (mShortVideoShareDialog == null) {
            mShortVideoShareDialog = new ShortVideoShareDialog(this);
        }
        bean.setShortVideoShareBean(shortVideoShareBean);
        mShortVideoShareDialog.setData(bean);
    }

    @Override
    public void deleteBusinessShortVideo() {
        isDelete = true;
        // When the removed item is last, the next item is the one before it. With 5 items and
        // mCurrentPosition 4, position becomes 3. With mCurrentPosition 2, position stays 2, which
        // after removal points to the item that followed.
        final int position = mCurrentPosition == mAdapter.getData().size() - 1 ? mCurrentPosition - 1 : mCurrentPosition;
        mAdapter.remove(mCurrentPosition);
        if (mVideoLayout != null)
            mVideoLayout.stopCurVideoView();
        if (!CollectionUtils.isEmpty(mAdapter.getData())) {
            // After 300 ms, goods are loaded for the new position, which starts its video; if no
            // items remain, the screen closes.
            rcvShortVideo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String itemId = mAdapter.getData().get(position).getShortVideoId();
                    getPresenter().loadGoodsList(itemId, position);
                }
            }, 300);
        }
        else
            finish();
    }

    /**
     * 接收短视频列表传来的数据（粘性事件）
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getShortVideoData(ShortVideoEvent event) {
        // Routes 0 and 2 also restore the presenter's page index and may scroll. Route 3 keeps the
        // page index and turns off refresh. Any other route, or an event with toPlay false, is
        // ignored.
        if (event != null && mAdapter != null) {
            if (event.getRoute() == 0 || event.getRoute() == 2) {
                if (event.isToPlay()) {
                    mCurrentPage = event.getCurrentPage();
                    mAdapter.setNewData(event.getShortVideoList());
                    mRoute = event.getRoute();
                    getPresenter().setPageIndex(mCurrentPage);
                    // Position 0 needs no scroll. Any position used below must be inside the new
                    // list, because it indexes the list without a check.
                    if (event.getPosition() > 0) {
                        MoveToPosition(event.getPosition());
                    }
                    if (event.getRoute() == 2) {
                        mKeyword = event.getKeyword();
                    }
                    String itemId = mAdapter.getData().get(event.getPosition()).getShortVideoId();
                    getPresenter().loadGoodsList(itemId, event.getPosition());
                    // Removing the sticky event stops it from being delivered again on a later
                    // registration.
                    EventBus.getDefault().removeStickyEvent(event); // 清除粘性事件
                }
            } else if (event.getRoute() == 3) {
                if (event.isToPlay()) {
                    mAdapter.setNewData(event.getShortVideoList());
                    mRoute = event.getRoute();
                    EventBus.getDefault().removeStickyEvent(event); // 清除粘性事件
                    String itemId = mAdapter.getData().get(event.getPosition()).getShortVideoId();
                    getPresenter().loadGoodsList(itemId, event.getPosition());
                    srlShortVideo.setEnableRefresh(false);
                    EventBus.getDefault().removeStickyEvent(event); // 清除粘性事件
                }
            }

        }
    }

    //将item移到指定位置
    public void MoveToPosition(int position) {
        // If the target is at or before the first visible item, or after the last, it jumps
        // straight there. If it is on screen, it scrolls by that child's top. For example, with
        // first 0, last 1 and target 1, it scrolls by the top of child 1.
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            //如果跳转目标项位于第一个可见项之前，则直接跳转
            rcvShortVideo.scrollToPosition(position);
        } else if (position <= lastItem) {
            //如果跳转目标位置项已经在屏幕中显示，则计算其在屏幕中的位置，使用scrollBy来滚动
            int movePosition = position - firstItem;
            int top = rcvShortVideo.getChildAt(movePosition).getTop();
            rcvShortVideo.scrollBy(0, top);
        } else {
            //如果要跳转的位置在最后一个可见项之后，则直接跳转
            rcvShortVideo.scrollToPosition(position);
        }
    }

    private void startCurVideoView(final int position) {
        // Runs 100 ms later so the list has laid out the item before its views are looked up.
        rcvShortVideo.postDelayed(new Runnable() {
            @Override
            public void run() {
                View itemView = rcvShortVideo.getChildAt(0);
                if (itemView != null) {
                    VideoLayout videoView = itemView.findViewById(R.id.vl_item_short_video);
                    ShortVideoGoodsView goodsView = itemView.findViewById(R.id.view_goods_short_video);
                    TextView likeNum = itemView.findViewById(R.id.tv_item_short_video_like_num);
                    // Child 0 is used unless its VideoLayout is the one already current; then
                    // child 1 is used if it exists, otherwise child 0 again.
                    if (mVideoLayout == videoView) {
                        View child = rcvShortVideo.getChildAt(1);
                        if (child != null) {
                            videoView = child.findViewById(R.id.vl_item_short_video);
                            goodsView = child.findViewById(R.id.view_goods_short_video);
                            likeNum = child.findViewById(R.id.tv_item_short_video_like_num);
                        }
                    }
                    mVideoLayout = videoView;
                    mShortVideoGoodsView = goodsView;
                    mTvItemShortVideoLikeNum = likeNum;
                    // The video is started before the isPause check, so a start that fires while
                    // paused is paused at once.
                    videoView.startCurVideoView();
                    if (isPause) {
                        videoView.pauseCurVideoView();
                    }
                    // Goods hiding is scheduled only when the goods view has a bean.
                    if (mShortVideoGoodsView.getmBean() != null) {
                        showGoodsView();
                    }
                    // The layout manager and mCurrentPosition are updated only here, after a video
                    // has actually started.
                    mLayoutManager.setCurrentPosition(position);
                    mCurrentPosition = position;
                }
            }
        }, 100);
    }

    private void showGoodsView() {
        // Any earlier timer is cancelled, so only one hide is ever pending.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // After 10 * 1000 ms, that is 10 seconds, the task moves to the UI thread to animate the
        // goods view, mark its end timer and drop the timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mShortVideoGoodsView.setVisibilityAnim();
                        mShortVideoGoodsView.setEndTimer(true);
                        timer.cancel();
                        timer = null;
                    }
                });
            }
        }, 10 * 1000);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_short_video_play;
    }

    @Override
    public void onError() {

    }

    @OnClick(R.id.iv_short_video_delete)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_short_video_delete) {
            // The dialog is created once; its texts and OK listener are set again on every tap.
            if (confirmDialog == null) {
                confirmDialog = new DialogHelper(this, 3);
            }
            confirmDialog.setTitle("是否确认删除");
            confirmDialog.setOkText("确认");
            confirmDialog.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
                @Override
                public void onOkClick(View view) {
                    // Without a bean (before the first goods reply) a toast is shown and the
                    // dialog stays open. Otherwise the bean's id goes to the presenter's release
                    // and the dialog is dismissed.
                    if (mShortVideoBean != null) {
                        getPresenter().release(mShortVideoBean.getShortVideoId());
                        confirmDialog.dismiss();
                    } else {
                        showToast("该视频暂无法删除");
                    }
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Same event as the toolbar's navigation button. super is not called; finish closes the
        // screen.
        shortVideoBeanList.clear();
        shortVideoBeanList.addAll(mAdapter.getData());
        EventBus.getDefault().post(new ShortVideoEvent()
                .setCurrentPage(getPresenter().getPageIndex() - 1)
                .setPosition(mCurrentPosition)
                .setShortVideoList(shortVideoBeanList)
                .setRoute(mRoute)
                .setToPlay(false)
                .setDelete(isDelete)
        );
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets startCurVideoView pause a video that it starts after this point.
        isPause = true;
        if (mVideoLayout != null)
            mVideoLayout.onActivityPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its task cannot touch the goods view after destruction. Views
        // are unbound and the EventBus subscription is removed after the player is released.
        if (mVideoLayout != null)
            mVideoLayout.onActivityDestroy();
        if (timer != null)
            timer.cancel();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
