/*
 * Shows the seller's goods list under filter tabs for category, sort order, listing status and,
 * for Gx distributor or supplier sellers, goods type, and reloads the list whenever a filter
 * changes. Each tab's pop window writes its choice into activity fields and then calls getData,
 * which sends all current filter fields to the presenter's loadItemList, with category and sort
 * packed as JSON strings. The presenter answers through getItemList, getItemCategoryList or
 * onError; pull-to-refresh replaces the list and the adapter's load-more appends to it. A
 * GoodsRefreshEvent from EventBus also triggers a replacing reload.
 */
package app.elsator.view.goodsManage;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.event.GoodsRefreshEvent;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.goodsManage.GoodsManageBean;
import app.elsator.model.javabean.goodsManage.GoodsManageListBean;
import app.elsator.model.javabean.goodsManage.ProTypeFirstBean;
import app.elsator.model.javabean.goodsManage.ProTypeSecondBean;
import app.elsator.model.javabean.goodsManage.ProductTypeBean;
import app.elsator.view.customView.U1cityToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.expandtabview.DefaultExpandPopWindow;
import com.sylarix.androidframe.customView.expandtabview.ExpandTabView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新商品管理
 */
public class NewGoodsManageActivity extends LdySBaseMvpActivity<GoodsManageContract.GoodsManageView, GoodsManagePresenter>
        implements GoodsManageContract.GoodsManageView, ExpandTabView.OnExpandTabListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.etv_goods_manage)
    ExpandTabView etvGoodsManage;
    @Bind(R.id.rcv_manage)
    RecyclerView rcvManage;
    @Bind(R.id.srl_goods_manage)
    SmartRefreshLayout srlGoodsManage;

    private GoodsManageAdapter mAdapter;              //商品管理适配器

    private DefaultExpandPopWindow categaryPopWindow; //类别弹出窗
    private DefaultExpandPopWindow orderPopWindow;    //排序弹出窗
    private DefaultExpandPopWindow goodsItemStatusWindow;//商品状态弹出窗
    private DefaultExpandPopWindow goodsItemTypeWindow; //商品类型弹出窗 (分销商品，供货商品)
    /**
     * Overwritten each time the sort window renders an item label and read in its refresh to pick
     * the tab text size, so it holds the most recently rendered label.
     */
    private String currentRankText;                   //排序文字记录

    /**
     * -1 means there is no selection to restore; onGetFirstMenuItemText stores the adapter's
     * selected id here only when it is above 0, and getItemCategoryList restores it only when it
     * is 0 or more.
     */
    private int selectPosition = -1;  //一级分类选中的位置
    /**
     * 0 stands for no first-level choice; refresh resets it to 0 whenever the first menu has no
     * selected item.
     */
    private int selectParentId = 0;   //一级分类选中的ID
    private int selectChildId = 0;    //二级分类选中的ID
    /**
     * Until the sort window's refresh first runs, requests send OrderType 0 with OrderTypeIndex 1,
     * while choosing the default sort later sends 0 and 0.
     */
    private int orderType = 0;                  //排序类型
    private int orderTypeIndex = 1;             //排序索引
    private int itemStatus = -1; //筛选商品状态类型 (-1;默认；0：下架中；1：上架中)
    private String selectTypeName = "";  //选中的分类名

    /**
     * Both the sort and status windows index this with the selected row id to get their switch
     * case; with these identity values row 2 gives case 2.
     */
    private int[] orders = new int[]{0, 1, 2};

    private GoodsTagHelper goodsTagModelWork;

    private String itemType="0";//类型 (0 全部商品，1分销 2供货商品)

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_goods_manage;
    }

    @Override
    protected void onCreateMvp() {
        // Registered here and unregistered in onDestroy, so onEvent only receives events while the
        // activity exists.
        EventBus.getDefault().register(this);
        setImmersion();
        initToolbar();
        // initView must run before initRcv, because initRcv asks for the categories and the
        // answer, getItemCategoryList, fills categaryPopWindow, which initView creates.
        initView();
        initRcv();
    }

    private void initToolbar() {
        toolbarTitle.setText("商品管理");
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIv.setImageDrawable(getDrawable(R.drawable.ic_search_b));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    public GoodsManagePresenter createPresenter() {
        return new GoodsManagePresenter(this);
    }

    private void initView(){
        etvGoodsManage.windowTouchIntercepte();
        initCategaryExpandTabView();
        initOrderExpandTabView();
        initItemStatusExpandTavView();
        initItemTypeExpandTavView();
    }

    private void initRcv() {
        //初始化rcv
        srlGoodsManage.setEnableHeaderTranslationContent(false);
        srlGoodsManage.setDisableContentWhenRefresh(true);
        rcvManage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsManageAdapter(this);
        rcvManage.setAdapter(mAdapter);
        srlGoodsManage.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        // Passing the RecyclerView lets the adapter notice when the list is scrolled to its end
        // and request the next page through getData(false).
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, rcvManage);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsManageBean itemBean = mAdapter.getData().get(position);
                // Rows without a local item id do not open the edit screen.
                if (!CommonUtils.isEmpty(itemBean.getLocalItemId())) {
                    ActivityNavigator.openGoodsInfoUpdate(NewGoodsManageActivity.this, itemBean.getLocalItemId());
                }
            }
        });
        // The category request and the first list load run together; autoRefresh fires onRefresh,
        // which calls getData(true).
        getPresenter().loadItemCategories();
        srlGoodsManage.autoRefresh();
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void onError() {
        // The refresh indicator is stopped on any error, but load-more is marked failed only if a
        // load-more was in progress, so a failed pull-to-refresh leaves the footer as it was.
        srlGoodsManage.finishRefresh();
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    private void getData(boolean clear){
        // Every filter field is read at call time, so each request reflects the latest tab
        // choices; clear is passed through so getItemList either replaces or appends.
        getPresenter().loadItemList(clear, itemStatus, "",getJsonItemCategoryId(), getJsonOrderType(),itemType);
    }

    /**
     * 初始化分类选择窗口
     *
     */
    private void initCategaryExpandTabView() {
        // The tab label falls back to the all-categories text while selectTypeName is empty.
        String titleValue = "全部分类";
        if (!CommonUtils.isEmpty(selectTypeName)) {
            titleValue = selectTypeName;
        }
        U1cityToggleButton categaryToggleButton = (U1cityToggleButton) etvGoodsManage.newTab(R.layout.expandtab_toggle_button, titleValue);
        categaryToggleButton.setBackgroundResource(R.color.white);
        categaryToggleButton.setPadding(0, 0, 20, 0);
        categaryPopWindow = new DefaultExpandPopWindow(this, categaryToggleButton) {
            @Override
            public String onGetFirstMenuItemText(int position) {
                // A selected id of 0 is not copied, so selectPosition keeps its previous value in
                // that case.
                int selId = categaryPopWindow.getFirstMenuAdapter().getSelectedId();
                if (selId > 0) {
                    selectPosition = selId;
                }
                return ((ProTypeFirstBean) getFirstMenuAdapter().getItem(position)).getName();
            }

            @Override
            public void refresh() {
                //选择的一级分类
                ProTypeFirstBean proFirstType = (ProTypeFirstBean) categaryPopWindow.getFirstMenuAdapter().getSelectedItem();
                // Both levels are read on every refresh, so choosing a new first level without a
                // second level sends SecondCategoryId 0.
                if (proFirstType != null) {
                    selectParentId = NumberUtils.toInt(proFirstType.getId());
                } else {
                    selectParentId = 0;
                }
                //选择的二级分类
                ProTypeSecondBean proSecondType = (ProTypeSecondBean) categaryPopWindow.getSecondMenuAdapter().getSelectedItem();
                if (proSecondType != null) {
                    selectChildId = NumberUtils.toInt(proSecondType.getId());
                } else {
                    selectChildId = 0;
                }
                getData(true);
            }

            @Override
            public String onGetSecondMenuItemText(int position) {
                ProTypeSecondBean proSecondType = (ProTypeSecondBean) getSecondMenuAdapter().getItem(position);
                String typeName = proSecondType.getName();
                // Only for Gx distributor or supplier sellers the tab text shrinks with the label
                // length: 11 or more characters gives 8sp, 8 to 10 gives 9sp, 5 to 7 gives 10sp,
                // and 4 or fewer gives 13sp.
                if (SellerConfig.isGxSupplier() || SellerConfig.isGxDistributor()) {
                    if (typeName.length() > 10) {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                    } else if (typeName.length() > 7) {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                    } else if (typeName.length() > 4) {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    } else {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    }
                }
                return typeName;
            }

            @Override
            public List getSecondMenuItems(Object parent) {
                ProTypeFirstBean proFirstType = (ProTypeFirstBean) parent;
                // The second menu is built from the chosen first-level bean's own child array.
                return Arrays.asList(proFirstType.getTwoTypes());
            }
        };
        categaryPopWindow.setMaxCount(5);
        categaryPopWindow.setSecondMenuEnable(true);
        categaryPopWindow.setContentBackgroundColor(getResources().getColor(R.color.over_lay_color));
        etvGoodsManage.addTab(categaryToggleButton, categaryPopWindow, true, this);
    }

    /**
     * 初始化排序选择窗口
     *
     */
    private void initOrderExpandTabView() {
        //初始化排序弹出窗
        U1cityToggleButton orderToggleButton = (U1cityToggleButton) etvGoodsManage.newTab(R.layout.expandtab_toggle_button, "");
        orderToggleButton.setBackgroundResource(R.color.white);
        orderToggleButton.setPadding(0, 0, 20, 0);
        // The label order must match the switch in refresh: row 0 is default, row 1 is sales high
        // to low, row 2 is sales low to high.
        List itemList = Arrays.asList("默认排序", "销量由高到低", "销量由低到高");
        orderPopWindow = new DefaultExpandPopWindow(this, orderToggleButton) {
            @Override
            public String onGetFirstMenuItemText(int position) {
                currentRankText = (String) getFirstMenuAdapter().getItem(position);
                return currentRankText;
            }

            @Override
            public void refresh() {
                if (SellerConfig.isGxSupplier() || SellerConfig.isGxDistributor()) {
                    // Labels longer than 4 characters get 10sp and shorter ones 13sp, only for Gx
                    // sellers.
                    if (currentRankText.length() > 4) {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    } else {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    }
                }
                // OrderType 1 selects sorting by sales and OrderTypeIndex gives the direction; for
                // example row 2 maps to case 2, giving orderType 1 and orderTypeIndex 1 (low to
                // high).
                int type = orders[orderPopWindow.getFirstMenuAdapter().getSelectedId()];
                //    0:默认排序;1:销量由高到低;2:销量由低到高，
                switch (type) {
                    case 0:
                        orderType = 0;
                        orderTypeIndex = 0;
                        break;
                    case 1:
                        orderType = 1;
                        orderTypeIndex = 0;
                        break;
                    case 2:
                        orderType = 1;
                        orderTypeIndex = 1;
                        break;
                }
                getData(true);
            }
        };
        orderPopWindow.setSecondMenuEnable(false);
        orderPopWindow.setFirstMenuItems(itemList, "");
        orderPopWindow.setContentBackgroundColor(getResources().getColor(R.color.over_lay_color));
        etvGoodsManage.addTab(orderToggleButton, orderPopWindow, true, null);
    }

    /**
     * 初始化商品状态选择项
     */
    private void initItemStatusExpandTavView() {
        U1cityToggleButton goodsStatusToggleButton = (U1cityToggleButton) etvGoodsManage.newTab(R.layout.expandtab_toggle_button, "");
        goodsStatusToggleButton.setBackgroundResource(R.color.white);
        goodsStatusToggleButton.setPadding(0, 0, 20, 0);
        // Row 0 maps to itemStatus -1 (all), row 1 to 1 (on sale) and row 2 to 0 (off sale),
        // through the shared orders array.
        List itemList = Arrays.asList("商品状态", "上架中", "已下架");
        goodsItemStatusWindow = new DefaultExpandPopWindow(this, goodsStatusToggleButton) {
            @Override
            public String onGetFirstMenuItemText(int position) {
                return (String) getFirstMenuAdapter().getItem(position);
            }

            @Override
            public void refresh() {
                int type = orders[goodsItemStatusWindow.getFirstMenuAdapter().getSelectedId()];
                //-1;默认；0：下架中；1：上架中;
                switch (type) {
                    case 0:
                        itemStatus = -1;
                        break;
                    case 1:
                        itemStatus = 1;
                        break;
                    case 2:
                        itemStatus = 0;
                        break;
                }
                getData(true);
            }
        };
        goodsItemStatusWindow.setSecondMenuEnable(false);
        goodsItemStatusWindow.setFirstMenuItems(itemList, "");
        goodsItemStatusWindow.setContentBackgroundColor(getResources().getColor(R.color.over_lay_color));
        // The third argument is true only for Gx distributor or supplier sellers, unlike the
        // category and sort tabs, which always pass true.
        etvGoodsManage.addTab(goodsStatusToggleButton, goodsItemStatusWindow, (SellerConfig.isGxDistributor()||SellerConfig.isGxSupplier()), null);
    }

    /**
     * 初始化商品类型选择项
     */
    private void initItemTypeExpandTavView(){
        // Other sellers get no type tab, so itemType stays "0" for all their requests.
        if(!SellerConfig.isGxDistributor()&&!SellerConfig.isGxSupplier()){
            return;
        }

        U1cityToggleButton goodsTypeToggleButton = (U1cityToggleButton) etvGoodsManage.newTab(R.layout.expandtab_toggle_button, "");
        goodsTypeToggleButton.setBackgroundResource(R.color.white);
        goodsTypeToggleButton.setPadding(0, 0, 20, 0);
        // The rows depend on the seller role, so a row's position does not fix its type and
        // refresh matches on label text instead; for a supplier-only seller row 1 is the supply
        // label, which maps to "2".
        List itemList=new ArrayList();
        itemList.add("全部类型");
        if (SellerConfig.isGxDistributor()){
            itemList.add("分销商品");
        }

        if (SellerConfig.isGxSupplier()){
            itemList.add("供货商品");
        }

        goodsItemTypeWindow = new DefaultExpandPopWindow(this, goodsTypeToggleButton) {
            @Override
            public String onGetFirstMenuItemText(int position) {
                return (String) getFirstMenuAdapter().getItem(position);
            }

            @Override
            public void refresh() {
               // A selected item that matches none of the labels, including null, leaves itemType
               // unchanged but still reloads.
               String type= (String)goodsItemTypeWindow.getFirstMenuAdapter().getSelectedItem();
                if ("全部类型".equals(type)){
                    itemType="0";
                }else if ("分销商品".equals(type)){
                    itemType="1";
                }else if ("供货商品".equals(type)){
                    itemType="2";
                }
                getData(true);
            }
        };
        goodsItemTypeWindow.setSecondMenuEnable(false);
        goodsItemTypeWindow.setFirstMenuItems(itemList, "");
        goodsItemTypeWindow.setContentBackgroundColor(getResources().getColor(R.color.over_lay_color));
        etvGoodsManage.addTab(goodsTypeToggleButton, goodsItemTypeWindow, false, null);
    }

    /**
     * json格式的分类信息
     */
    private String getJsonItemCategoryId() {
        // With parent 12 and child 0 this yields
        // {"CategoryInfo":[{"FirstCategoryId":"12","SecondCategoryId":"0"}]}, the ids written as
        // quoted strings.
        StringBuffer typeListBuffect = new StringBuffer();
        typeListBuffect.append("{\"CategoryInfo\":[");
        typeListBuffect.append("{\"FirstCategoryId\":\"");
        typeListBuffect.append(selectParentId);
        typeListBuffect.append("\",");
        typeListBuffect.append("\"SecondCategoryId\":\"");
        typeListBuffect.append(selectChildId);
        typeListBuffect.append("\"}");
        typeListBuffect.append("]}");
        return typeListBuffect.toString();
    }

    /**
     * json格式的排序信息
     */
    private String getJsonOrderType() {
        // With orderType 1 and orderTypeIndex 0 this yields
        // {"OrderTypeInfo":[{"OrderType":"1","OrderTypeIndex":"0"}]}.
        StringBuffer orderByBuffect = new StringBuffer();
        orderByBuffect.append("{\"OrderTypeInfo\":[");
        orderByBuffect.append("{\"OrderType\":\"");
        orderByBuffect.append(orderType);
        orderByBuffect.append("\",");
        orderByBuffect.append("\"OrderTypeIndex\":\"");
        orderByBuffect.append(orderTypeIndex);
        orderByBuffect.append("\"}");
        orderByBuffect.append("]}");
        return orderByBuffect.toString();
    }

    @Override
    public void getItemList(boolean clear, GoodsManageListBean itemListBean) {
        // The refresh indicator is stopped for both replacing and appending results.
        srlGoodsManage.finishRefresh();
        if (clear) {
            // clear replaces the adapter's data with the new page; otherwise the page is appended
            // after the rows already shown.
            mAdapter.setNewData(itemListBean.getItemList());
        } else {
            mAdapter.addData((Collection) itemListBean.getItemList());
        }
        // Runs after the data change so the load-more check sees the adapter's updated contents.
        checkLoadMore(clear, mAdapter, itemListBean.getTotal(), getPresenter().getPageSize());
    }

    @Override
    public void getItemCategoryList(ProductTypeBean productTypeBean) {
        // A null answer leaves the category menu as it was.
        if (productTypeBean == null) {
            return;
        }
        categaryPopWindow.setFirstMenuItems(Arrays.asList(productTypeBean.getOneTypes()), selectTypeName);
        categaryPopWindow.getFirstMenuAdapter().notifyDataSetChanged();
        // Reapplies the first-level position remembered in onGetFirstMenuItemText after the menu
        // data is replaced.
        if (selectPosition >= 0) {
            categaryPopWindow.getFirstMenuAdapter().setSelection(selectPosition);
        }
    }

    @OnClick(R.id.toolbar_right_iv)
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_right_iv) {
            //进入商品搜索界面
            Intent intent = new Intent(NewGoodsManageActivity.this, NewProSearchActivity.class);
            startActivity(intent, false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Only events with the refresh flag set reload, and they replace the whole list.
        if (event.isRefresh()) {
            //刷新数据
            getData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering GoodsRefreshEvent to the destroyed activity.
        EventBus.getDefault().unregister(this);
        // Unbinding nulls the bound view fields through the generated ViewBinder.
        ButterKnife.unbind(this);
    }
}
