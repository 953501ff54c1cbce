/*
 * Lets the user edit an item's modules, which supply PicUrlList, ItemName, SellPoint, ItemStatus
 * and PropertyList, and save them. On creation it registers on the event bus and sets up the
 * toolbar and list. It then reads the item id from the intent and asks the presenter for the
 * detail. The presenter answers through getEditItemDetail or onError; both end the
 * pull-to-refresh. ContentEvent posts write edits into the adapter's modules. Saving validates
 * those modules, turns them into a JSON string and submits it. On success a refresh event is
 * posted and the page closes. The business or channel role chooses which load and submit calls are
 * used.
 */
package app.elsator.view.goodsManage;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.model.event.ContentEvent;
import app.elsator.model.event.GoodsRefreshEvent;
import app.elsator.model.javabean.goodsManage.EditItemDetailBean;
import app.elsator.model.javabean.goodsManage.EditItemDetailListBean;
import app.elsator.model.javabean.goodsManage.EdittItemDetailModularBean;
import app.elsator.view.customView.OrderModifyConfirmDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.encode.EncodeUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   :修改商品信息页面
 */

public class GoodsInfoUpdateActivity extends LdySBaseMvpActivity<EditItemDetailContract.View2, EditItemDetailPresenter> implements EditItemDetailContract.View2 {
    /**
     * Built with this activity as its contract view. Every load and submit in this class goes
     * through it.
     */
    @Override
    @NonNull
    public EditItemDetailPresenter createPresenter() {
        return new EditItemDetailPresenter(this);
    }

    /**
     * These fields are filled by the generated ViewBinder from the ids and cleared by
     * ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv_goods_update)
    RecyclerView rcvGoodsUpdate;
    @Bind(R.id.srl_goods_update)
    SmartRefreshLayout srlGoodsUpdate;
    @Bind(R.id.btn_goods_update_save)
    Button btnGoodsUpdateSave;
    @Bind(R.id.ll_order_update_hint)
    LinearLayout llOrderUpdateHint;
    @Bind(R.id.ll_goods_update_save)
    LinearLayout llGoodsUpdateSave;

    /**
     * Read from the ITEM_ID extra in initData and passed to every load and submit call. It stays
     * null when the intent carries no such extra.
     */
    private String itemId;
    /**
     * Extra key that initData reads the item id from.
     */
    public static final String ITEM_ID = "itemId";

