/*
 * Shows the seller's goods in a pull-to-refresh list and lets the user filter it through drop-down
 * tabs for category, sort order and shelf status, plus a goods-type tab for distributor or
 * supplier sellers. Each tab's refresh callback writes its choice into the filter fields and calls
 * loadData, which reloads page one only once the category request has opened the isFirstLoading
 * gate. onDataPrepare turns those fields into request arguments, including two small JSON strings,
 * and onGetView binds each returned row. A GoodsRefreshEvent posted on the EventBus also forces a
 * reload while the activity is registered.
 */
package app.elsator.view.goodsManage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.App;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.event.GoodsRefreshEvent;
import app.elsator.model.javabean.goodsManage.GoodsManageBean;
import app.elsator.model.javabean.goodsManage.ProTypeFirstBean;
import app.elsator.model.javabean.goodsManage.ProTypeSecondBean;
import app.elsator.model.javabean.goodsManage.ProductTypeBean;
import app.elsator.view.customView.TagFlowAdapter;
import app.elsator.view.customView.TagFlowLayout;
import app.elsator.view.customView.U1cityToggleButton;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.customView.expandtabview.DefaultExpandPopWindow;
import com.sylarix.androidframe.customView.expandtabview.ExpandTabView;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsManageActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener,
        ExpandTabView.OnExpandTabListener {
    //四个筛选
    private ExpandTabView expandTabView;
    /**
     * Holds the first- and second-level category menus; its refresh callback sets selectParentId
     * and selectChildId.
     */
    private DefaultExpandPopWindow categaryPopWindow;
    private DefaultExpandPopWindow orderPopWindow;
    private DefaultExpandPopWindow goodsItemStatusWindow;
    private DefaultExpandPopWindow goodsItemTypeWindow;

    /**
     * Last first-menu category id seen with a value above 0; -1 means none yet, so
     * getProductTypeData skips restoring a selection on the first load.
     */
    private int selectPosition = -1;//选中view position
    /**
     * Selected first- and second-level category ids, both 0 when nothing is picked; they go into
     * the CategoryInfo JSON unchanged.
     */
    private int selectParentId = 0;
    private int selectChildId = 0;
    /**
     * Sort mode sent as OrderType and OrderTypeIndex. Before any sort choice the request carries
     * OrderTypeIndex 1, while picking 默认排序 sends 0.
     */
    private int orderType = 0;
    private int orderTypeIndex = 1;
    //上下架数据存储
    private int itemStatus = -1;

    private String selectTypeName = "";
    private boolean isFirstLoading = true;//标识首次加载

    /**
     * Identity table from menu position to value, so position 2 reads as 2; the status and order
     * windows both index it with the selected menu id.
     */
    private int[] orders = new int[]{0, 1, 2};
    /**
     * Goods-type filter sent as a string: "0" all, "1" distribution goods, "2" supply goods, set
     * from the selected menu text.
     */
    private String itemType = "0";

    private GoodsTagHelper goodsTagModelWork;

    /**
     * The lint check is suppressed because the base class is entered through its three-argument
     * onCreate, which takes the content and title layouts.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_goodsmanage, R.layout.title_default2);
        // Registration here is paired with unregister in onDestroy so onEvent only runs while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();

        initTitle();

        // Tabs are added in a fixed order, category, sort, status, then type, and the touch
        // interception is switched on only after all of them exist.
        expandTabView = findViewById(R.id.etMyStoreProType);
        initCategaryExpandTabView();
        initOrderExpandTabView();
        initItemStatusExpandTavView();
        initItemTypeExpandTavView();

        expandTabView.windowTouchIntercepte();

        initAdapter();

        // onGetView dereferences this helper for the tag icons, so it must exist before any row is
        // bound.
        goodsTagModelWork = new GoodsTagHelper(this);
        //点击查看详情
        pullToRefreshAdapterViewBase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is skipped and the rest are shifted down by one to index the models,
                // so tapping position 1 opens the first goods; rows without a local item id do
                // nothing.
                if (position < 1) return;
                GoodsManageBean entity = (GoodsManageBean) getModels().get(position - 1);
                if (!CommonUtils.isEmpty(entity.getLocalItemId())) {
                    ActivityNavigator.openGoodsInfoUpdate(GoodsManageActivity.this, entity.getLocalItemId());
                }
            }
        });

    }

    private void initItemTypeExpandTavView() {
        // Sellers who are neither distributor nor supplier get no goods-type tab at all, and
        // itemType stays "0".
        if (!SellerConfig.isGxDistributor() && !SellerConfig.isGxSupplier()) return;
        List<String> list = new ArrayList<>();
        list.add("全部类型");
        if (SellerConfig.isGxDistributor()) list.add("分销商品");
        if (SellerConfig.isGxSupplier()) list.add("供货商品");

        U1cityToggleButton button = (U1cityToggleButton) expandTabView.newTab(R.layout.expandtab_toggle_button, "");
        button.setBackgroundResource(R.color.white);
        button.setPadding(0, 0, 20, 0);

        //筛选item类型
        goodsItemTypeWindow = new DefaultExpandPopWindow(this, button) {
            @Override
            public String onGetFirstMenuItemText(int position) {
                return (String) getFirstMenuAdapter().getItem(position);

            }

            @Override
            public void refresh() {
                // Maps the chosen label back to itemType by comparing text, so the labels here
                // must match those added to the list above; an unmatched label leaves itemType
                // unchanged.
                String typeName = (String) goodsItemTypeWindow.getFirstMenuAdapter().getSelectedItem();
                if ("全部类型".equals(typeName))
                    itemType = "0";
                else if ("分销商品".equals(typeName))
                    itemType = "1";
                else if ("供货商品".equals(typeName))
                    itemType = "2";
                loadData();

            }
        };

        goodsItemTypeWindow.setSecondMenuEnable(false);
        goodsItemTypeWindow.setFirstMenuItems(list, "");
        goodsItemTypeWindow.setContentBackgroundColor(getResources().getColor(R.color.over_lay_color));

        expandTabView.addTab(button, goodsItemTypeWindow, false, null);
    }

    private void initItemStatusExpandTavView() {
        U1cityToggleButton button = (U1cityToggleButton) expandTabView.newTab(R.layout.expandtab_toggle_button, "");
        button.setBackgroundResource(R.color.white);
        button.setPadding(0, 0, 20, 0);

        List<String> items = Arrays.asList("商品状态", "上架中", "已下架");

        goodsItemStatusWindow = (new DefaultExpandPopWindow(this, button) {
            @Override
            public String onGetFirstMenuItemText(int position) {
                return (String) getFirstMenuAdapter().getItem(position);

            }

            @Override
            public void refresh() {
                // Menu position 0, 1 or 2 passes through orders unchanged to setItemStatus, which
                // turns it into the server's status value.
                setItemStatus(orders[goodsItemStatusWindow.getFirstMenuAdapter().getSelectedId()]);
                loadData();
            }
        });

        goodsItemStatusWindow.setSecondMenuEnable(false);
        goodsItemStatusWindow.setFirstMenuItems(items, "");
        goodsItemStatusWindow.setContentBackgroundColor(getResources().getColor(R.color.over_lay_color));

        //供货商或分销商显示商品类型筛选
        boolean isShowToggle = SellerConfig.isGxDistributor() || SellerConfig.isGxSupplier();
        expandTabView.addTab(button, goodsItemStatusWindow, isShowToggle, null);
    }

    private void initTitle() {
        TextView title = findViewById(R.id.tv_title);
        title.setText("商品管理");
        title.setTextSize(20);

        ImageView iv_share = findViewById(R.id.iv_share);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.ic_search_b);
        iv_share.setOnClickListener(this);

        ((ImageButton) findViewById(R.id.ibt_back)).setOnClickListener(this);


    }

    @Override
    public void initData() {
        super.initData();

        // The category request and the first list load start together; the list loads at once with
        // default filters, while the isFirstLoading gate only holds back later filter changes.
        getProductTypeData();
        getData(true);

    }

    @Override
    protected void onDataPrepare(final boolean isRefresh) {
        // Logs the two JSON filter strings before each page request.
        ErrorLogger.debug(TAG, "----getJsonItemCategoryId:" + getJsonItemCategoryId() + "" +
                "-----getJsonOrderType:" + getJsonOrderType());
        // Sends every current filter plus the base class's page size and page index; isRefresh is
        // passed through to executeOnLoadDataSuccess.
        SjSupportApi.getInstance().fetchItemList(itemStatus, "", getJsonItemCategoryId(), getJsonOrderType(),
                this.getPageSize(), this.getIndexPage(), itemType, new HttpCallback(this) {

                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // Only a successful response is parsed; its itemList array becomes
                        // GoodsManageBean rows and the total count is handed to the base class.
                        if (response.isSuccess()) {
                            List<GoodsManageBean> baseList = GsonHelper.getInstance().parseList(response.getString("itemList"),
                                    GoodsManageBean.class);
                            executeOnLoadDataSuccess(baseList, response.getTotal(), isRefresh);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // 获取不到数据
                        pullToRefreshAdapterViewBase.onRefreshComplete();
                    }
                });

    }

    /**
     * 该商品的分类信息
     */
    private String getJsonItemCategoryId() {
        // Builds the category filter by string concatenation; with parent 3 and child 0 it yields
        // {"CategoryInfo":[{"FirstCategoryId":"3","SecondCategoryId":"0"}]}, where 0 stands for no
        // choice.
        String json = "";
        StringBuffer sb = new StringBuffer();

        sb.append("{\"CategoryInfo\":[");
        sb.append("{\"FirstCategoryId\":\"" + selectParentId + "\",");
        sb.append("\"SecondCategoryId\":\"" + selectChildId + "\"}]}");

        json = sb.toString();


        return json;
    }


    /**
     * 描述：商品排序规则
     * orderType 默认为 0，销量为 1
     * orderTypeIndex 0是降序，1是升序
     */
    private String getJsonOrderType() {
        // With the starting values, orderType 0 and orderTypeIndex 1, this yields
        // {"OrderTypeInfo":[{"OrderType":"0","OrderTypeIndex":"1"}]}.
        String json = "";
        StringBuffer sb = new StringBuffer();

        sb.append("{\"OrderTypeInfo\":[");
        sb.append("{\"OrderType\":\"" + orderType + "\",");
        sb.append("\"OrderTypeIndex\":\"" + orderTypeIndex + "\"}]}");

        json = sb.toString();

        return json;
    }


    @Override
    public View onGetView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every text, color, icon visibility and tag adapter is set on each
        // call to stop values from an earlier goods leaking into a reused view.
        GoodsManageBean entity = (GoodsManageBean) getModels().get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_goodsmanager, null);
        }
        TextView title = (TextView) ViewFinder.findView(convertView, R.id.tv_title);
        TextView originalPricce = (TextView) ViewFinder.findView(convertView, R.id.tv_goods_originalPricce);
        TextView ordercount = (TextView) ViewFinder.findView(convertView, R.id.tv_goods_ordercount);
        TextView storecount = (TextView) ViewFinder.findView(convertView, R.id.tv_goods_storecount);
        TextView status = (TextView) ViewFinder.findView(convertView, R.id.tv_goods_status);
        ImageView pic = (ImageView) ViewFinder.findView(convertView, R.id.iv_goods_pic);
        ImageView ivLable = (ImageView) ViewFinder.findView(convertView, R.id.iv_goods_lable);
        TagFlowLayout tagFl = (TagFlowLayout) ViewFinder.findView(convertView, R.id.tag_flow_layout);

        CommonUtils.setText(title, entity.getTitle());
        CommonUtils.setText(originalPricce, "¥ " + entity.getPrice());

        // Status 1 gets the blue pair and the 上架中 text; every other value, 0 included, is shown
        // grey as 已下架.
        ViewStyler.getInstance().applyColorPair(status, 5, entity.getItemStatus() == 1 ? R.color.color_D7F2FE : R.color.color_EAEAEA);
        status.setTextColor(getResources().getColor(entity.getItemStatus() == 1 ? R.color.color_23B4F3 : R.color.light_text_color));
        CommonUtils.setText(status, entity.getItemStatus() == 1 ? "上架中" : "已下架");
        CommonUtils.setText(ordercount, "销量：" + entity.getTotalOrderCount());
        CommonUtils.setText(storecount, "库存：" + entity.getStoreCount());
        ImageLoader2.getInstance().display(entity.getPicUrl(),
                R.drawable.list_loading_goods, pic);

        // 获取数据
        String bondedIcon = goodsTagModelWork.getBondedIcon();
        String directMailIcon = goodsTagModelWork.getDirectMailIcon();

        // 设置icon大小和数据
        // 跨境商品
        if (1 == entity.getItemTradeType() && !CommonUtils.isEmpty(bondedIcon)) {
            ivLable.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyBondedIconSize(ivLable.getLayoutParams());
            ImageLoader2.getInstance().display(bondedIcon,
                    -1, ivLable);
        }
        // 直邮
        else if (2 == entity.getItemTradeType() && !CommonUtils.isEmpty(directMailIcon)) {
            ivLable.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyDirectMailIconSize(ivLable.getLayoutParams());
            ImageLoader2.getInstance().display(directMailIcon,
                    -1, ivLable);
        } else {
            ivLable.setVisibility(View.GONE);
        }

        // 展示商品标签
        List<GoodsManageBean.GoodTagBean> labelList = entity.getLabelList();
        // A null or empty label list is swapped for an empty list so the adapter always gets a
        // list and the flow layout shows no tags.
        if (CollectionUtils.isEmpty(labelList)) {
            labelList = Collections.emptyList();
        }

        // A new adapter is built on each bind; each tag is a fresh TextView with a 3dp left margin
        // to space it from the previous one.
        TagFlowAdapter tagFlowAdapter = new TagFlowAdapter<GoodsManageBean.GoodTagBean>(labelList) {
            @Override
            public View getView(TagFlowLayout parent, int position, GoodsManageBean.GoodTagBean o) {
                GoodsManageBean.GoodTagBean bean = o;
                TextView tv_tag = (TextView) getLayoutInflater().inflate(R.layout.item_gm_tag, null);
                tv_tag.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.bg_good_mng_tag));
                tv_tag.setText(bean.getLabelName());
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(SizeUtils.dp2px(3.0F), 0, 0, 0);
                tv_tag.setLayoutParams(layoutParams);
                return tv_tag;
            }
        };

        tagFl.setAdapter(tagFlowAdapter);


        return convertView;
    }

    /**
     * 设置上下架状态
     */
    private void setItemStatus(int i) {

        // Maps menu position to the server status: 0 gives -1 for all goods, 1 gives 1 for on
        // shelf, 2 gives 0 for off shelf. Any other value leaves itemStatus unchanged.
        switch (i) {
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

    }

    //刷新加载的数据
    private void loadData() {
        // Filter changes are ignored while isFirstLoading is true, that is, until the category
        // request has finished. After refreshData they are ignored again until the reload finishes.
        // If the login role is neither 1 nor 2, filters never trigger
        // a reload.
        if (isFirstLoading) return;
        setFirstLoading(isFirstLoading);
        this.getData(true);
    }

    private void initCategaryExpandTabView() {
        // selectTypeName starts empty, so the tab first reads 全部分类.
        String name = CommonUtils.isEmpty(selectTypeName) ? "全部分类" : selectTypeName;
        U1cityToggleButton button = (U1cityToggleButton) expandTabView.newTab(R.layout.expandtab_toggle_button, name);
        button.setBackgroundResource(R.color.white);
        button.setPadding(0, 0, 20, 0);

        categaryPopWindow = (new DefaultExpandPopWindow(this, button) {
            @Override
            public String onGetFirstMenuItemText(int position) {
                // Each time an item's text is requested, a selected id above 0 is saved in
                // selectPosition so the choice can be restored after the category list is
                // reloaded; id 0 keeps the previous value.
                int id = categaryPopWindow.getFirstMenuAdapter().getSelectedId();
                if (id > 0) {
                    selectPosition = id;
                }
                return ((ProTypeFirstBean) getFirstMenuAdapter().getItem(position)).getName();
            }

            @Override
            public String onGetSecondMenuItemText(int position) {
                String name = ((ProTypeSecondBean) getSecondMenuAdapter().getItem(position)).getName();

                // For distributor or supplier sellers the tab text shrinks as the name grows,
                // because the goods-type tab shares the row: 5 to 7 characters give 10sp, 8 to 10
                // give 9sp, longer give 8sp, and shorter give 12sp.
                if (SellerConfig.isGxSupplier() || SellerConfig.isGxDistributor()) {
                    if (name.length() > 10) {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                    } else if (name.length() > 7) {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                    } else if (name.length() > 4) {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    } else {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }
                }


                return name;
            }

            @Override
            public List getSecondMenuItems(Object data) {
                // The second-level menu for a category is that category's getTwoTypes array.
                return Arrays.asList(((ProTypeFirstBean) data).getTwoTypes());
            }

            @Override
            public void refresh() {
                //读取选中的一级、二级分类 id，未选中时为 0
                ProTypeFirstBean oneData = (ProTypeFirstBean) categaryPopWindow.getFirstMenuAdapter().getSelectedItem();
                // An empty selection at either level becomes id 0, which the JSON filter sends as
                // no category.
                if (oneData != null) {
                    selectParentId = NumberUtils.toInt(oneData.getId());

                } else {
                    selectParentId = 0;
                }
                ProTypeSecondBean twoData = (ProTypeSecondBean) categaryPopWindow.getSecondMenuAdapter().getSelectedItem();
                if (twoData != null) {
                    selectChildId = NumberUtils.toInt(twoData.getId());

                } else {
                    selectChildId = 0;
                }
                loadData();
            }
        });

        // Only the category window uses a second menu; its first menu is filled later by
        // getProductTypeData, not here.
        categaryPopWindow.setMaxCount(5);
        categaryPopWindow.setSecondMenuEnable(true);
        categaryPopWindow.setContentBackgroundColor(getResources().getColor(R.color.over_lay_color));

        expandTabView.addTab(button, categaryPopWindow, true, this);
    }

    private void initOrderExpandTabView() {
        U1cityToggleButton button = (U1cityToggleButton) expandTabView.newTab(R.layout.expandtab_toggle_button, "");
        button.setBackgroundResource(R.color.white);
        button.setPadding(0, 0, 20, 0);

        List<String> list = Arrays.asList("默认排序", "销量由高到低", "销量由低到高");

        //筛选item排序
        orderPopWindow = new DefaultExpandPopWindow(this, button) {
            @Override
            public String onGetFirstMenuItemText(int position) {
                String name = (String) getFirstMenuAdapter().getItem(position);
                if (SellerConfig.isGxSupplier() || SellerConfig.isGxDistributor()) {
                    // Labels longer than 4 characters, such as 销量由高到低, drop to 10sp for
                    // distributor or supplier sellers; shorter ones stay at 12sp.
                    if (name.length() > 4) {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    } else {
                        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }
                }
                return name;
            }

            @Override
            public void refresh() {
                // Position 0 is default sort with index 0; positions 1 and 2 both sort by sales,
                // with index 0 for high-to-low and 1 for low-to-high.
                int order = orders[orderPopWindow.getFirstMenuAdapter().getSelectedId()];
                switch (order) {
                    case 0:     //默认排序
                        orderType = 0;
                        orderTypeIndex = 0;
                        break;
                    case 1:
                        orderType = 1;
                        orderTypeIndex = 0; //销售量降序
                        break;
                    case 2:
                        orderType = 1;
                        orderTypeIndex = 1; //销售量升序
                        break;
                }

                loadData();
            }
        };

        orderPopWindow.setSecondMenuEnable(false);
        orderPopWindow.setFirstMenuItems(list, "");
        orderPopWindow.setContentBackgroundColor(getResources().getColor(R.color.over_lay_color));

        expandTabView.addTab(button, orderPopWindow, true, null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:    //返回
                finishAnimation();
                break;

            case R.id.iv_share:    //点击搜索
                // Opens the search screen; the back button closes this one through
                // finishAnimation.
                startActivity(new Intent(this, NewProSearchActivity.class), false);
                break;

        }
    }


    private void getProductTypeData() {//商品一级分类

        HttpCallback callback = new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) {
                ProductTypeBean bean = GsonHelper.getInstance().parseObject(response.getResult(), ProductTypeBean.class);

                if (bean != null) {
                    // Fills the first-level menu from the parsed category array, then reselects
                    // the saved position so a reload keeps the user's earlier category.
                    categaryPopWindow.setFirstMenuItems(Arrays.asList(bean.getOneTypes()), selectTypeName);

                    categaryPopWindow.getFirstMenuAdapter().notifyDataSetChanged();
                    if (selectPosition >= 0) {
                        categaryPopWindow.getFirstMenuAdapter().setSelection(selectPosition);
                    }
                    // A parsed category list or a failed request opens the loadData gate. A null
                    // bean leaves it closed.
                    isFirstLoading = false;
                }

            }

            @Override
            public void onError(int errorCode) {
                // 获取不到数据
                isFirstLoading = false;
            }
        };

        // Both roles make the same request; for any other role no request is made and the gate
        // stays closed.
        if (SellerConfig.customer.getLoginRole() == 1) {
            SjSupportApi.getInstance().fetchItemCategoryList(callback);
        } else if (SellerConfig.customer.getLoginRole() == 2) {
            SjSupportApi.getInstance().fetchItemCategoryList(callback);
        }
    }

    @Override
    public void refreshData() {
        // Closes the gate before asking for categories again, so filter changes wait until that
        // request finishes; the list itself is not reloaded here.
        isFirstLoading = true;
        getProductTypeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsRefreshEvent event) {
        // Delivered on the main thread, so getData can touch the list directly; only events with
        // isRefresh true reload page one, and this bypasses the isFirstLoading gate.
        if (event == null) return;
        if (event.isRefresh()) {
            getData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
