/*
 * Shows a list of entries whose market price, price and stock can be edited one by one or all at
 * once. Flags from the launching intent configure both the list adapter and the bulk-edit dialog.
 * The list itself arrives as a sticky ItemDetailModularEvent. The toolbar's right-hand button
 * opens a confirm dialog, and any non-empty values it returns overwrite every entry. Leaving by
 * back press or toolbar navigation posts the adapter's current list in a ContentEvent tagged with
 * the goods-distribute type, then finishes.
 */
package app.elsator.view.goodsManage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.model.event.ContentEvent;
import app.elsator.model.event.ItemDetailModularEvent;
import app.elsator.model.javabean.goodsManage.EditItemDetailBean;
import app.elsator.model.javabean.goodsManage.EdittItemDetailModularBean;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

/**
 * 商品分销 ：商品规格
 */
public class GoodsDistributeUpdateActivity extends LdySBaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv_goods_distribute)
    RecyclerView rcvGoodsDistribute;

    public static final String MARKET_PRICE_ENABLE = "marketPriceEnable";
    public static final String ITEM_PRICE_ENABLE = "itemPriceEnable";
    public static final String STOCK_ENABLE = "stockEnable";
    public static final String IS_SUPPLIERITEM = "isSupplierItem";
    private boolean marketPriceEnable;
    private boolean itemPriceEnable;
    private boolean stockEnable;
    private boolean isSupplierItem;
    private boolean marketPriceShow;
    private boolean itemPriceShow;
    private boolean stockShow;
    public static final String MARKET_PRICE_SHOW = "isShowModifyMarketPrice";
    public static final String ITEM_PRICE_SHOW = "isShowModifyItemPrice";
    public static final String STOCK_SHOW = "isShowModifyStock";
    private EditItemDetailAdapter2 mAdapter;
    private List<EdittItemDetailModularBean> edittItemDetailModularBeanList;
    private GoodsDistributeModifyConfirmDialog mDialog;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_goods_distribute_update;
    }

    @Override
    protected void onCreate() {
        //设置软键盘属性
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setImmersion();
        // initData must run before initRcv, because the adapter is built from the flags it reads.
        initData();
        initToolBar();
        initRcv();
        // Register last: EventBus delivers a pending sticky event during register, and onEvent
        // calls mAdapter, which initRcv must already have created.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // With no intent, every flag keeps its default false, the same value getBooleanExtra
        // returns for a missing extra.
        if (intent != null) {
            marketPriceEnable = intent.getBooleanExtra(MARKET_PRICE_ENABLE, false);
            itemPriceEnable = intent.getBooleanExtra(ITEM_PRICE_ENABLE, false);
            stockEnable = intent.getBooleanExtra(STOCK_ENABLE, false);
            isSupplierItem = intent.getBooleanExtra(IS_SUPPLIERITEM, false);
            marketPriceShow = intent.getBooleanExtra(MARKET_PRICE_SHOW, false);
            itemPriceShow = intent.getBooleanExtra(ITEM_PRICE_SHOW, false);
            stockShow = intent.getBooleanExtra(STOCK_SHOW, false);
        }
    }

    private void initToolBar() {
        toolbarTitle.setText("商品规格");
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("批量修改");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the edited list back to whoever subscribes to ContentEvent before closing;
                // onBackPressed does the same, so both exits return the edits.
                EventBus.getDefault().post(new ContentEvent().setType(EditItemDetailBean.GOOD_DISTRIBUTE_TYPE).setItemList(mAdapter.getData()));
                finish();
            }
        });
    }

    private void initRcv() {
        rcvGoodsDistribute.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EditItemDetailAdapter2(this, marketPriceEnable, itemPriceEnable, stockEnable, isSupplierItem,
                marketPriceShow, itemPriceShow, stockShow);
        rcvGoodsDistribute.setAdapter(mAdapter);
    }

    /**
     * Sticky, so a list posted before this activity registered is still delivered to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ItemDetailModularEvent event) {
        if (event != null) {
            edittItemDetailModularBeanList = event.getItemList();
            // A null or empty list leaves the adapter's current data untouched.
            if (!CollectionUtils.isEmpty(edittItemDetailModularBeanList)) {
                mAdapter.setNewData(edittItemDetailModularBeanList);
            }
        }
        // Clearing the sticky event stops it from being delivered again to a later registration,
        // such as the next time this screen opens.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @OnClick({R.id.toolbar_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                // The dialog and its listener are created once and reused on later clicks.
                if (mDialog == null) {
                    mDialog = new GoodsDistributeModifyConfirmDialog(this);
                    mDialog.setOnViewClickListener(new GoodsDistributeModifyConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(String marketPrice, String price, String stock) {
                            updateData(marketPrice, price, stock);
                        }
                    });
                }
                // Refreshed on every click, so the dialog always sees the adapter's current list
                // and flags.
                mDialog.setData(mAdapter.getData(), marketPriceEnable, itemPriceEnable, stockEnable, isSupplierItem,
                        marketPriceShow, itemPriceShow, stockShow);
                mDialog.show();
                break;
        }
    }

    /**
     * 编辑后的数据
     *
     * @param marketPrice
     * @param price
     * @param stock
     */
    private void updateData(String marketPrice, String price, String stock) {
        // Setters change the same objects the adapter displays, so edits land directly in its
        // data. Empty arguments are skipped, so with marketPrice "", price "9.9" and stock "",
        // only price changes to "9.9" on every entry.
        List<EdittItemDetailModularBean> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            EdittItemDetailModularBean bean = list.get(i);
            if (!CommonUtils.isEmpty(marketPrice)) {
                bean.setMarketPrice(marketPrice);
            }
            if (!CommonUtils.isEmpty(price)) {
                bean.setPrice(price);
            }
            if (!CommonUtils.isEmpty(stock)) {
                bean.setStock(stock);
            }
        }
        // Needed because the entries were changed in place, bypassing the adapter, which would
        // otherwise keep showing the old values.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new ContentEvent().setType(EditItemDetailBean.GOOD_DISTRIBUTE_TYPE).setItemList(mAdapter.getData()));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
