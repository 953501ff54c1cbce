/*
 * Searches goods by keyword on a pull-to-refresh list whose paging, model list and empty view come
 * from BaseAbsActivity. Submitting the query stores the trimmed keyword, swaps the cancel text for
 * a back button, hides the keyboard and calls loadData. loadData fetches items from SjSupportApi
 * and feeds them to executeOnLoadDataSuccess. onGetView then draws each GoodsManageBean row with
 * status colours and an optional trade-type tag image from GoodsTagHelper.
 */
package app.elsator.view.goodsManage;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.event.GoodsRefreshEvent;
import app.elsator.model.javabean.goodsManage.GoodsManageBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索界面
 */
public class ProSearchActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {

    private TextView cancelTv;
    private ClearEditText searchCet;
    private ClearEditText focusCet;
    private ImageButton backIbt;
    /**
     * Empty until the first submit, then the trimmed query text; every loadData sends it.
     */
    private String keyWord = "";
    /**
     * Supplies the tag icon addresses and sizes read by onGetView for each row.
     */
    private GoodsTagHelper goodsTagModelWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate receives the layout, and registration follows it so the
        // GoodsRefreshEvent subscriber is active once the screen is built.
        super.onCreate(savedInstanceState, R.layout.activity_prosearch, 0);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        this.cancelTv = this.findViewById(R.id.title_search_cancel_tv);
        this.cancelTv.setOnClickListener(this);

        this.searchCet = this.findViewById(R.id.title_search_cet);
        this.focusCet = this.findViewById(R.id.title_search_focus_cet);

        this.backIbt = this.findViewById(R.id.ibt_back);
        this.searchCet.setOnEditorActionListener(onEditorActionListener);
        searchCet.setOnClickListener(this);
        this.backIbt.setOnClickListener(this);

        searchCet.requestFocus();

        initAdapter();
        initEmptyView();
        goodsTagModelWork = new GoodsTagHelper(this);

