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
 * Paged list fragment around the R.id.pull_to_refresh_adapter_view list of its layout; paging
 * works as in BaseAbsActivity: first page in initData (with the loading indicator), pull-down
 * reloads page 1, scrolling to the end loads the next page while fewer rows than the total show.
 */
public abstract class BaseAbsFragment<T extends PullToRefreshAdapterViewBase<?>> extends BaseFragment
        implements AdapterView.OnItemClickListener {

    private static final int PAGE_SIZE = 20;

    protected T pullToRefreshAdapterViewBase;
    protected U1CityAdapter adapter;
    /** 1-based page that onDataPrepare requests. */
    protected int indexPage = 1;
    private int totalCount;
    private boolean drawDown = true;
    private boolean firstLoading = true;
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
                if (adapter != null && adapter.getModels().size() < totalCount) {
                    getData(false);
                }
            }
        });
        FrameLayout footerContainer = new FrameLayout(getActivity());
        TextView noMore = new TextView(getActivity());
        noMore.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        noMore.setPadding(padding, padding, padding, padding);
        noMore.setText(R.string.module_list_no_more);
        noMore.setBackgroundColor(PrefsHelper.getInt(getActivity(), BaseApplication.FOOTER_BG_COLOR, 0));
        noMore.setVisibility(View.GONE);
        footerContainer.addView(noMore);
        footerView = noMore;
        pullToRefreshAdapterViewBase.getRefreshableView().addFooterView(footerContainer, null, false);
    }

    @Override
    public void initData() {
        super.initData();
        getData(true);
    }

    /** Builds the default adapter, whose rows come from onGetView, and sets it on the list. */
    protected void initAdapter() {
        initAdapter(new U1CityAdapter(getActivity()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return onGetView(position, convertView, parent);
            }
        });
    }

    protected void initAdapter(U1CityAdapter listAdapter) {
        adapter = listAdapter;
        pullToRefreshAdapterViewBase.setAdapter(adapter);
    }

    public T getPullToRefreshAdapterViewBase() {
        return pullToRefreshAdapterViewBase;
    }

    /** isRefresh restarts at page 1, otherwise the next page is asked for. */
    public void getData(boolean isRefresh) {
        drawDown = isRefresh;
        if (isRefresh) {
            indexPage = 1;
        } else {
            indexPage++;
        }
        if (firstLoading) {
            showLoading();
        }
        onDataPrepare(isRefresh);
    }

    /** Whether the last load started by getData, a pull or the end of the list is a refresh. */
    public boolean isDrawDown() {
        return drawDown;
    }

    public int getIndexPage() {
        return indexPage;
    }

    public int getPageSize() {
        return PAGE_SIZE;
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
        View emptyView = findViewById(R.id.custom_empty_view);
        if (emptyView != null) {
            emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
        pullToRefreshAdapterViewBase.onRefreshComplete();
        hideLoading();
        firstLoading = false;
    }

    public void setFooterViewBgColor(int colorResId) {
        footerView.setBackgroundColor(getResources().getColor(colorResId));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