    private EditItemDetailAdapter mAdapter;
    /**
     * Created by showExitDialog on first use and then reused. Its texts, buttons and listener are
     * set again on every show.
     */
    private OrderModifyConfirmDialog modifyConfirmDialog;
    /**
     * Stock of each SKU in the type-5 module as loaded, by SKU id. On save, a SKU whose stock still
     * equals its own loaded stock sends an empty "Stock". It is empty until data arrives.
     */
    private Map<String, String> loadedStocks = new HashMap<>();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_goods_info_update;
    }

    @Override
    protected void onCreateMvp() {
        // Registered before anything loads so ContentEvent posts reach onEvent. onDestroy
        // unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Keeps the keyboard closed when the page opens. When the keyboard appears, the window
        // pans instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 软键盘弹出时隐藏保存按钮
        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(this, new com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int i) {
                // i is the reported keyboard height, and 0 means closed, which brings the save bar
                // back.
                if (i > 0) {
                    llGoodsUpdateSave.setVisibility(View.GONE);
                } else {
                    llGoodsUpdateSave.setVisibility(View.VISIBLE);
                }
            }
        });
        // initRcv must run before initData, because the load result is delivered into mAdapter,
        // which initRcv creates.
        setImmersion();
        iniToolbar();
        initRcv();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            itemId = intent.getStringExtra(ITEM_ID);
        }
        // Runs even when no id was found, in which case the request is made with a null id.
        getData();
    }


    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
        getImmersion().init();
    }

    private void iniToolbar() {
        toolbarTitle.setText("编辑商品");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    /**
     * Both the toolbar arrow and the back key lead here. Confirm dismisses the dialog and closes
     * the page with the exit animation; cancel only dismisses.
     */
    private void showExitDialog() {
        if (modifyConfirmDialog == null) {
            modifyConfirmDialog = new OrderModifyConfirmDialog(this);
        }
        // Both buttons are made visible again on each show, because the same dialog instance is
        // reused.
        modifyConfirmDialog.setBtnVisivility(View.VISIBLE, View.VISIBLE);
        modifyConfirmDialog.setData("操作提示", getString(R.string.good_info_back_hint));
        modifyConfirmDialog.setButtonText("继续修改", "确认返回");
        modifyConfirmDialog.setOnViewClickListener(new OrderModifyConfirmDialog.OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_order_modify_confirm:
                        modifyConfirmDialog.dismiss();
                        finishAnimation();
                        break;
                    case R.id.tv_order_modify_cancel:
                        modifyConfirmDialog.dismiss();
                        break;
                }
            }
        });
        modifyConfirmDialog.show();
    }

    private void initRcv() {
        // The header does not push the content down, and the content is disabled while a refresh
        // runs.
        srlGoodsUpdate.setEnableHeaderTranslationContent(false);
        srlGoodsUpdate.setDisableContentWhenRefresh(true);
        rcvGoodsUpdate.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EditItemDetailAdapter(this);
        rcvGoodsUpdate.setAdapter(mAdapter);
        srlGoodsUpdate.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A pull reloads the whole item, and getEditItemDetail then replaces the adapter's
                // modules, so unsaved edits are lost.
                getData();
            }
        });
    }

    /**
     * The business role loads through loadItemDetail and the channel role through
     * reloadItemDetail. For any other role no request is made.
     */
    private void getData() {
        if (SellerConfig.isBusinessRole()) {
            getPresenter().loadItemDetail(itemId);
        } else if (SellerConfig.isChannelRole()) {
            getPresenter().reloadItemDetail(itemId);
        }
    }

    /**
     * The adapter only receives modules, so the list-level permission and visibility flags are
     * copied onto the first type-5 module, and the stock of each of its SKUs is recorded.
     */
    @Override
    public void getEditItemDetail(EditItemDetailListBean editItemDetailListBean) {
        List<EditItemDetailBean> data = editItemDetailListBean.getModularList();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getModularType() == EditItemDetailBean.GOOD_DISTRIBUTE_TYPE) {
                data.get(i).setIsEnableModifyItemPrice(editItemDetailListBean.getIsEnableModifyItemPrice());
                data.get(i).setIsEnableModifyMarketPrice(editItemDetailListBean.getIsEnableModifyMarketPrice());
                data.get(i).setIsEnableModifyStock(editItemDetailListBean.getIsEnableModifyStock());
                data.get(i).setIsSupplierItem(editItemDetailListBean.getIsSupplierItem());
                data.get(i).setIsShowModifyItemPrice(editItemDetailListBean.getIsShowModifyItemPrice());
                data.get(i).setIsShowModifyMarketPrice(editItemDetailListBean.getIsShowModifyMarketPrice());
                data.get(i).setIsShowModifyStock(editItemDetailListBean.getIsShowModifyStock());
                for (EdittItemDetailModularBean sku : data.get(i).getModularDataList()) {
                    // Keyed by SKU id and never cleared. A reload overwrites the entries for ids
                    // it lists and keeps entries for SKUs it no longer lists.
                    loadedStocks.put(sku.getSkuId(), sku.getStock());
                }
                break;
            }
        }
        // The save bar is shown only when IsShowSaveButton converts to 1; any other value hides
        // it.
        llGoodsUpdateSave.setVisibility(NumberUtils.toInt(editItemDetailListBean.getIsShowSaveButton()) == 1 ? View.VISIBLE : View.GONE);
        // This is the same list whose type-5 module was just given the flags.
        mAdapter.setNewData(editItemDetailListBean.getModularList());
        srlGoodsUpdate.finishRefresh();
    }

    @Override
    public void onError() {
        // Only ends the refresh indicator. The adapter keeps what it showed before.
        srlGoodsUpdate.finishRefresh();
    }

    @Override
    public void submitEditItemDetail() {
        showToast("保存修改成功！");
        // Subscribers to GoodsRefreshEvent are told to refresh. The page then closes directly,
        // without the exit dialog.
        org.greenrobot.eventbus.EventBus.getDefault().post(new GoodsRefreshEvent().setRefresh(true));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the ViewBinder. Unregistering stops ContentEvent
        // posts from reaching a destroyed page.
        ButterKnife.unbind(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Applies an edit to the first module whose type matches the event. Type 1 replaces the images
     * with the URL list, and an empty list clears them. Type 3 sets the first entry's text, so
     * that module needs one entry. Type 5 replaces the SKU list; the stored stocks are not
     * refreshed, so later saves still compare against the loaded values. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentEvent event) {
        if (event != null) {
            List<EditItemDetailBean> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                EditItemDetailBean detailBean = data.get(i);
                List<EdittItemDetailModularBean> dataList = detailBean.getModularDataList();
                // Only the first module of the event's type is changed. The break after the switch
                // ends the search even for types that are ignored.
                if (detailBean.getModularType() == event.getModularType()) {
                    switch (event.getModularType()) {
                        case EditItemDetailBean.GOOD_PIC_TYPE:
                            // A picture module that arrived without a list gets an empty one, so
                            // the new URLs have a place to go.
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                                detailBean.setModularDataList(dataList);
                            }
                            ArrayList<String> list = event.getPicUrlList();
                            if (CollectionUtils.isEmpty(list)) {
                                dataList.clear();
                            } else {
                                dataList.clear();
                                for (String url : list) {
                                    EdittItemDetailModularBean imageBean = new EdittItemDetailModularBean();
                                    imageBean.setPicUrl(url);
                                    dataList.add(imageBean);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            break;
                        case EditItemDetailBean.GOOD_DISCRIBE_TYPE:
                            dataList.get(0).setContent(event.getContent());
                            mAdapter.notifyDataSetChanged();
                            break;
                        case EditItemDetailBean.GOOD_DISTRIBUTE_TYPE:
                            dataList.clear();
                            dataList.addAll(event.getModularDataList());
                            mAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Validates the adapter's modules and returns them as a JSON string. It returns an empty
     * string in three cases: there is no data, a check failed (after a toast and, for most checks,
     * a scroll to a row), or building the JSON threw. onClick treats that empty string as a signal
     * not to send anything.
     */
    private String getJsonItemInfo() {
        List<EditItemDetailBean> data = mAdapter.getData();
        boolean isNoCheck = false;
        if (CollectionUtils.isEmpty(data)) {
            return "";
        }
        for (int i = 0; i < data.size(); i++) {
            EditItemDetailBean itemDetailBean = data.get(i);
            // A missing picture list or an empty first name entry stops the whole scan at the
            // first such module.
            if (itemDetailBean.getModularType() == EditItemDetailBean.GOOD_PIC_TYPE && CollectionUtils.isEmpty(itemDetailBean.getModularDataList())) {
                isNoCheck = true;
                rcvGoodsUpdate.scrollToPosition(0);
                showToast("请上传商品图片！");
                break;
            } else if (itemDetailBean.getModularType() == EditItemDetailBean.GOOD_NAME_TYPE && (CollectionUtils.isEmpty(itemDetailBean.getModularDataList()) || CommonUtils.isEmpty(itemDetailBean.getModularDataList().get(0).getContent()))) {
                isNoCheck = true;
                rcvGoodsUpdate.scrollToPosition(1);
                showToast("请填写商品名称！");
                break;
            } else if (itemDetailBean.getModularType() == EditItemDetailBean.GOOD_DISTRIBUTE_TYPE) {
                List<EdittItemDetailModularBean> list = itemDetailBean.getModularDataList();
                EdittItemDetailModularBean item;
                // A failing SKU ends only this SKU loop. The outer loop goes on to later modules,
                // and isNoCheck stays set.
                for (int k = 0; k < list.size(); k++) {
                    item = list.get(k);
                    if (CommonUtils.isEmpty(item.getPrice())) {
                        isNoCheck = true;
                        rcvGoodsUpdate.scrollToPosition(4);
                        showToast("请输入商品零售价！");
                        break;
                    }
                    // For login role 1 the range check applies only when priceType is "1" and max
                    // or min is set, and an unset bound is skipped. Example: with max "100" and
                    // min "50", price "120" fails because 120 > 100, and price "80" passes.
                    if (SellerConfig.customer.getLoginRole() == 1) {
                        if (!(CommonUtils.isEmpty(item.getMaxPrice()) && CommonUtils.isEmpty(item.getMinPrice()))) {
                            if ("1".equals(item.getPriceType()) && ((!CommonUtils.isEmpty(item.getMaxPrice()) && NumberUtils.toDouble(item.getPrice()) > NumberUtils.toDouble(item.getMaxPrice())) || (!CommonUtils.isEmpty(item.getMinPrice()) && NumberUtils.toDouble(item.getPrice()) < NumberUtils.toDouble(item.getMinPrice())))) {
                                isNoCheck = true;
                                ToastUtil.show(mContext, "零售价需在限制零售价范围内");
                                break;
                            }
                        }
                    } else if (SellerConfig.customer.getLoginRole() == 2) {
                        // For login role 2 the checks run when the channel lowest, max or min
                        // price is set. The price must not be below the channel lowest price, so
                        // lowest "30" with price "25" fails. With priceType "1" the price must
                        // also not exceed a set max or fall below min.
                        if (!(CommonUtils.isEmpty(item.getChannelLowestPrice()) && CommonUtils.isEmpty(item.getMaxPrice()) && CommonUtils.isEmpty(item.getMinPrice()))) {
                            if (NumberUtils.toDouble(item.getPrice()) < NumberUtils.toDouble(item.getChannelLowestPrice())) {
                                isNoCheck = true;
                                ToastUtil.show(mContext, "零售价需大于渠道最低价");
                                break;
                            }
                            if ("1".equals(item.getPriceType()) && ((!CommonUtils.isEmpty(item.getMaxPrice()) && NumberUtils.toDouble(item.getPrice()) > NumberUtils.toDouble(item.getMaxPrice())) || NumberUtils.toDouble(item.getPrice()) < NumberUtils.toDouble(item.getMinPrice()))) {
                                isNoCheck = true;
                                ToastUtil.show(mContext, "零售价需在限制零售价范围内");
                                break;
                            }
                        }
                    }
                    // Stock is checked after price, so a SKU missing both reports only the price.
                    if (CommonUtils.isEmpty(item.getStock())) {
                        isNoCheck = true;
                        rcvGoodsUpdate.scrollToPosition(4);
                        showToast("请填写商品库存！");
                        break;
                    }
                }
            }
        }
        if (isNoCheck) {
            return "";
        } else {
            // Keys sent: PicUrlList, ItemName, SellPoint, ItemStatus and PropertyList. Types 2, 3
            // and 4 read their first entry, so each needs one. Name and sell point go through
            // EncodeUtils; an empty value is sent as "".
            try {
                JSONObject object = new JSONObject();

                JSONArray picUrlArray = new JSONArray();
                JSONArray propertyArray = new JSONArray();
                for (int m = 0; m < data.size(); m++) {
                    EditItemDetailBean itemDetailBean = data.get(m);
                    List<EdittItemDetailModularBean> dataList = itemDetailBean.getModularDataList();
                    if (itemDetailBean.getModularType() == EditItemDetailBean.GOOD_PIC_TYPE) {
                        for (int j = 0; j < dataList.size(); j++) {
                            EdittItemDetailModularBean imageBean = dataList.get(j);
                            JSONObject picUrlObject = new JSONObject();
                            picUrlObject.put("PicUrl", imageBean.getPicUrl());
                            picUrlArray.put(picUrlObject);
                        }
                        object.put("PicUrlList", picUrlArray);
                    } else if (itemDetailBean.getModularType() == EditItemDetailBean.GOOD_NAME_TYPE) {
                        object.put("ItemName", CommonUtils.isEmpty(dataList.get(0).getContent()) ? "" : (EncodeUtils.encode(dataList.get(0).getContent())));
                    } else if (itemDetailBean.getModularType() == EditItemDetailBean.GOOD_DISCRIBE_TYPE) {
                        object.put("SellPoint", CommonUtils.isEmpty(dataList.get(0).getContent()) ? "" : (EncodeUtils.encode(dataList.get(0).getContent())));
                    } else if (itemDetailBean.getModularType() == EditItemDetailBean.GOOD_STATUS_TYPE) {
                        object.put("ItemStatus", dataList.get(0).getItemStatus());
                    } else if (itemDetailBean.getModularType() == EditItemDetailBean.GOOD_DISTRIBUTE_TYPE) {
                        for (int j = 0; j < itemDetailBean.getModularDataList().size(); j++) {
                            EdittItemDetailModularBean infoBean = dataList.get(j);
                            JSONObject propertyObject = new JSONObject();
                            // Every SKU is sent with its id, market price and price. Stock is
                            // compared with loadedStocks: loaded "10" with current "10" sends "",
                            // current "12" sends "12", and an id that was never loaded compares
                            // against null, so its stock is sent.
                            propertyObject.put("SkuId", infoBean.getSkuId());
                            propertyObject.put("MarketPrice", infoBean.getMarketPrice());
                            propertyObject.put("Price", infoBean.getPrice());
                            // 库存未修改时传空字符串
                            propertyObject.put("Stock", TextUtils.equals(loadedStocks.get(infoBean.getSkuId()), infoBean.getStock()) ? "" : infoBean.getStock());
                            propertyArray.put(propertyObject);
                        }
                        object.put("PropertyList", propertyArray);
                    }
                }
                return object.toString();
            } catch (JSONException e) {
                // A JSON error is only logged, and the method falls through to "", which onClick
                // treats like a failed check.
                e.printStackTrace();
            }

            return "";
        }
    }

    @OnClick({R.id.iv_order_update_close, R.id.btn_goods_update_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_goods_update_save:
                // getJsonItemInfo runs here to validate and again below to build the body, so on
                // success every check runs twice. The second run shows no toast because nothing
                // changed in between.
                if (CommonUtils.isEmpty(getJsonItemInfo())) {
                    return;
                }
                // The business role saves through submitItemDetail and the channel role through
                // submitItemDetailDraft. Any other role sends nothing.
                if (SellerConfig.isBusinessRole()) {
                    getPresenter().submitItemDetail(itemId, getJsonItemInfo());
                } else if (SellerConfig.isChannelRole()) {
                    getPresenter().submitItemDetailDraft(itemId, getJsonItemInfo());
                }
                break;
            case R.id.iv_order_update_close:
                // Only hides the hint bar. Nothing on this page shows it again.
                llOrderUpdateHint.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the same confirmation as the toolbar arrow. super is not called, so the page
        // closes only through the dialog's confirm button.
        showExitDialog();
    }
}
