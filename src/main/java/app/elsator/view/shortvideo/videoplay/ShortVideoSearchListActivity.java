/*
 * Runs a short-video keyword search screen with a saved history of past keywords. A keyword typed
 * and sent, or a tapped history tag, goes to the presenter's loadShortVideoList, which answers
 * through getCustomerShortVideoList or onError; both switch the screen from the history panel to
 * the two-column result grid. History is read from and written to LocalDbManager and trimmed to
 * ten entries, and keywordList mirrors it as the data behind the tag layout. Tapping a result
 * posts a sticky ShortVideoEvent and opens the player, and events posted back are handled in
 * getShortVideoData to resync the list, page index and scroll position.
 */
package app.elsator.view.shortvideo.videoplay;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.LocalDbManager;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ViewStyler;
import app.elsator.model.event.ShortVideoEvent;
import app.elsator.model.javabean.shortvideo.SearchHistoryBean;
import app.elsator.model.javabean.shortvideo.ShortVideoBean;
import app.elsator.model.javabean.shortvideo.ShortVideoGoodsListBean;
import app.elsator.model.javabean.shortvideo.ShortVideoListBean;
import app.elsator.model.javabean.shortvideo.ShortVideoShareBean;
import app.elsator.view.customView.FlowLayout;
import app.elsator.view.customView.GridSpaceItemDecoration;
import app.elsator.view.customView.TagFlowAdapter;
import app.elsator.view.customView.TagFlowLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.system.KeyboardUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.customView.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频搜索列表
 */

