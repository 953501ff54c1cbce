/*
 * Shows a store's per-product statistics as a paged pull-to-refresh list. The list can be sorted
 * by sales, views or favorites and limited to the last seven days or to one chosen month. Tapping
 * a sort header or picking a date range updates the order and date fields, resets to page 1 and
 * calls onDataPrepare(true). That method requests the page from SjSupportApi and hands the parsed
 * items back to the base activity, which then calls onGetView to bind each row. The fields set in
 * onClick, the date popup and the month dialog are the only inputs to that request.
 */
package app.elsator.view.analysis;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.analysis.ProducAnalyisBean;
import app.elsator.view.customView.DatePopupHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.Component.wheelview.DateOrCityChooseLdy;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class ProductAnalysisActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {

    private TextView tvRecently;
    private Time time;
    private DatePopupHelper popwindows;
    private GoodsTagHelper goodsTagModelWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base activity inflates the content layout and the title-bar layout passed here, then
        // calls initView, which looks up views from both.
        super.onCreate(savedInstanceState, R.layout.activity_product_analysis, R.layout.title_shopdata_yelow);
    }

    @Override
    public void initView() {
        super.initView();

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("商品数据");
        tvTitle.setTextSize(20);
        ImageButton btnBack = findViewById(R.id.ibt_back);
        btnBack.setOnClickListener(this);
        tvRecently = findViewById(R.id.tv_recently);
        tvRecently.setOnClickListener(this);

        RelativeLayout layoutSales = findViewById(R.id.rl_sales_productanalysis);
        RelativeLayout layoutViews = findViewById(R.id.rl_views_productanalysis);
        RelativeLayout layoutCollection = findViewById(R.id.rl_collection_productanalysis);
        RelativeLayout layoutShares = findViewById(R.id.rl_shares_productanalysis);
        layoutSales.setOnClickListener(this);
        layoutViews.setOnClickListener(this);
        layoutCollection.setOnClickListener(this);
        layoutShares.setOnClickListener(this);

        tvSales = findViewById(R.id.tv_sales_productanalysis);
        tvViews = findViewById(R.id.tv_views_productanalysis);
        tvCollection = findViewById(R.id.tv_collection_productanalysis);
        tvShares = findViewById(R.id.tv_shares_productanalysis);

        indicator01 = findViewById(R.id.indicator01);
        indicator02 = findViewById(R.id.indicator02);
        indicator03 = findViewById(R.id.indicator03);

        // Captured once when the screen is created; the month dialog uses this year and month as
        // its starting point until the user confirms a month.
        time = new Time();
        time.setToNow();

        popwindows = new DatePopupHelper(this);

        // Marks the sales column as selected with a descending arrow, matching the field defaults
        // OrderType 0 and OrderTypeIndex 0 used by the first request.
        addCollectDrawable(tvSales, R.drawable.ic_manage_arrows_blue_down);
        setIndicatorSelectColor(indicator01, tvSales, 1);

        // The adapter must exist before the empty view is customised, because the empty view is
        // then reached through getCustomEmptyView.
        initAdapter();
        setFooterViewBgColor(R.color.default_app_bg);
        ((ImageView) getCustomEmptyView().findViewById(R.id.image_nogoods)).setImageResource(R.drawable.ic_no_record);
        tvRecently.setText("最近7天");

        goodsTagModelWork = new GoodsTagHelper(this);
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {

        // Rows come from the models the base activity filled through executeOnLoadDataSuccess, so
        // the cast relies on onDataPrepare only supplying ProducAnalyisBean items.
        ProducAnalyisBean item = (ProducAnalyisBean) getModels().get(position);
        View view;
        // Recycled rows still hold the previous item's state, which is why every visibility and
        // label below is set explicitly instead of only when a condition holds.
        if (convertView == null) {
            view = LayoutInflater.from(this).inflate(R.layout.item_product_analysis, null);
        } else {
            view = convertView;
        }

        ImageView imgPic = ViewFinder.find(view, R.id.img_pic_productanalysis);// 商品图片
        TextView tvSales = ViewFinder.find(view, R.id.tv_sales_product_analysis);// 价格
        TextView tvtitle = ViewFinder.find(view, R.id.tv_title_productanalysis);// 标题
        TextView tvCollection = ViewFinder.find(view, R.id.tv_collection_productanalysis_item);// 收藏量
        TextView tvViews = ViewFinder.find(view, R.id.tv_views_productanalysis_item);// 浏览量
        TextView tvShares = ViewFinder.find(view, R.id.tv_shares_productanalysis_item);// 订单量

        ImageView goods_type = ViewFinder.find(view, R.id.goods_type); // 保税/跨境商品标记
        TextView is_pre_dale = ViewFinder.find(view, R.id.is_pre_dale);// 预售标记
        LinearLayout ll_label_productanalysis = ViewFinder.find(view, R.id.ll_label_productanalysis);// 标签容器

        // Trade type 1 shows the bonded icon and type 2 the direct-mail icon, each only when the
        // helper returns a non-empty icon address; the icon is resized with the helper's
        // dimensions before loading.
        String bondedGoodsTag = goodsTagModelWork.getBondedIcon();      //保税商品标记地址
        String crossBorderGoodsTag = goodsTagModelWork.getDirectMailIcon();  //跨境商品标记地址

        //保税商品图标
        if (1 == item.getItemTradeType() && !CommonUtils.isEmpty(bondedGoodsTag)) {
            goods_type.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyBondedIconSize(goods_type.getLayoutParams());
            ImageLoader2.getInstance().displayImage(bondedGoodsTag, -1, goods_type);
        }
        //海淘商品图标
        else if (2 == item.getItemTradeType() && !CommonUtils.isEmpty(crossBorderGoodsTag)) {
            goods_type.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyDirectMailIconSize(goods_type.getLayoutParams());
            ImageLoader2.getInstance().displayImage(crossBorderGoodsTag, -1, goods_type);
        } else {
            // Any other trade type, or a missing icon address, hides the marker so a recycled row
            // does not keep the previous product's icon.
            goods_type.setVisibility(View.GONE);
        }

        // The marker is shown only when the pre-sale flag equals 1; any other value hides it.
        if (!CommonUtils.isEmpty(item.getIsPreSale() + "")) {
            if (item.getIsPreSale() == 1) {
                is_pre_dale.setVisibility(View.VISIBLE);
            } else {
                is_pre_dale.setVisibility(View.GONE);
            }
        }

        if (!CommonUtils.isEmpty(item.getTitle())) {
            // A pre-sale title gets two full-width spaces in front and a flag of 0 gets the plain
            // title; other flag values leave the row's previous text in place.
            if (item.getIsPreSale() == 1) {
                tvtitle.setText("　　" + item.getTitle());
            } else if (item.getIsPreSale() == 0) {
                tvtitle.setText(item.getTitle());
            }
        }
        // The counts are turned into text with string concatenation because setText with a bare
        // int would be read as a string resource id.
        tvSales.setText("¥" + item.getPromotionPrice());
        tvCollection.setText(item.getTotalFavorCount() + "");
        tvViews.setText(item.getTotalVisitorCount() + "");
        tvShares.setText(item.getTotalOrderCount() + "");

        // 加载商品图片
        ImageLoader2.getInstance().displayImage(item.getPicUrl(), R.drawable.list_loading_goods, imgPic);
        //展示商品标签

        addLabelView(item, ll_label_productanalysis);
        return view;
    }

    //展示标签
    private void addLabelView(ProducAnalyisBean producBean, LinearLayout ll_label_productanalysis) {
        // Clearing first is required because the container belongs to a recycled row; without it,
        // labels from earlier items would pile up.
        ll_label_productanalysis.removeAllViews();
        List<ProducAnalyisBean.GoodsBeanLabel> labelList = producBean.getLabelList();
        for (int i = 0; i < labelList.size(); i++) {
            // NumberUtils.toInt turns the label type string into a number, so a type that is not
            // exactly 1 leaves the label out.
            int labelType = NumberUtils.toInt(labelList.get(i).getLabelType());
            if (labelType != 1) {// 只展示类型为1的标签
                continue;
            }
            TextView labelTextView = new TextView(this);
            labelTextView.setTextColor(getResources().getColor(R.color.white));
            labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            labelTextView.setBackground(getDrawable(R.drawable.bg_corner_3_solid_0cc3ff_01a3fe));
            labelTextView.setPadding(SizeUtils.dp2px(5.0F), 0, SizeUtils.dp2px(5.0F), 0);
            labelTextView.setText(labelList.get(i).getLabelName());
            ll_label_productanalysis.addView(labelTextView);
            // The check uses the number of labels already shown, so every shown label except the
            // first one gets the left margin, even if earlier entries were skipped.
            if (ll_label_productanalysis.getChildCount() > 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labelTextView.getLayoutParams();
                layoutParams.leftMargin = SizeUtils.dp2px(5.0F);
                labelTextView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    protected void onDataPrepare(final boolean refresh) {
        // 排序类型OrderType：0 销量，1 浏览量，2 收藏，3 分享；日期类型DATETYPE：0 最近7天，1 某月
        ErrorLogger.debug(
                TAG,
                "排序类型OrderType:" + OrderType + " 升序降序OrderTypeIndex:"
                        + OrderTypeIndex + " 日期类型DATETYPE:" + DATETYPE
                        + " YEARINDEX:" + YEARINDEX + " MOUNTHINDEX:"
                        + MOUNTHINDEX);
        // Asks for 20 items per page; indexPage comes from the base activity and is reset to 1 by
        // every sort or date change before this call.
        SjSupportApi.getInstance().fetchStoreItemAnalysisList(SellerConfig.customer.getStoreId(), OrderType + "",
                OrderTypeIndex + "", DATETYPE + "", YEARINDEX + "", MOUNTHINDEX + "", 20, indexPage, new HttpCallback(this) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // "total" tells the base activity how many items exist, so it can decide
                        // whether more pages can be loaded; "itemList" is parsed into beans for
                        // onGetView.
                        int totalCount = response.getInt("total");
                        List<ProducAnalyisBean> dataList = GsonHelper.getInstance().parseList(response.getString("itemList"), ProducAnalyisBean.class);
                        executeOnLoadDataSuccess(dataList, totalCount, refresh);
                    }

                    @Override
                    public void onError(int statusCode) {
                        // On failure no data is passed on; only the load state is ended so the
                        // refresh indicator stops.
                        executeOnLoadFinish();
                    }
                });

    }

    private View indicator01, indicator02, indicator03, indicator04;
    private TextView tvSales, tvViews, tvCollection, tvShares;
    /**
     * A true flag means the next tap on that column asks for OrderTypeIndex 0 with a blue down
     * arrow, and a false flag means OrderTypeIndex 1 with an up arrow. Sales starts false because
     * it is already shown selected and descending.
     */
    private boolean isCollection = true, isViews = true, isSales = false, isShare = true;
    private int OrderType = 0, OrderTypeIndex = 0;
    /**
     * Set only by recently() to 0 and by the month dialog to 1, and sent with YEARINDEX and
     * MOUNTHINDEX, which stay 0 in the seven-day mode.
     */
    public int DATETYPE = 0;// 日期类型
    protected int YEARINDEX, MOUNTHINDEX;
    private String TAG = "ProductAnalysisActivity";

    /**
     * Puts the sales, views and favorites headers back into the idle look, with grey text, hidden
     * indicators and grey down arrows.
     */
    private void iniIndicator() {
        setIndicatorIdoleColor(indicator01, tvSales, 2);
        setIndicatorIdoleColor(indicator02, tvViews, 3);
        setIndicatorIdoleColor(indicator03, tvCollection, 4);
        addCollectDrawable(tvViews, R.drawable.ic_manage_arrows_greay_down);
        addCollectDrawable(tvSales, R.drawable.ic_manage_arrows_greay_down);
        addCollectDrawable(tvCollection, R.drawable.ic_manage_arrows_greay_down);

    }

    /**
     * 按收藏量排序，再次点击切换排序方向
     */
    private void collectionSort() {
        // Selecting a column sets the other two flags to true, so returning to a column always
        // starts descending. For example: tap favorites and get 0 with a down arrow, tap again and
        // get 1 with an up arrow, tap sales and get 0 again.
        startLoading();
        setIndicatorSelectColor(indicator03, tvCollection, 1);
        setIndicatorIdoleColor(indicator01, tvSales, 2);
        setIndicatorIdoleColor(indicator02, tvViews, 3);
        isViews = true;
        isSales = true;
        // Resetting the page before the refresh makes the request start from the first page under
        // the new order.
        setIndexPage(1);
        OrderType = 2;
        if (!isCollection) {
            isCollection = true;
            OrderTypeIndex = 1;
            addCollectDrawable(tvCollection, R.drawable.ic_manage_arrows_blue_up);

        } else {
            isCollection = false;
            OrderTypeIndex = 0;
            addCollectDrawable(tvCollection, R.drawable.ic_manage_arrows_blue_down);

        }
        // The other headers get grey arrows again because the select and idle helpers above have
        // already replaced every arrow with a default one.
        addCollectDrawable(tvViews, R.drawable.ic_manage_arrows_greay_down);
        addCollectDrawable(tvSales, R.drawable.ic_manage_arrows_greay_down);
        addCollectDrawable(tvShares, R.drawable.ic_manage_arrows_greay_down);
        onDataPrepare(true);
    }

    private void viewsSort() {
        startLoading();
        setIndicatorSelectColor(indicator02, tvViews, 1);
        setIndicatorIdoleColor(indicator01, tvSales, 2);
        setIndicatorIdoleColor(indicator03, tvCollection, 3);
        isCollection = true;
        isSales = true;
        setIndexPage(1);
        OrderType = 1;
        if (!isViews) {
            isViews = true;
            OrderTypeIndex = 1;
            addCollectDrawable(tvViews, R.drawable.ic_manage_arrows_blue_up);

        } else {
            isViews = false;
            OrderTypeIndex = 0;
            addCollectDrawable(tvViews, R.drawable.ic_manage_arrows_blue_down);

        }
        addCollectDrawable(tvCollection, R.drawable.ic_manage_arrows_greay_down);
        addCollectDrawable(tvSales, R.drawable.ic_manage_arrows_greay_down);
        addCollectDrawable(tvShares, R.drawable.ic_manage_arrows_greay_down);
        onDataPrepare(true);
    }

    private void defaultSort() {
        startLoading();
        setIndicatorSelectColor(indicator01, tvSales, 1);
        setIndicatorIdoleColor(indicator02, tvViews, 2);
        setIndicatorIdoleColor(indicator03, tvCollection, 3);
        isCollection = true;
        isViews = true;
        setIndexPage(1);
        OrderType = 0;
        // Sales starts with isSales false, so the first tap on the already selected sales header
        // gives OrderTypeIndex 1 and an up arrow, reversing the default order.
        if (!isSales) {
            isSales = true;
            OrderTypeIndex = 1;
            addCollectDrawable(tvSales, R.drawable.ic_manage_arrows_blue_up);

        } else {
            isSales = false;
            OrderTypeIndex = 0;
            addCollectDrawable(tvSales, R.drawable.ic_manage_arrows_blue_down);

        }
        addCollectDrawable(tvCollection, R.drawable.ic_manage_arrows_greay_down);
        addCollectDrawable(tvViews, R.drawable.ic_manage_arrows_greay_down);
        addCollectDrawable(tvShares, R.drawable.ic_manage_arrows_greay_down);
        onDataPrepare(true);
    }

    private void sharesSort() {
        setIndicatorSelectColor(indicator04, tvShares, 1);
        setIndicatorIdoleColor(indicator01, tvSales, 2);
        setIndicatorIdoleColor(indicator02, tvViews, 3);
        setIndicatorIdoleColor(indicator03, tvCollection, 4);
        isCollection = false;
        isViews = false;
        isSales = false;
        setIndexPage(1);
        OrderType = 3;
        if (!isShare) {
            isShare = true;
            OrderTypeIndex = 1;
            addCollectDrawable(tvShares, R.drawable.ic_manage_arrows_yelow_down);

        } else {
            isShare = false;
            OrderTypeIndex = 0;
            addCollectDrawable(tvShares, R.drawable.ic_manage_arrows_yelow_up);
        }
        addCollectDrawable(tvCollection, R.drawable.ic_manage_arrows_greay_down);
        addCollectDrawable(tvViews, R.drawable.ic_manage_arrows_greay_down);
        addCollectDrawable(tvSales, R.drawable.ic_manage_arrows_greay_down);
        onDataPrepare(true);
    }

    // view选择后颜色变化
    private void setIndicatorSelectColor(View v, TextView tv, int type) {
        // The type argument is not read; each call shows the indicator, colors it and the text
        // blue, and gives a blue down arrow, which callers then replace to match the sort
        // direction.
        v.setVisibility(View.VISIBLE);
        v.setBackgroundColor(Color.parseColor("#23b4f3"));
        tv.setTextColor(Color.parseColor("#23b4f3"));
        addCollectDrawable(tv, R.drawable.ic_manage_arrows_blue_down);
    }

    // view未选择时颜色变化
    private void setIndicatorIdoleColor(View v, TextView tv, int type) {
        v.setVisibility(View.INVISIBLE);
        tv.setTextColor(Color.parseColor("#848484"));
        addCollectDrawable(tv, R.drawable.ic_manage_arrows_greay_down);
    }

    private void addCollectDrawable(TextView view, int id) {
        Drawable collectDrawable = getResources().getDrawable(id);
        // setCompoundDrawables draws a drawable only with bounds already set, so the drawable's
        // own minimum size is applied first.
        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(),
                collectDrawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, collectDrawable, null);
    }

    @Override
    public void onClick(View v) {

        // Only the back button, the sales, views and favorites headers and the date label have
        // this activity as their listener, so these are the only ids handled.
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.rl_collection_productanalysis:
                collectionSort();

                break;
            case R.id.rl_sales_productanalysis:
                defaultSort();

                break;
            case R.id.rl_views_productanalysis:
                viewsSort();
                break;
            case R.id.tv_recently:
                // Passes the date listener below, which receives the taps from inside the popup
                // anchored to the date label.
                popwindows.showDatePopup(tvRecently, listener);
                break;
            default:
                break;
        }

    }

    private boolean isRecently = true;// 默认最近7天

    // 日期选择弹窗的点击事件
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_mothdata:// 月份
                    // The popup is dismissed right after the month dialog is created and shown, so
                    // the dialog stays on screen by itself.
                    showMothDialog();
                    popwindows.dismiss();
                    break;
                case R.id.tv_sevenday:// 最近7天
                    recently();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * isRecently tells showMothDialog to start from the current date again instead of the last
     * confirmed month.
     */
    private void recently() {
        isRecently = true;
        startLoading();
        tvRecently.setText("最近7天");
        // Zeroing year and month together with the date type sends the same values as the screen's
        // starting request.
        DATETYPE = 0;
        MOUNTHINDEX = 0;
        YEARINDEX = 0;
        setIndexPage(1);
        onDataPrepare(true);
        popwindows.dismiss();

    }

    // 月份选择对话框
    private void showMothDialog() {
        // Creates a month picker with 2014 as the lowest selectable year.
        DateOrCityChooseLdy dateOrCityChooseDialog = new DateOrCityChooseLdy(
                this, R.style.FullScreenDialog, true, 2014);
        dateOrCityChooseDialog.setMinYear(2014);
        dateOrCityChooseDialog.setLastViewVisible(View.GONE);
        dateOrCityChooseDialog.setTitle("选择月份");
        dateOrCityChooseDialog.setRightColor(Color.parseColor("#FFA72D"));

        // After a confirmed month the dialog reopens on that month; in seven-day mode it opens on
        // the year and month captured when the screen was created.
        if (!isRecently) {
            dateOrCityChooseDialog.setYear(YEARINDEX);
            dateOrCityChooseDialog.setMonth(MOUNTHINDEX);
        } else {
            dateOrCityChooseDialog.setYear(time.year);
            dateOrCityChooseDialog.setMonth(time.month);
        }
        dateOrCityChooseDialog
                .setDateOrCityChooseListener(new DateOrCityChooseLdy.DateOrCityChooseListener() {
                    @Override
                    public void onCancel(DateOrCityChooseLdy dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(String date,
                                         DateOrCityChooseLdy dialog) {
                        // Confirming switches to month mode and stores the picked year and month
                        // as integers, which onDataPrepare then sends with DATETYPE 1.
                        startLoading();
                        isRecently = false;
                        DATETYPE = 1;
                        popwindows.dismiss();
                        ErrorLogger.error(TAG,
                                "当前选择月份:"+dialog.getCurrentYear()
                                        + "年" + dialog.getCurrentMonth()+ "月");
                        MOUNTHINDEX = NumberUtils.toInt(dialog
                                .getCurrentMonth());
                        YEARINDEX = NumberUtils.toInt(dialog
                                .getCurrentYear());
                        // Only the month number is shown on the date label, for example "3月" for
                        // March, whatever the year.
                        tvRecently.setText(MOUNTHINDEX + "月");
                        setIndexPage(1);
                        onDataPrepare(true);
                        dialog.dismiss();
                    }

                });
        Window window = dateOrCityChooseDialog.getWindow();
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.PopupAnimation);
        // 设置窗口弹出位置
        window.setGravity(Gravity.BOTTOM);
        // Removing the decor padding together with the full-width layout below lets the dialog
        // reach both screen edges at the bottom of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // Shown only after the window attributes are set, so the dialog first appears already
        // docked at the bottom with the popup animation.
        dateOrCityChooseDialog.show();
    }

}
