/*
 * Searches goods by keyword and lists matches with pull-to-refresh and paged load-more. Every
 * request goes through getData, which asks GoodsManagePresenter for items with fixed category and
 * ordering filters. The triggers are submitting or clearing the query, pulling down, reaching the
 * list end, or a GoodsRefreshEvent. The presenter answers through getItemList or onError. The
 * keyword field is the state all requests read, and tapping a result opens the goods update screen
 * for that item.
 */
package app.elsator.view.goodsManage;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.event.GoodsRefreshEvent;
import app.elsator.model.javabean.goodsManage.GoodsManageBean;
import app.elsator.model.javabean.goodsManage.GoodsManageListBean;
import app.elsator.model.javabean.goodsManage.ProductTypeBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.customView.ClearEditText;

import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewProSearchActivity extends LdySBaseMvpActivity<GoodsManageContract.GoodsManageView, GoodsManagePresenter>
    implements GoodsManageContract.GoodsManageView {

    @Bind(R.id.title_search_cet)
    ClearEditText titleSearchCet;
    @Bind(R.id.title_search_cancel_tv)
    TextView titleSearchCancelTv;
    @Bind(R.id.rcv_pro_search)
    RecyclerView rcvProSearch;
    @Bind(R.id.srl_pro_search)
    SmartRefreshLayout srlProSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Query sent with every request. It is null until the user first submits or clears the field,
     * and an empty string after clearing.
     */
    private String keyword;

    private GoodsManageAdapter2 mAdapter;

    /**
     * Inflated on the first empty result and reused for later ones.
     */
    private View emptyView;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_product_search;
    }

    @Override
    protected void onCreateMvp() {
        EventBus.getDefault().register(this);
        // Shows the keyboard on entry and resizes the window so the list stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setImmersion();
        initView();
        initRcv();
    }

    private void initView() {
        titleSearchCet.requestFocus();
        KeyboardUtils.showSoftInput(this);

        titleSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts on either the IME send action or a hardware enter key. The event
                // is null for IME actions, hence the null check. Returning false leaves the
                // field's default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyword = titleSearchCet.getText().toString();
                    getData(true);
                }

                return false;
            }
        });

        titleSearchCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a field emptied completely triggers a reload, with an empty keyword. Other
                // edits wait for a submit.
                if (StringUtils.isEmpty(titleSearchCet.getText().toString())) {
                    keyword = "";
                    getData(true);
                }
            }
        });
    }

    /**
     * true restarts from the first page and replaces the rows; false asks for the next page and
     * appends. The -1, the two JSON filters and the trailing "0" are the same on every call.
     */
    private void getData(boolean isRefresh) {
        getPresenter()
            .loadItemList(isRefresh, -1, keyword, "{\"CategoryInfo\":[{\"FirstCategoryId\":\"0\",\"SecondCategoryId\":\"0\"}]}",
                "{\"OrderTypeInfo\":[{\"OrderType\":\"0\",\"OrderTypeIndex\":\"0\"}]}", "0");
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(llSearch, true);
    }

    @NonNull
    @Override
    public GoodsManagePresenter createPresenter() {
        return new GoodsManagePresenter(this);
    }

    private void initRcv() {
        // The list cannot be touched during a refresh, and the header does not push the content
        // down.
        srlProSearch.setDisableContentWhenRefresh(true);
        srlProSearch.setEnableHeaderTranslationContent(false);
        rcvProSearch.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsManageAdapter2(this);
        rcvProSearch.setAdapter(mAdapter);

        srlProSearch.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                getData(true);
            }
        });

        // Fires when rcvProSearch scrolls to its end, asking for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, rcvProSearch);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds GoodsManageBean
                // rows.
                GoodsManageBean bean = mAdapter.getData().get(position);
                ActivityNavigator.openGoodsInfoUpdate(NewProSearchActivity.this, bean.getLocalItemId());
            }
        });
    }

    @Override
    public void getItemList(boolean isRefresh, GoodsManageListBean bean) {
        // The keyboard is hidden once results arrive so more of the list is visible.
        KeyboardUtils.hideSoftInput(this);
        srlProSearch.finishRefresh();

        // A refresh replaces all rows, while load-more appends the new page after the existing
        // ones.
        if (isRefresh) {
            mAdapter.setNewData(bean.getItemList());
        } else {
            mAdapter.addData((Collection)bean.getItemList());
        }

        // The inherited checkLoadMore receives the refresh flag, the server total and the
        // presenter's page size for this response.
        checkLoadMore(isRefresh, mAdapter, bean.getTotal(), getPresenter().getPageSize());

        // The empty view is installed only when the adapter holds no rows after merging this
        // response.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            setEmptyView();
        }
    }

    private void setEmptyView() {
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_custom_default, null);
        }

        // Turns on the adapter's empty-view display before handing it the view.
        mAdapter.isUseEmpty(true);
        mAdapter.setEmptyView(emptyView);
        ((ImageView)emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.ic_soushuo);
        ((TextView)emptyView.findViewById(R.id.empty_view_tv)).setText("没找到合适的商品，换个其他词试试吧～");
    }

    /**
     * This screen does not use category results; the method exists only to satisfy the view
     * contract.
     */
    @Override
    public void getItemCategoryList(ProductTypeBean productTypeBean) {

    }

    @Override
    public void onError() {
        KeyboardUtils.hideSoftInput(this);
        srlProSearch.finishRefresh();
        // Only a pending load-more is marked failed, so the footer leaves its loading state. A
        // failed refresh just stops the header.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @OnClick({R.id.title_search_cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_search_cancel_tv:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsRefreshEvent goodsManageEvent) {
        // Events with isRefresh false are ignored, and a true one reloads from the first page with
        // the current keyword.
        if (goodsManageEvent != null && goodsManageEvent.isRefresh()) {
            getData(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so no event reaches this activity after destruction, then
        // releases the bound views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