public class ShortVideoSearchListActivity extends LdySBaseMvpActivity<ShortVideoContract.ContractView, ShortVideoPresenter> implements ShortVideoContract.ContractView {
    /**
     * These fields are assigned by the generated binder in the same package, which writes them
     * directly and so needs them non-private.
     */
    @Bind(R.id.title_search_cet)
    ClearEditText titleSearchCet;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv_short_video_list)
    RecyclerView rcvShortVideoList;
    @Bind(R.id.srl_short_video_list)
    SmartRefreshLayout srlShortVideoList;
    @Bind(R.id.search_flow_layout)
    TagFlowLayout searchFlowLayout;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    private ShortVideoAdapter mAdatper;
    /**
     * Last submitted keyword; pull-to-refresh, load-more and event-driven reloads all reuse it,
     * and it stays null until a search is made.
     */
    private String keyWord;
    private View emptyView;
    /**
     * The same list object is handed to the TagFlowAdapter in showSearchContent, so
     * updateSearchData clears and refills it in place before pushing it to the adapter again.
     */
    private List<String> keywordList = new ArrayList<>();
    /**
     * Refilled from the adapter on every item tap; this one list object is passed in each outgoing
     * event.
     */
    private List<ShortVideoBean> mShortVideoBeanList = new ArrayList<>();
    /**
     * Total from the latest result page, kept because events from the player carry no total but
     * still need a load-more check.
     */
    private int total;

    /**
     * This contract callback and the other empty ones below are not used by this screen.
     */
    @Override
    public void deleteBusinessShortVideo() {

    }

    @Override
    public void submitCustomerShortVideoLike(String likeNum, String likeType, int position) {

    }

    @Override
    public void submitCustomerShortVideoShare(ShortVideoShareBean shareBean, ShortVideoBean shortVideoBean) {

    }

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
    protected void onCreateMvp() {
        // Registration must happen before any event can arrive for getShortVideoData; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        setImmersion();
        // initView runs before initRcv because showSearchContent, called from initView, installs
        // the tag adapter that updateSearchData later reads through getAdapter.
        initToolBar();
        initView();
        initRcv();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_short_video_search_list;
    }

    private void initToolBar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        showSearchContent();
        // Waits 1000 ms before raising the keyboard on the search field.
        titleSearchCet.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(titleSearchCet, mContext);
            }
        }, 1000);
        //搜索监听
        titleSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or an Enter key event; returning false leaves
                // the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { // 修改回车键功能

                    keyWord = titleSearchCet.getText().toString();

                    // An empty keyword only shows a toast and sends no request.
                    if (!CommonUtils.isEmpty(keyWord)) {
                        getPresenter().loadShortVideoList(true, keyWord);
                        // 隐藏软键盘
                        KeyboardUtils.hideSoftInput(titleSearchCet,
                                ShortVideoSearchListActivity.this);
                        // The new keyword is saved first so that updateSearchData, reading the
                        // store again, shows it and trims the history.
                        LocalDbManager.getInstance(mContext)
                                .addSearchHistory(keyWord,
                                        SellerConfig.customer.getBusinessId(), 4);

                        updateSearchData();
                    } else {
                        showToast("请输入关键词");
                    }

                }
                return false;
            }
        });

        //监听清空
        titleSearchCet.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                // Clearing the field brings back the history panel and hides the result list.
                setVisibility(true, false);
            }
        });
    }

    /**
     * Reloads the stored history, deletes every entry from index 10 onward, reloads again and
     * copies the texts into keywordList; with 11 stored, one is deleted and ten become tags. An
     * empty history hides the panel.
     */
    private void updateSearchData() {
        List<SearchHistoryBean> searchHistoryBeens = LocalDbManager
                .getInstance(mContext).getSearchHistory(
                        SellerConfig.customer.getBusinessId(), 4);
        keywordList.clear();

        if (!CollectionUtils.isEmpty(searchHistoryBeens)) {

            if (searchHistoryBeens.size() > 10) {
                for (int i = 10; i < searchHistoryBeens.size(); i++) {
                    LocalDbManager.getInstance(mContext)
                            .deleteSearchHistory(
                                    SellerConfig.customer.getBusinessId(),
                                    searchHistoryBeens.get(i).getSearchText());
                }
            }

            List<SearchHistoryBean> list = LocalDbManager.getInstance(mContext)
                    .getSearchHistory(SellerConfig.customer.getBusinessId(), 4);

            for (int i = 0; i < list.size(); i++) {
                keywordList.add(list.get(i).getSearchText());
            }

        }

        llSearch.setVisibility(CollectionUtils.isEmpty(keywordList) ? View.GONE
                : View.VISIBLE);
        searchFlowLayout.getAdapter().setData(keywordList);
    }

    private void initRcv(){
        srlShortVideoList.setDisableContentWhenRefresh(true);//是否启用下拉刷新功能
        srlShortVideoList.setEnableHeaderTranslationContent(false);//是否启用上拉加载功能
        mAdatper = new ShortVideoAdapter();
        // 设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcvShortVideoList.setLayoutManager(gridLayoutManager);
        rcvShortVideoList.addItemDecoration(new GridSpaceItemDecoration(2,10,false));
        rcvShortVideoList.setAdapter(mAdatper);
        //刷新
        srlShortVideoList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh repeats the last keyword with the refresh flag set, which the result
                // callback treats as replacing the rows.
                getPresenter().loadShortVideoList(true, keyWord);
            }
        });
        //加载更多
        mAdatper.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes false, so the result callback appends the next page.
                getPresenter().loadShortVideoList(false, keyWord);
            }
        }, rcvShortVideoList);

        mAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the adapter's current rows so the player receives the full loaded list,
                // not only the tapped item.
                mShortVideoBeanList.clear();
                mShortVideoBeanList.addAll(mAdatper.getData());

                ShortVideoEvent shortVideoEvent = new ShortVideoEvent();
                shortVideoEvent.setShortVideoList(mShortVideoBeanList);
                // The currentPage field holds the presenter's page index, and the position field holds
                // the tapped item's position.
                shortVideoEvent.setCurrentPage(getPresenter().getPageIndex());
                shortVideoEvent.setPosition(position);
                shortVideoEvent.setKeyWord(keyWord);
                shortVideoEvent.setRoute(2);
                shortVideoEvent.setFromList(true);
                // postSticky lets the player, registered only after it starts, still receive the
                // event; this activity also gets it immediately, where isFromList being true makes
                // getShortVideoData do nothing.
                EventBus.getDefault().postSticky(shortVideoEvent);

                Intent intent = new Intent(mContext, ShortVideoPlayActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the history panel: fills keywordList with at most the first ten stored texts, deletes
     * the rest from the store, and installs the tag adapter and tag click handling.
     */
    private void showSearchContent() {
        List<SearchHistoryBean> list = LocalDbManager.getInstance(mContext)
                .getSearchHistory(SellerConfig.customer.getBusinessId(), 4);

        llSearch.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE
                : View.VISIBLE);

        for (int i = 0; i < list.size() && i < 10; i++) {
            keywordList.add(list.get(i).getSearchText());
        }
        // Deletes entries from index 10 onward; with 12 stored, 2 are removed.
        if (list.size() > 10) {
            for (int i = 10; i < list.size(); i++) {
                LocalDbManager.getInstance(mContext)
                        .deleteSearchHistory(
                                SellerConfig.customer.getBusinessId(),
                                list.get(i).getSearchText());
            }
        }

        // Derives how many 13 dp characters fit across the screen less 30 px; on a 1080 px screen
        // at density 3, (1080 - 30) / 39 gives 26.
        int screenWidthpX = DensityUtils.getScreenWidth(this) - 30;
        int textWidthPx = DensityUtils.dpToPx(this, 13);

        final int maxLength = screenWidthpX / textWidthPx;

        searchFlowLayout.setAdapter(new TagFlowAdapter<String>(keywordList) {
            @Override
            public View getView(TagFlowLayout parent, int position, String o) {
                String text = o;
                // A tag of maxLength or more characters keeps maxLength - 1 of them plus an
                // ellipsis, so with 26 it shows 25 characters and "...".
                if (text.length() >= maxLength) {
                    text = text.substring(0, maxLength - 1) + "...";
                }
                TextView tv = (TextView) getLayoutInflater().inflate(
                        R.layout.item_flow_layout, searchFlowLayout, false);

                tv.setTextColor(getResources().getColor(R.color.normal_text_color));
                ViewStyler.getInstance().applyColorPair(tv, 180,
                        R.color.color_F0F0F0);
                tv.setText(text);
                return tv;
            }
        });

        searchFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!CollectionUtils.isEmpty(keywordList)) {
                    // The tapped tag's position indexes keywordList, which matches the order the
                    // adapter was given.
                    String keyword = keywordList.get(position);
                    titleSearchCet.setText(keyword);
                    keyWord = keyword;
                    getPresenter().loadShortVideoList(true, keyWord);

                    if (SellerConfig.customer != null) {
                        LocalDbManager
                                .getInstance(mContext)
                                .addSearchHistory(keyword,
                                        SellerConfig.customer.getBusinessId(),
                                        4);
                    }

                    updateSearchData();
                    // Moves the caret to the end of the inserted keyword.
                    titleSearchCet.setSelection(keyWord.length());

                }

                // The keyboard is hidden even when the list is empty, and returning true marks the
                // tap as handled.
                KeyboardUtils.hideSoftInput(titleSearchCet, ShortVideoSearchListActivity.this);
                return true;
            }
        });

    }

    /**
     * Shows either the history panel or the result list area according to the two flags.
     */
    private void setVisibility(boolean isShowHistoryRl, boolean isShowListView) {
        llSearch.setVisibility(isShowHistoryRl ? View.VISIBLE : View.GONE);
        srlShortVideoList.setVisibility(isShowListView ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getCustomerShortVideoList(boolean isRefresh, ShortVideoListBean data) {

        // Ends a pull-to-refresh animation even when this response is for load-more.
        srlShortVideoList.finishRefresh();
        // Kept for later load-more checks made when the player syncs data back.
        total = NumberUtils.toInt(data.getTotal());
        setVisibility(false, true);
        if (isRefresh) {
            mAdatper.setNewData(data.getShortVideoList());
        } else {
            mAdatper.addData(data.getShortVideoList());
        }
        // The load-more state is decided from the response total and the presenter's page size.
        checkLoadMore(isRefresh, mAdatper, NumberUtils.toInt(data.getTotal()), getPresenter().getPageSize());

        // The empty view is enabled only when no rows remain after this page is applied.
        if (CollectionUtils.isEmpty(mAdatper.getData())) {
            setEmptyView();
        }
    }

    @Override
    public void getCustomerShortVideoItemList(ShortVideoGoodsListBean shortVideoGoodsListBean, int mPosition) {

    }

    @Override
    public void onError() {
        // Errors also switch to the result area so the empty view can be seen there.
        setVisibility(false, true);
        srlShortVideoList.finishRefresh();
        // Only a load-more that is still running is marked as failed.
        if (mAdatper.isLoading()) {
            mAdatper.loadMoreFail();
        }
        setEmptyView();
    }

    private void setEmptyView() {
        // The empty view is inflated and attached once and reused on later calls.
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_short_video_empty_view, null);
            mAdatper.setEmptyView(emptyView);
        }
        mAdatper.isUseEmpty(true);
    }

    @OnClick({R.id.tv_short_video_cancel, R.id.iv_short_video_record_clear})
    public void onClcik(View view) {
        // Cancel closes the screen; the clear icon wipes the stored history and then refreshes the
        // tags, which hides the panel.
        switch (view.getId()) {
            case R.id.tv_short_video_cancel:
                finish();
                break;
            case R.id.iv_short_video_record_clear:
                LocalDbManager.getInstance(mContext)
                        .clearSearchHistory(
                                SellerConfig.customer.getBusinessId(),
                                4);
                updateSearchData();
                break;
        }
    }


    /**
     * 接收播放页同步回来的短视频数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShortVideoData(ShortVideoEvent shortVideoEvent) {
        // For a route-2 event from the player that is not a delete, the rows and page index are
        // replaced only when the event's page differs from the presenter's page index minus one,
        // and the grid then scrolls to the event's position. With a page index of 3, an event page
        // of 2 only scrolls, while an event page of 4 replaces the rows and sets the index to 4.
        // Any other event not from this list triggers a fresh search.
        if (shortVideoEvent != null) {
            if (shortVideoEvent.getRoute() == 2 && !shortVideoEvent.isFromList() && !shortVideoEvent.isDelete()) {
                if (shortVideoEvent.getCurrentPage() != getPresenter().getPageIndex() - 1) {
                    mAdatper.setNewData(shortVideoEvent.getShortVideoList());
                    getPresenter().setPageIndex(shortVideoEvent.getCurrentPage());
                    // Uses the stored total because the event carries none.
                    checkLoadMore(false, mAdatper, total, getPresenter().getPageSize());
                }
                rcvShortVideoList.scrollToPosition(shortVideoEvent.getPosition());
            } else if (!shortVideoEvent.isFromList()) {
                getPresenter().loadShortVideoList(true, keyWord);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching a destroyed activity, and unbind clears the bound
        // view fields.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
