/*
 * Shows a searchable, paged list of goods and lets the user tick exactly one of them, then hands
 * that item back to the caller. Any item already chosen arrives in the "goods" extra. onCreateMvp
 * reads it, wires the views and starts an automatic refresh. Search submit, clearing the search
 * box, pull-to-refresh and load-more all call the presenter's loadGoodsList with the current
 * keyword. getGoodsListResult and onRequestError then restore the refresh and load-more state.
 * Tapping a row's check icon replaces mSelectedGoods and redraws the list. The toolbar's "完成"
 * returns the choice as the "goods" result extra.
 */
package app.elsator.view.shortvideo;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.goodsManage.GoodsManageBean;
import app.elsator.model.javabean.goodsManage.GoodsManageListBean;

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
import com.sylarix.androidframe.customView.ClearEditText;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 描述：短视频商品选择
 * <p>
 */

public class VideoGoodsAddActivity extends LdySBaseMvpActivity<GoodsListContract.GoodsListView, GoodsListPresenter> implements GoodsListContract.GoodsListView {
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.search_cet)
    ClearEditText mSearchCet;
    @Bind(R.id.goods_rv)
    RecyclerView mGoodsRv;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The last submitted search term, reused by refresh and load-more so that paging stays within
     * the same search; empty means no filter.
     */
    private String mKeyWord = "";
    private GoodsAdapter mGoodsAdapter;
    /**
     * The single chosen item, shared by the click handler, the adapter's check icons and the
     * result sent back; null until something is chosen or passed in.
     */
    private GoodsManageBean mSelectedGoods;

    @Override
    @NonNull
    public GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(mContext);
    }

    @Override
    public void setImmersion() {
        this.getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_video_goods_add;
    }

    @Override
    protected void onCreateMvp() {
        // Must be read before the list is built so the first rows already show the incoming choice
        // as checked.
        mSelectedGoods = (GoodsManageBean) getIntent().getSerializableExtra("goods");

        initViews();
        initRecyclerView();

        // autoRefresh triggers the OnRefreshListener set in initRecyclerView, which loads the
        // first page, so it must come after initRecyclerView.
        mRefreshLayout.autoRefresh();
    }

    private void initViews() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "添加商品");
        mToolbarRightTv.setText("完成");
        mToolbarRightTv.setVisibility(View.VISIBLE);

        mSearchCet.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                // Clearing resets the keyword before reloading, so later refreshes and pages are
                // unfiltered too.
                mKeyWord = "";
                getPresenter().loadGoodsList(mKeyWord, true);
            }
        });

        mSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME send action or a hardware Enter key submits the search; other
                // editor actions return false and are left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mKeyWord = mSearchCet.getText().toString().trim();
                    getPresenter().loadGoodsList(mKeyWord, true);
                    hideSoftKeyBoard();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh runs, so no row can be ticked against data
        // that is about to be replaced.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().loadGoodsList(mKeyWord, true);
            }
        });

        mGoodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row gets a 10dp gap below it.
                outRect.bottom = SizeUtils.dp2px(10.0F);
            }
        });
        mGoodsAdapter = new GoodsAdapter(null);
        mGoodsAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_default, null);
        TextView emptyTv = emptyView.findViewById(R.id.textNoneData);
        emptyTv.setText("暂无相关商品,先去别的地方逛逛吧~");
        ImageView emptyIv = emptyView.findViewById(R.id.empty_iv);
        emptyIv.setImageResource(R.drawable.empty_image_record);
        mGoodsAdapter.setEmptyView(emptyView);
        // This is reversed by isUseEmpty(true) in getGoodsListResult once the first result arrives.
        mGoodsAdapter.isUseEmpty(false);
        mGoodsRv.setAdapter(mGoodsAdapter);

        // Passing mGoodsRv lets the adapter detect when the list scrolls to its end.
        mGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This is undone by setEnableRefresh(true) when the page result comes back.
                mRefreshLayout.setEnableRefresh(false);
                getPresenter().loadGoodsList(mKeyWord, false);
            }
        }, mGoodsRv);

        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the check icon selects; taps elsewhere in the row do nothing here.
                if (view.getId()==R.id.check_iv){
                    GoodsManageBean bean= mGoodsAdapter.getItem(position);
                    if (mSelectedGoods!=null&&mSelectedGoods.getLocalItemId()==bean.getLocalItemId()) return;
                    mSelectedGoods=bean;
                    // A full redraw is needed because both the newly ticked row and the previously
                    // ticked one change their icon.
                    mGoodsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.toolbar_right_tv})
    public void onViewClicked() {
        // Confirming with nothing chosen shows a toast and keeps the screen open.
        if (mSelectedGoods==null){
            showToast("未选择商品");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("goods", mSelectedGoods);
        // The caller receives RESULT_OK with the chosen item under the same "goods" key it used to
        // pass one in.
        setResult(RESULT_OK, intent);
        finishAnimation();
    }

    @Override
    public void getGoodsListResult(GoodsManageListBean bean, boolean refresh) {
        mGoodsAdapter.isUseEmpty(true);
        // Both refresh and load-more results come through here, so refresh is re-enabled and any
        // refresh spinner is stopped regardless of which one ran.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // On refresh, an empty or null result clears the list and shows the empty view. On
        // load-more, current rows stay and load-more is marked as ended.
        if (bean == null || CollectionUtils.isEmpty(bean.getItemList())) {
            if (refresh) {
                mGoodsAdapter.setNewData((List<GoodsManageBean>) null);
            } else {
                mGoodsAdapter.loadMoreEnd();
            }
            return;
        }

        if (refresh) {
            mGoodsAdapter.setNewData(bean.getItemList());
        } else {
            mGoodsAdapter.addData(bean.getItemList());
        }

        // The total count and page size are passed along to decide how load-more continues after
        // this page.
        checkLoadMore(refresh, mGoodsAdapter, bean.getTotal(), getPresenter().getPageSize());
    }

    @Override
    public void onRequestError(String message) {
        super.onRequestError(message);
        // Errors reset the same state as a result does, so a failed page leaves neither
        // pull-to-refresh disabled nor the spinner running.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Marks the pending load-more as failed so the footer stops loading.
        mGoodsAdapter.loadMoreFail();
    }

    private class GoodsAdapter extends BaseQuickAdapter<GoodsManageBean, BaseViewHolder> {
        /**
         * The "0.00" pattern always shows two decimals, for example 12.5 becomes "¥12.50".
         */
        private DecimalFormat priceFormat;

        public GoodsAdapter(@Nullable List<GoodsManageBean> data) {
            super(R.layout.item_video_goods_add, data);
            priceFormat = new DecimalFormat("0.00");
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsManageBean item) {
            ImageView picIv = helper.getView(R.id.pic_iv);
            ImageLoader2.getInstance().displayImage(item.getPicUrl(), R.drawable.list_loading_goods2, picIv);
            helper.setText(R.id.title_tv, item.getTitle());
            helper.setText(R.id.price_tv, "¥" + priceFormat.format(item.getPrice()));
            ImageView checkIv=helper.getView(R.id.check_iv);
            // Rows are matched to the selection by local item id, not by object identity, so a
            // freshly loaded copy of the chosen item still shows as ticked.
            if (mSelectedGoods!=null&&mSelectedGoods.getLocalItemId().equals(item.getLocalItemId())){
                checkIv.setImageResource(R.drawable.img_selected_blue);
            }else{
                checkIv.setImageResource(R.drawable.img_not_selected);
            }
            // Registers the icon for the item-child listener set in initRecyclerView.
            helper.addOnClickListener(R.id.check_iv);
        }
    }
}
