/*
 * News tab of the ad-link picker. It lists store information entries from CirclePresenter with
 * pull-to-refresh and paging, and hands a tapped entry's id and title to the selection listener. A
 * pull calls loadStoreInformation(true) and load-more calls loadStoreInformation(false). Both land
 * in onStoreInformationResult, which replaces or appends rows. Row check marks are read from the
 * listener, so notifySelectionChanged only needs to redraw the list. It shares the goods rows'
 * layout but resizes each picture to a fixed dp size.
 */
package app.elsator.view.tslm.circle;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.StoreInformationListBean;
import app.elsator.model.javabean.tslm.StoreItemListBean;
import app.elsator.model.javabean.tslm.TslmStoreBean;

import butterknife.Bind;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;

import java.util.Collection;
import java.util.List;

public class AdLinkInfoFragment extends AdLinkBaseFragment implements
        CircleContract.CircleView {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private InfoAdapter adapter;
    /**
     * Assigned through setSelectListener. While it is null, taps do nothing and all rows show as
     * not selected.
     */
    private CategorySelectListener selector;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Returns a new CirclePresenter; the casts of getPresenter() in the listeners and in
        // onStoreInformationResult depend on this type.
        return newPresenter();
    }

    @NonNull
    public CirclePresenter newPresenter() {
        return new CirclePresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Touches on the list are disabled while a refresh runs.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((CirclePresenter) getPresenter()).loadStoreInformation(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Created empty; data is filled only by onStoreInformationResult.
        adapter = new InfoAdapter(null);
        adapter.openLoadAnimation();
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) view.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_record);
        ((TextView) view.findViewById(R.id.empty_view_tv)).setText("暂无相关资讯");
        adapter.setEmptyView(view);
        // isUseEmpty stays false until the first result arrives. Every result sets it back to true.
        adapter.isUseEmpty(false);
        mRecyclerView.setAdapter(adapter);
        // The refresh layout gets setEnableRefresh(false) before the next page is requested. Each result calls
        // setEnableRefresh(true) again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Disabling refresh first keeps a pull from overlapping the page request that
                // follows.
                mRefreshLayout.setEnableRefresh(false);
                ((CirclePresenter) getPresenter()).loadStoreInformation(false);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the typed outer adapter field, since the callback's adapter parameter is
                // raw.
                StoreInformationListBean.StoreInformationBean bean = AdLinkInfoFragment.this.adapter.getItem(position);
                if (selector != null) {
                    // Sends the entry's info id, which is the key isSelected checks when the row
                    // is drawn.
                    selector.onSelectChange(AdLinksSelectActivity.LINK_INFO, bean.getInfoId(), bean.getTitle());
                }
            }
        });
    }

    @Override
    protected void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void setSelectListener(CategorySelectListener listener) {
        this.selector = listener;
    }

    @Override
    protected void notifySelectionChanged() {
        // Does nothing before initView has created the adapter, or while the list is empty.
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStoreResult(TslmStoreBean bean) {

    }

    @Override
    public void onStoreItemListResult(StoreItemListBean bean, boolean isRefresh) {

    }

    @Override
    public void onStoreInformationResult(StoreInformationListBean bean, boolean isRefresh) {
        // Each result re-enables the empty view and refresh and ends the spinner, including
        // results that are null.
        adapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (bean == null || CollectionUtils.isEmpty(bean.getList())) {
            if (isRefresh) {
                // An empty refresh result empties the list and lets the empty view show.
                adapter.setNewData((List) null);
            } else {
                // An empty later page stops further load-more requests without touching the
                // existing rows.
                adapter.loadMoreEnd();
            }
        } else {
            // setNewData takes the List on refresh, addData the Collection for later
            // pages.
            if (isRefresh) {
                adapter.setNewData(bean.getList());
            } else {
                adapter.addData((Collection) bean.getList());
            }
            // checkLoadMore receives the refresh flag, the adapter, the server total and the
            // presenter's page size, and runs only for non-empty pages.
            checkLoadMore(isRefresh, adapter, bean.getTotal(), ((CirclePresenter) getPresenter()).getPageSize());
        }
    }

    /**
     * Inner adapter for news rows. Being inner lets convert read the fragment's selector.
     */
    private class InfoAdapter extends BaseQuickAdapter<StoreInformationListBean.StoreInformationBean,
            BaseViewHolder> {

        /**
         * Pictures use SizeUtils.dp2px(100) by SizeUtils.dp2px(67), the same 100:67 shape as the store entry.
         */
        private final int itemWidth = SizeUtils.dp2px(100.0F);
        /**
         * Both sizes are computed once per adapter in pixels from dp, so they follow the screen
         * density.
         */
        private final int itemHeight = SizeUtils.dp2px(67.0F);

        public InfoAdapter(@Nullable List<StoreInformationListBean.StoreInformationBean> data) {
            super(R.layout.item_ad_link, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreInformationListBean.StoreInformationBean item) {
            ImageView picIv = helper.getView(R.id.pic_iv);
            ViewGroup.LayoutParams params = picIv.getLayoutParams();
            // Resizes only when the width differs, so a row that was already sized is skipped on
            // later binds. A fresh row gets itemWidth by itemHeight once. Null params leave the
            // picture at the layout's size.
            if (params != null && params.width != itemWidth) {
                params.width = itemWidth;
                params.height = itemHeight;
            }
            // list_loading_goods is the placeholder until the picture loads.
            ImageLoader2.getInstance().displayImage(item.getPicUrl(), R.drawable.list_loading_goods, picIv);
            helper.setText(R.id.title_tv, item.getTitle());
            // Either branch sets the mark, so a recycled row cannot show a stale selection.
            if (selector != null && selector.isSelected(AdLinksSelectActivity.LINK_INFO, item.getInfoId())) {
                helper.setImageResource(R.id.select_iv, R.drawable.img_selected_blue);
            } else {
                helper.setImageResource(R.id.select_iv, R.drawable.img_not_selected);
            }
        }
    }

}