        pullToRefreshAdapterViewBase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position is one ahead of the model index, so position 3 reads model
                // 2. Position 0 has no model and is ignored.
                int realIndex = i - 1;
                if (realIndex < 0) {
                    return;
                }
                GoodsManageBean bean = (GoodsManageBean)getModels().get(realIndex);
                // Rows without a local item id open nothing.
                if (!CommonUtils.isEmpty(bean.getLocalItemId())) {
                    ActivityNavigator.openGoodsInfoUpdate(ProSearchActivity.this, bean.getLocalItemId());
                }
            }
        });
    }

    @Override
    protected void onDataPrepare(boolean b) {
        // Preparing data only stops the loading state; fetching happens in loadData.
        stopLoading();
    }

    public void loadData(final boolean pIsRefresh) {
        // Page size and page index come from the base class. The category and order filters, -1
        // and "0" match the other search screen's request.
        SjSupportApi.getInstance().fetchItemList(-1, keyWord, "{\"CategoryInfo\":[{\"FirstCategoryId\":\"0\",\"SecondCategoryId\":\"0\"}]}",
            "{\"OrderTypeInfo\":[{\"OrderType\":\"0\",\"OrderTypeIndex\":\"0\"}]}", getPageSize(), getIndexPage(), "0", new HttpCallback(this) {
                @Override
                public void onSuccess(ApiResponse apiResponse) throws Exception {
                    // A response with empty data is treated as an empty load, so the not-found
                    // view can show.
                    if (!CommonUtils.isEmpty(apiResponse.getResult())) {
                        // Rows are parsed from the response's itemList. The total passed on is the
                        // activity's current getTotalCount(), not a value read from this response.
                        List<GoodsManageBean> beans = GsonHelper.getInstance().jsonToList(apiResponse.getString("itemList"), GoodsManageBean.class);
                        ProSearchActivity.this.executeOnLoadDataSuccess(beans, ProSearchActivity.this.getTotalCount(), pIsRefresh);
                    } else {
                        ProSearchActivity.this.executeOnLoadDataSuccess(null, 0, pIsRefresh);
                    }
                }

                @Override
                public void onError(int i) {
                    // A failed request is reported as an empty success with total 0. The custom
                    // empty view is then hidden, so the not-found message appears only for a real
                    // empty result.
                    ProSearchActivity.this.executeOnLoadDataSuccess(null, 0, pIsRefresh);
                    ProSearchActivity.this.getCustomEmptyView().setVisibility(View.GONE);
                }
            });
    }

    /**
     * 空视图
     */
    private void initEmptyView() {
        // Fills the empty view already in the activity layout once, with the search icon and the
        // not-found hint.
        ImageView iv = findViewById(R.id.empty_view_iv);
        iv.setImageResource(R.drawable.ic_soushuo);
        TextView tv = findViewById(R.id.empty_view_tv);
        tv.setText("没找到合适的商品，换个其他词试试吧～");
    }

    @Override
    public View onGetView(int i, View view, ViewGroup viewGroup) {

        // The row's model is read by position. A recycled view is reused, and only a null one is
        // inflated, with no parent.
        GoodsManageBean bean = (GoodsManageBean)getModels().get(i);
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.item_goodsearch, null);
        }

        // ViewFinder looks up each child view within this row view.
        TextView tv_Title = ViewFinder.get(view, R.id.tv_title);
        TextView tv_Status = ViewFinder.get(view, R.id.tv_goods_status);
        TextView tv_OriginalPricce = ViewFinder.get(view, R.id.tv_goods_originalPricce);
        TextView tv_ordercount = ViewFinder.get(view, R.id.tv_goods_ordercount);
        TextView tv_storeCount = ViewFinder.get(view, R.id.tv_goods_storecount);
        ImageView iv_picUrl = ViewFinder.get(view, R.id.iv_goods_pic);
        ImageView iv_label = ViewFinder.get(view, R.id.iv_goods_lable);

        CommonUtils.setText(tv_Title, bean.getTitle());
        CommonUtils.setText(tv_OriginalPricce, "¥ " + bean.getPrice());
        CommonUtils.setText(tv_ordercount, "销量：" + bean.getTotalOrderCount());
        CommonUtils.setText(tv_storeCount, "库存：" + bean.getStoreCount());
        ImageLoader2.getInstance().displayImage(bean.getPicUrl(), R.drawable.list_loading_goods, iv_picUrl);

        //上下架标签
        ViewStyler.getInstance().applyColorPair(tv_Status, 5, bean.getItemStatus() == 1 ? R.color.color_D7F2FE : R.color.color_EAEAEA);
        tv_Status.setTextColor(getResources().getColor(bean.getItemStatus() == 1 ? R.color.color_23B4F3 : R.color.light_text_color));
        CommonUtils.setText(tv_Status, bean.getItemStatus() == 1 ? "上架中" : "已下架");

        //按交易类型显示标签
        String bondedIcon = goodsTagModelWork.getBondedIcon();
        String directMailIcon = goodsTagModelWork.getDirectMailIcon();
        // Trade type 1 shows the bonded icon and 2 the direct-mail icon, each only when its
        // address is non-empty. Any other case hides the tag, which also clears a tag left on a
        // recycled row.
        if (1 == bean.getItemTradeType() && !CommonUtils.isEmpty(bondedIcon)) {
            iv_label.setVisibility(View.VISIBLE);
            // The icon size is applied to the existing layout params before the image loads.
            goodsTagModelWork.applyBondedIconSize(iv_label.getLayoutParams());
            ImageLoader2.getInstance().loadImage(bondedIcon, -1, iv_label);
        } else if (2 == bean.getItemTradeType() && !CommonUtils.isEmpty(directMailIcon)) {
            iv_label.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyDirectMailIconSize(iv_label.getLayoutParams());
            ImageLoader2.getInstance().loadImage(directMailIcon, -1, iv_label);
        } else {
            iv_label.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The field initializer runs at construction, so the listener already exists when initView
     * attaches it.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Every editor action is logged, including ones that do not start a search.
            ErrorLogger.log(BaseActivity.TAG, "onFocusChange onEditorAction1:" + actionId + ";tv=" + textView.getId() + ";tag" + textView.getTag());
            if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                searchCet.setFocusable(true);
                searchCet.requestFocus();

                // After a submit the back button replaces the cancel text; both close the screen.
                backIbt.setVisibility(View.VISIBLE);
                cancelTv.setVisibility(View.GONE);
                keyWord = searchCet.getText().toString().trim();

                // Makes the list visible before results arrive.
                pullToRefreshAdapterViewBase.getRefreshableView().setVisibility(View.VISIBLE);

                hideSoftInputFromWindow();

                // Marks this as a first load before requesting page one as a refresh.
                setFirstLoading(true);
                loadData(true);
            }
            return false;
        }
    };

    /**
     * 唤起键盘
     *
     * @param editText
     */
    private void keyBoradHandler(View editText) {
        InputMethodManager m = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    private void hideSoftInputFromWindow() {
        // 隐藏输入键盘
        InputMethodManager imm = (InputMethodManager)searchCet.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden only when the input method is active for this window.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(searchCet.getApplicationWindowToken(), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsRefreshEvent goodsManageEvent) {
        // A refresh event reloads page one with the last submitted keyword.
        if (goodsManageEvent != null && goodsManageEvent.isRefresh()) {
            loadData(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel and back both close the screen with its animation. Clicks on the search field
        // reach default and do nothing.
        switch (view.getId()) {
            case R.id.title_search_cancel_tv:
                this.finishAnimation();
                break;
            case R.id.ibt_back:
                this.finishAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate so no further events reach this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
