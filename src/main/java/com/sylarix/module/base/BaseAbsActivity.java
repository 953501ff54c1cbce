package com.sylarix.module.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylarix.module.R;
import com.sylarix.module.prefs.PrefsHelper;
import com.sylarix.module.pulltorefresh.PullToRefreshAdapterViewBase;
import com.sylarix.module.pulltorefresh.PullToRefreshBase;

import java.util.List;

/**
 * Paged list screen around the R.id.pull_to_refresh_adapter_view list of its layout. The first
 * page loads in initData (with the loading indicator while firstLoading), pulling down reloads
 * page 1, scrolling to the end loads the next page while fewer rows than the total are shown.
 * onDataPrepare sends the request for indexPage and hands the rows to executeOnLoadDataSuccess.
 */
public abstract class BaseAbsActivity<T extends PullToRefreshAdapterViewBase<?>> extends BaseActivity
        implements AdapterView.OnItemClickListener {

    private static final int PAGE_SIZE = 20;

    protected T pullToRefreshAdapterViewBase;
    protected U1CityAdapter adapter;
    /** 1-based page that onDataPrepare requests. */
    protected int indexPage = 1;
    private int totalCount;
    private boolean loadingMore;
    private FrameLayout footerContainer;
    private View footerView;

    /** isDrawDown: a refresh (page 1, rows replace the list) rather than the next page. */
    protected abstract void onDataPrepare(boolean isDrawDown);

    /** Row view of the default adapter built by initAdapter(). */
    public abstract View onGetView(int position, View convertView, ViewGroup parent);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void initView() {
        super.initView();
        pullToRefreshAdapterViewBase = findViewById(R.id.pull_to_refresh_adapter_view);
        pullToRefreshAdapterViewBase.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                getData(true);
            }
        });
        pullToRefreshAdapterViewBase.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (!loadingMore && adapter != null && adapter.getModels().size() < totalCount) {
                    loadingMore = true;
                    getData(false);
                }
            }
        });
        footerContainer = new FrameLayout(this);
        pullToRefreshAdapterViewBase.getRefreshableView().addFooterView(footerContainer, null, false);
        TextView noMore = new TextView(this);
        noMore.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        noMore.setPadding(padding, padding, padding, padding);
        noMore.setText(R.string.module_list_no_more);
        noMore.setBackgroundColor(PrefsHelper.getInt(this, BaseApplication.FOOTER_BG_COLOR, 0));
        setFooter(noMore);
    }

    @Override
    public void initData() {
        super.initData();
        getData(true);
    }

    /** Builds the default adapter, whose rows come from onGetView, and sets it on the list. */
    protected void initAdapter() {
        adapter = new U1CityAdapter(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return onGetView(position, convertView, parent);
            }
        };
        pullToRefreshAdapterViewBase.setAdapter(adapter);
    }

    public U1CityAdapter getAdapter() {
        return adapter;
    }

    public List getModels() {
        return adapter.getModels();
    }

    public T getPullToRefreshAdapterViewBase() {
        return pullToRefreshAdapterViewBase;
    }

    /** isRefresh restarts at page 1, otherwise the next page is asked for. */
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            indexPage = 1;
            loadingMore = false;
        } else {
            indexPage++;
        }
        if (isFirstLoading()) {
            startLoading();
        }
        onDataPrepare(isRefresh);
    }

    public int getIndexPage() {
        return indexPage;
    }

    public void setIndexPage(int indexPage) {
        this.indexPage = indexPage;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Replaces (isDrawDown) or extends the rows, records the total; the
     * footer shows once all rows are in, the empty view when there are none.
     */
    @SuppressWarnings("unchecked")
    public void executeOnLoadDataSuccess(List<?> data, int total, boolean isDrawDown) {
        if (isDrawDown) {
            adapter.setModels(data);
        } else {
            adapter.addData(data);
        }
        totalCount = total;
        int count = adapter.getModels().size();
        footerView.setVisibility(count > 0 && count >= total ? View.VISIBLE : View.GONE);
        View emptyView = getCustomEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
        executeOnLoadFinish();
    }

    /** Ends the refresh and loading state only. */
    public void executeOnLoadFinish() {
        pullToRefreshAdapterViewBase.onRefreshComplete();
        loadingMore = false;
        stopLoading();
        setFirstLoading(false);
    }

    public View getCustomEmptyView() {
        return findViewById(R.id.custom_empty_view);
    }

    /** The new footer takes over the current one's visibility. */
    public void setFooter(View footer) {
        footer.setVisibility(footerView == null ? View.GONE : footerView.getVisibility());
        footerContainer.removeAllViews();
        footerContainer.addView(footer);
        footerView = footer;
    }

    public void setFooterVisible(int visibility) {
        footerView.setVisibility(visibility);
    }

    public void setFooterViewBgColor(int colorResId) {
        footerView.setBackgroundColor(getResources().getColor(colorResId));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
