/*
 * Search screen for fans: a search box above a pull-to-refresh result list. Typing schedules a
 * search 500 ms after the last change through mHandler, and pressing send or Enter searches at
 * once. Clearing the box empties the list and disables pull-to-refresh. Refresh and load-more both
 * go through queryData to getMemberListResult, which resets the refresh state, then replaces or
 * appends rows and lets checkLoadMore judge whether more pages follow.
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
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.ClearEditText;

import java.util.Collection;
import java.util.List;

public class PlatformFansSearchActivity extends
        LdySBaseMvpActivity<PlatformMemberContract.PlatformMemberView, PlatformMemberSearchPresenter>
        implements PlatformMemberContract.PlatformMemberView {

    @Bind(R.id.search_cet)
    ClearEditText mSearchCet;
    @Bind(R.id.search_top_ll)
    LinearLayout mSearchTopLl;
    @Bind(R.id.search_rv)
    RecyclerView mSearchRv;
    @Bind(R.id.search_srl)
    SmartRefreshLayout mSearchSrl;

    /**
     * 关键字
     */
    private String mKeyWord = "";
    /**
     * 适配器
     */
    private PlatformFansAdapter mAdapter;

    @NonNull
    @Override
    public PlatformMemberSearchPresenter createPresenter() {
        return new PlatformMemberSearchPresenter(mContext);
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
        // Runs after initRecyclerView, so the refresh listener and adapter already exist when this
        // first refresh fires.
        mSearchSrl.autoRefresh();
    }

    private void queryData(boolean isRefresh) {
        getMemberListResult(null, isRefresh);
    }

    /**
     * 初始化搜索框
     */
    private void initEditText() {

        mSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Accepts the keyboard's send action or an Enter key event; event can be null for
                // editor actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mKeyWord = mSearchCet.getText().toString().trim();
                    // A blank term does not search: it clears the list and disables
                    // pull-to-refresh so an empty term cannot be reloaded.
                    if (CommonUtils.isEmpty(mKeyWord)) {
                        mSearchSrl.setEnableRefresh(false);
                        mAdapter.setNewData((List) null);
                    } else {
                        queryData(true);
                    }
                    hideSoftKeyBoard();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        mSearchCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String changeStr = s.toString().trim();
                // Any pending delayed search is cancelled on every edit, so only the last change
                // within 500 ms triggers a query. For example, typing "ab" with 200 ms between the
                // keys fires one search 500 ms after "b".
                mHandler.removeMessages(0);
                // Clearing the box resets the keyword and the list immediately instead of waiting
                // for the delay.
                if (CommonUtils.isEmpty(changeStr)) {
                    mKeyWord = "";
                    mSearchSrl.setEnableRefresh(false);
                    mAdapter.setNewData((List) null);
                } else {
                    mHandler.sendEmptyMessageDelayed(0, 500);
                }
            }
        });
    }

    private void initRecyclerView() {
        mSearchSrl.setEnableHeaderTranslationContent(false);
        // Content is blocked while refreshing, so the list cannot be scrolled or tapped during a
        // reload.
        mSearchSrl.setDisableContentWhenRefresh(true);
        mSearchSrl.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        mSearchRv.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new PlatformFansAdapter(null);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ImageView emptyIv = emptyView.findViewById(R.id.empty_view_iv);
        emptyIv.setImageResource(R.drawable.search_icon);
        TextView emptyTv = emptyView.findViewById(R.id.empty_view_tv);
        emptyTv.setText("暂无数据");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until the first result arrives; getMemberListResult enables
        // it.
        mAdapter.isUseEmpty(false);
        mSearchRv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is off during load-more so the two cannot overlap;
                // getMemberListResult re-enables it.
                mSearchSrl.setEnableRefresh(false);
                queryData(false);
            }
        }, mSearchRv);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_common_search;
    }

    @OnClick(R.id.search_cancel_tv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMemberListResult(TslmInviteListBean data, boolean isRefresh) {
        mAdapter.isUseEmpty(true);
        mSearchSrl.setEnableRefresh(true);
        mSearchSrl.finishRefresh();

        // No rows. A refresh clears the list to show the empty view. On load-more, a null result
        // marks the load as failed and an empty list marks the end.
        if (data == null || CollectionUtils.isEmpty(data.getList())) {
            if (isRefresh) {
                mAdapter.setNewData((List) null);
            } else if (data == null) {
                mAdapter.loadMoreFail();
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }

        if (isRefresh) {
            mAdapter.setNewData(data.getList());
        } else {
            mAdapter.addData((Collection) data.getList());
        }
        // The page size is read from the typed presenter here, so no cast is needed.
        checkLoadMore(isRefresh, mAdapter, data.getTotal(), getPresenter().getPageSize());
    }

    /**
     * Message 0 is the debounced search: when it fires, the box's current text becomes the keyword
     * and a refresh query runs. The handler uses the looper of the thread that constructs the
     * activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mKeyWord = mSearchCet.getText().toString().trim();
                queryData(true);
            }
        }
    };

}
