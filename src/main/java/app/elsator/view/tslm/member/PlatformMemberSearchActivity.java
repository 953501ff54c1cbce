/*
 * Search screen for platform members. Typed text is debounced through a Handler for 500 ms, or
 * sent at once from the keyboard action, and is passed as mKeyWord to the presenter. Results come
 * back through getMemberListResult, which replaces the list on refresh or appends a page on
 * load-more. Clearing the input empties the list, disables pull-to-refresh and sets mIgnoreResult
 * so a reply still in flight is dropped; every new query resets that flag first. Load-more
 * disables pull-to-refresh until a result arrives.
 */
package app.elsator.view.tslm.member;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.tslm.TslmInviteListBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.ClearEditText;

import java.util.Collection;
import java.util.List;

/**
 * 平台会员搜索
 */
public class PlatformMemberSearchActivity extends LdySBaseMvpActivity<PlatformMemberContract.PlatformMemberView, PlatformMemberSearchPresenter>
        implements PlatformMemberContract.PlatformMemberView {

    @Bind(R.id.search_cet)
    ClearEditText mSearchCet;

    //顶部搜索栏  用于设置状态栏沉浸
    @Bind(R.id.search_top_ll)
    LinearLayout mSearchTopLl;
    @Bind(R.id.search_rv)
    RecyclerView mSearchRv;
    @Bind(R.id.search_srl)
    SmartRefreshLayout mSearchSrl;

    //关键字
    private String mKeyWord = "";
    //输入框清空后忽略仍在途中的请求结果
    private boolean mIgnoreResult = false;

    private PlatformMemberAdapter mAdapter;

    @NonNull
    @Override
    public PlatformMemberSearchPresenter createPresenter() {
        return new PlatformMemberSearchPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_common_search;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mSearchTopLl, true);
        getImmersion().init();
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initEditText();
        initRecyclerView();
        // autoRefresh runs the onRefresh listener set in initRecyclerView, so the first query runs
        // with the empty keyword. Both init calls above must come first, or mAdapter and the
        // listener would not exist yet.
        mSearchSrl.autoRefresh();
    }

    private void queryData(boolean isReFresh){
        // Each real query clears the ignore flag so its reply is shown; only a later clear of the
        // input sets it again.
        mIgnoreResult = false;
        getPresenter().getMemberList(mKeyWord,isReFresh);
    }

    private void initEditText(){
        //软键盘点击发送或回车时执行搜索并隐藏键盘
        mSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event can be null for IME actions, hence the check. A hardware Enter key arrives
                // as a KeyEvent instead of IME_ACTION_SEND.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mKeyWord = mSearchCet.getText().toString().trim();
                    if (CommonUtils.isEmpty(mKeyWord)) {
                        mIgnoreResult = true;
                        mSearchSrl.setEnableRefresh(false);
                        mAdapter.setNewData((List<TslmInviteListBean.TslmInviteItemBean>) null);
                    } else {
                        queryData(true);
                    }
                    hideSoftKeyBoard();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        //监听editext文字变动
        mSearchCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                // Each edit cancels the pending query, so only text left unchanged for 500 ms is
                // searched. Typing "a", "ab", "abc" within 500 ms yields a single query for "abc".
                mHandler.removeMessages(MESSAGE_WHAT_QUERY);
                if (CommonUtils.isEmpty(str)) {
                    mKeyWord = "";
                    mIgnoreResult = true;
                    mSearchSrl.setEnableRefresh(false);
                    mAdapter.setNewData((List<TslmInviteListBean.TslmInviteItemBean>) null);
                } else {
                    // mKeyWord is not set here; handleMessage reads the field's text again when
                    // the delay ends.
                    mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_QUERY, 500);
                }
            }
        });
    }

    private void initRecyclerView(){
        // The content stays still while the header is pulled, and it cannot be touched during a
        // refresh.
        mSearchSrl.setEnableHeaderTranslationContent(false);
        mSearchSrl.setDisableContentWhenRefresh(true);
        mSearchSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryData(true);
            }
        });

        mSearchRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PlatformMemberAdapter(null);
        mAdapter.openLoadAnimation();
        // This view is inflated without a parent and set as the adapter's empty view.
        // isUseEmpty(false) keeps it hidden until the first reply, so no "暂无数据" shows before any
        // search.
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) view.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.search_icon);
        ((TextView) view.findViewById(R.id.empty_view_tv)).setText("暂无数据");
        mAdapter.setEmptyView(view);
        mAdapter.isUseEmpty(false);
        mSearchRv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh stays off while a page loads. getMemberListResult turns it back
                // on, except when the reply is ignored.
                mSearchSrl.setEnableRefresh(false);
                queryData(false);
            }
        },mSearchRv);
    }

    @OnClick(R.id.search_cancel_tv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMemberListResult(TslmInviteListBean dataBean, boolean isRefresh) {
        // A reply to a query made before the input was cleared only stops the refresh animation.
        // The list, the empty view and the refresh state keep what the clear set.
        if (mIgnoreResult) {
            mSearchSrl.finishRefresh();
            return;
        }
        mAdapter.isUseEmpty(true);
        mSearchSrl.setEnableRefresh(true);
        mSearchSrl.finishRefresh();
        // A null bean means the request failed, since the presenter passes null on error. On
        // refresh, an empty or failed reply clears the list, and the now-enabled empty view shows.
        // On load-more, a null reply marks the load as failed so it can be retried, while an empty
        // page ends load-more.
        if (dataBean == null || CollectionUtils.isEmpty(dataBean.getList())) {
            if (isRefresh) {
                mAdapter.setNewData((List<TslmInviteListBean.TslmInviteItemBean>) null);
            } else if (dataBean == null) {
                mAdapter.loadMoreFail();
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        if (isRefresh) {
            mAdapter.setNewData(dataBean.getList());
        } else {
            mAdapter.addData((Collection<? extends TslmInviteListBean.TslmInviteItemBean>) dataBean.getList());
        }
        // The base activity's checkLoadMore is passed the reported total and the presenter's page
        // size after the new rows are already in the adapter.
        checkLoadMore(isRefresh, mAdapter, dataBean.getTotal(), getPresenter().getPageSize());
    }

    private static final int MESSAGE_WHAT_QUERY = 0;
    /**
     * The Handler is created with the activity on the main thread, so queued queries run on the UI
     * thread, where the views can be read.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_WHAT_QUERY:
                    // The text is read when the delay ends, not when the edit happened.
                    mKeyWord = mSearchCet.getText().toString().trim();
                    queryData(true);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any query still queued, so it cannot reach the presenter after the activity is
            // destroyed.
            mHandler.removeMessages(MESSAGE_WHAT_QUERY);
        }
    }

}
