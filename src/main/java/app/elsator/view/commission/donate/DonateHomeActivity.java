/*
 * Shows a donation campaign's home page: a pull-to-refresh, paged list of content modules, the
 * total donated amount, a rank entry and a donate button whose colour and label follow the
 * campaign status. Pull-to-refresh and the adapter's load-more both ask the presenter for module
 * list pages, using the campaign id taken from the intent. GetDonateModuleList reads the total,
 * amount and status from the response and passes the raw module list to a DonateModuleParser built
 * with this activity as its callback. requestSuccess then replaces or extends the adapter data.
 * EventBus events keep one current VideoLayout and fullscreen callback, and the lifecycle methods
 * forward pause, resume and destroy to that layout.
 */
package app.elsator.view.commission.donate;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.event.FullScreenEvent;
import app.elsator.model.event.ModuleStopEvent;
import app.elsator.model.event.VideoTextureEvent;
import app.elsator.model.javabean.commission.donate.BaseDataBean;
import app.elsator.model.javabean.commission.donate.CustomDataCallback;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.shortvideo.VideoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.http.ApiResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 捐款首页
 */
public class DonateHomeActivity extends LdySBaseMvpActivity<DonateModuleListContract.ModuleListView,DonateModulePresenter>
        implements CustomDataCallback,DonateModuleListContract.ModuleListView {


    /**
     * Intent extra key for the campaign id. DonateRangeActivity reads the same key string.
     */
    public static final String  DONATE_ACTIVITY_ID = "donateActivityId";
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv_donate_home)
    RecyclerView rcvDonateHome;
    @Bind(R.id.srl_donate_home)
    SmartRefreshLayout srlDonateHome;
    @Bind(R.id.tv_donate_home_amount)
    TextView tvDonateHomeAmount;
    @Bind(R.id.ll_donate_home_rank)
    LinearLayout llDonateHomeRank;
    @Bind(R.id.btn_donate_home)
    Button btnDonateHome;
    private DonateModuleAdapter mAdapter;
    /**
     * Total item count from the last module list response. requestSuccess passes it to
     * checkLoadMore with the page size to decide whether more pages remain.
     */
    private int mTotal;
    private String donateActivityId;//捐赠活动id

    /**
     * The video layout that is currently playing. A FullScreenEvent or an attaching
     * ModuleStopEvent sets it, and until then it is null and the lifecycle forwarding is skipped.
     */
    private VideoLayout mVideoLayoutSingleton;
    private DonateVideoAdapter.VideoLayoutListener mNewFullScreenCallback;
    /**
     * Set when a fullscreen change reports a paused player, so the next onResume pauses the layout
     * again instead of resuming it, then clears the flag.
     */
    private boolean fullScreenPause;
    private DonateModuleParser mModuleParser;
    /**
     * Set by every module list response. A detach event that arrives while it is true leaves the
     * current video playing, and every ModuleStopEvent resets it to false.
     */
    private boolean mIsRefresh;

    @Override
    protected void onCreateMvp() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if(intent!=null){
            // The id may stay null if the extra is absent. It is passed unchanged to the presenter
            // and the navigator.
            donateActivityId = intent.getStringExtra(DONATE_ACTIVITY_ID);
        }
        setImmersion();
        initToolbar();
        // initRcv must come last because it ends with autoRefresh, which fires the first request
        // and needs the toolbar and listeners already in place.
        initRcv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mVideoLayoutSingleton!=null){
            // Returning from fullscreen with the player paused keeps the video paused rather than
            // restarting it.
            if(fullScreenPause){
                mVideoLayoutSingleton.onActivityPause();
                fullScreenPause = false;
            }else {
                mVideoLayoutSingleton.onActivityResume();
            }
        }

    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        toolbarTitle.setText("公益捐赠");
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @NonNull
    @Override
    public DonateModulePresenter createPresenter() {
        return new DonateModulePresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_donate_home;
    }

    /**
     * 初始化listView
     */
    private void initRcv() {
        ViewStyler.getInstance().applyStyle(llDonateHomeRank,R.color.white,R.color.color_FF5252,180);
        ViewStyler.getInstance().applyColorPair(btnDonateHome,SizeUtils.dp2px(180.0F),R.color.color_FF5252);
        mModuleParser = new DonateModuleParser(this);
        // The refresh header does not push the list down, and the list ignores touches while a
        // refresh runs.
        srlDonateHome.setEnableHeaderTranslationContent(false);
        srlDonateHome.setDisableContentWhenRefresh(true);
        rcvDonateHome.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DonateModuleAdapter<>();
        rcvDonateHome.setAdapter(mAdapter);
        srlDonateHome.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true asks for a refresh of the list, and the load-more listener below passes
                // false to get the next page. Both use the same campaign id.
                getPresenter().requestModuleList(true,donateActivityId);

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                getPresenter().requestModuleList(false,donateActivityId);
            }
        },rcvDonateHome);
        // autoRefresh goes through the refresh listener above, so the first page loads by the same
        // path as a manual pull.
        srlDonateHome.autoRefresh();
    }

    @Override
    public void requestError() {

    }
    /**
     * Stays 0 until the first response arrives, so the donate button does nothing before then.
     */
    private int donateActivityStatus;//活动状态：1已开始，0未开始，其余为已结束
    @Override
    public void GetDonateModuleList(boolean isRefresh,ApiResponse response) {
        // Recorded before the null check, so even an empty response protects the next video detach
        // from stopping playback.
        mIsRefresh = isRefresh;
        if(response == null) return;
        try {
            srlDonateHome.finishRefresh();
            // A JSONException from any of these reads skips the remaining steps, leaving the
            // button, the amount and the module list unchanged.
            mTotal = response.getInt("total");
            String totalAmount = response.getString("totalDonateAmount");
            String moduleList = response.getString("moduleList");
            donateActivityStatus = response.getInt("donateActivityStatus");
            // For example, status 1 gives a red button reading 我要捐款. Status 0 gives a grey 未开始,
            // and any other value such as 2 gives a grey 已结束.
            ViewStyler.getInstance().applyColorPair(btnDonateHome, SizeUtils.dp2px(180.0F), donateActivityStatus == 1 ? R.color.color_FF5252 : R.color.light_text_color) ;
            btnDonateHome.setText(donateActivityStatus == 1 ? "我要捐款" : donateActivityStatus==0?"未开始":"已结束");
            CommonUtils.setText(tvDonateHomeAmount,totalAmount);
            mModuleParser.notifyModulesResult(isRefresh,moduleList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // Only an in-progress load-more is marked as failed, which lets the adapter offer a retry.
        // A failed refresh keeps the current list.
        srlDonateHome.finishRefresh();
        if(mAdapter.isLoading()){
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void requestSuccess(List<BaseDataBean> responseParam) {

    }

    @Override
    public void requestSuccess(boolean isRefresh, List<BaseDataBean> responseParam) {
        // A null list changes neither the adapter data nor the load-more state.
        if (responseParam == null) {
            return;
        }
        if (isRefresh) {
            mAdapter.setNewData(responseParam);
        } else {
            mAdapter.addData(responseParam);
        }
        // Relies on mTotal already being set by GetDonateModuleList for the same response.
        checkLoadMore(isRefresh, mAdapter, mTotal,getPresenter().getPageSize());
    }

    /**
     * 全屏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoTextureEvent event) {
        PLVideoTextureView videoTextureView = event.getVideoTextureView();
        // Remembers a pause before the switch, so onResume can restore it.
        if(videoTextureView != null && videoTextureView.getPlayerState() == PlayerState.PAUSED){
            fullScreenPause = true;
        }
        // The layout change is forwarded only once a FullScreenEvent has supplied a callback.
        if(videoTextureView!=null && mNewFullScreenCallback!=null){
            mNewFullScreenCallback.onLayoutChanged(mVideoLayoutSingleton, videoTextureView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FullScreenEvent event) {
        // Both the callback and the layout are replaced together by the ones the event carries.
        mNewFullScreenCallback = null;
        mVideoLayoutSingleton = null;
        mNewFullScreenCallback = event.getCallback();
        mVideoLayoutSingleton = event.getVideoLayout();

    }

    /**
     * 视频模块挂载或分离时，切换当前播放的视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCtrlEvent(ModuleStopEvent event) {
        VideoLayout eventLayoutSingleton = event.getVideoLayout();
        boolean fromAttach = event.isAttach();
        // When layout A is current and B attaches, A stops and B becomes current, while a
        // re-attach of A restarts A. When A detaches, it stops unless the event asks to keep
        // playing or a list response has just arrived. With no current layout, the first attaching
        // layout is adopted.
        if(mVideoLayoutSingleton != null){
            if(fromAttach){
                if(mVideoLayoutSingleton.equals(eventLayoutSingleton)){
                    mVideoLayoutSingleton.startCurVideoView();
                }else{
                    mVideoLayoutSingleton.stopCurVideoView();
                    mVideoLayoutSingleton = eventLayoutSingleton;
                }
            }else {
                //分离
                if(!event.isKeepPlaying()&&!mIsRefresh){
                    mVideoLayoutSingleton.stopCurVideoView();
                }
            }
        }else {//尚无当前视频
            if(fromAttach){
                mVideoLayoutSingleton = eventLayoutSingleton;
            }
        }
        // Only the first module event after a list response gets the refresh exemption.
        mIsRefresh = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mVideoLayoutSingleton!=null){
            mVideoLayoutSingleton.onActivityPause();
        }
    }

    @OnClick({R.id.ll_donate_home_rank, R.id.btn_donate_home})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_donate_home_rank://跳转到排行榜页面
                ActivityNavigator.openDonateRange(this,donateActivityId);
                break;
            case R.id.btn_donate_home://跳转到我要捐款页面
                // The rank page opens in any status, but the donate page opens only when the
                // campaign has started (status 1).
                if(donateActivityStatus ==1){
                    ActivityNavigator.openDonate(this,donateActivityId);
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and unregistering stops further events before the
        // current video layout is destroyed.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if(mVideoLayoutSingleton!=null){
            mVideoLayoutSingleton.onActivityDestroy();
        }

    }

}
