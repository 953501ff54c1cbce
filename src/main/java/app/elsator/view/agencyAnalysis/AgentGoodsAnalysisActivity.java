/*
 * Shows a paged goods list for the agent analysis screen, sorted by sales, views or favourites and
 * limited to the recent period or a chosen month. The sort buttons, the filter dialog and the
 * month picker only change orderType, orderTypeIndex, dateType, year and month, then call
 * getData(true) to reload. onDataPrepare reads those fields and builds two JSON strings from them.
 * It then requests the list for the logged-in channel or business. onGetView draws each row from
 * the AgencyGoodsBean at its position, with trade-type icons from GoodsTagHelper and labels built
 * at bind time.
 */
package app.elsator.view.agencyAnalysis;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.agencyAnalysis.AgencyGoodsBean;
import app.elsator.view.customView.DrawableCenterButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.Component.wheelview.DateOrCityChooseLdy;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.system.DateUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseAbsActivity;

import java.util.List;

/**
 * des 代理商分析 商品分析界面
 */

public class AgentGoodsAnalysisActivity extends BaseAbsActivity implements AgentFiltrateDialog.OnFiltrateClickListener {

    @Bind(R.id.title_right_tv)
    TextView rightTv;
    @Bind(R.id.title_line_v)
    View topLine;
    @Bind(R.id.back_iv)
    ImageButton backBtn;

    /**
     * These are the OrderType values written into the request JSON: 0 for sales, 1 for views, 2
     * for favourites.
     */
    private static final int SALES = 0;

    private static final int VIEWS = 1;

    private static final int COLLECT = 2;

    /**
     * Starts on SALES to match the sales button, which is checked by default.
     */
    private int orderType = SALES;

    /**
     * Sent as OrderTypeIndex. buttonCheck sets it to 0 for a descending button and 1 for an
     * ascending one. All buttons share this one field.
     */
    private int orderTypeIndex = 0;

    /**
     * Each sort button keeps its own direction flag, and true shows the descending arrow. Only the
     * sales flag starts true, so the first sales click switches to ascending. The first views or
     * favourites click switches to descending.
     */
    private boolean isSaleroomFirst = true;

    private boolean isOrderFirst;

    private boolean isMemberFirst;
    private int startCategory;
    /**
     * 1 selects the recent period and 2 the month held in year and month.
     */
    private String dateType = "1";
    /**
     * year and month stay null until a month is confirmed in the picker.
     */
    private String year;

    private AgentFiltrateDialog dialog;
    private Time time;
    private boolean isRecently = true;
    private String month;
    private GoodsTagHelper goodsTagModelWork;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_agent_goods_analysis, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before initTitle, which uses rightTv and topLine.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing. Here it is only logged.
        startCategory = intent.getIntExtra("StartCategory", -1);
        ErrorLogger.debug(TAG, "GetChannelCustomerBuyTimesAnalysis startCategory=" + startCategory);
        initTitle();
        initButtonSort();
        initAdapter();

        initTime();
        initDialog();

        // onGetView reads the bonded and direct-mail icon URLs from this helper.
        goodsTagModelWork = new GoodsTagHelper(this);

    }

    private void initDialog() {
        // One dialog is created and reused. Its row titles are set again each time the filter is
        // opened.
        dialog = new AgentFiltrateDialog(this);
        dialog.setFiltrateDialogOnClick(this);
    }

    //初始化时间
    private void initTime() {
        time = new Time();
        time.setToNow();
    }

    private void initTitle() {
        topLine.setVisibility(View.GONE);
        TextView title = findViewById(R.id.title_tv);
        title.setText("商品分析");

        //显示右上角筛选
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("筛选");
    }

    private void initButtonSort() {
        DrawableCenterButton salesBtn = findViewById(R.id.shop_analysis_saleroom_sort_btn);
        DrawableCenterButton orderBtn = findViewById(R.id.shop_analysis_order_sort_btn);
        DrawableCenterButton memberBtn = findViewById(R.id.shop_analysis_member_sort_btn);

        // 默认选中销售额
        salesBtn.setChecked(true);

        // 排序监听
        salesBtn.setOnClickListener(buttonSort);
        orderBtn.setOnClickListener(buttonSort);
        memberBtn.setOnClickListener(buttonSort);

        // 初始按钮样式
        buttonCheck(salesBtn, true);
        buttonCheck(orderBtn, true);
        buttonCheck(memberBtn, true);
    }

    /**
     * 设置网络数据刷新
     *
     * @param refresh 区分刷新类型
     */
    @Override
    protected void onDataPrepare(final boolean refresh) {
        HttpCallback callBack = new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse ret) throws Exception {
                // The rows come from the itemList field as a JSON array of AgencyGoodsBean. The
                // response total and the refresh flag are passed on to executeOnLoadDataSuccess.
                String responseString = ret.getString("itemList");
                List<AgencyGoodsBean> itemInfoBeans = GsonHelper.getInstance().fromJsonList(responseString, AgencyGoodsBean.class);
                executeOnLoadDataSuccess(itemInfoBeans, ret.getTotal(), refresh);

            }

            @Override
            public void onError(int errorType) {
                // On failure only the pull-to-refresh indicator is stopped. Rows already loaded
                // stay on screen.
                getPullToRefreshAdapterViewBase().onRefreshComplete();
            }
        };
        String jsonOrderType = analysisJsonOrderType();
        String jsonDate = analysisDateInfo();


        // Role 2 queries by channel id and role 1 by business id. For any other role no request is
        // sent.
        if (SellerConfig.customer.getLoginRole() == 2) {
            SjSupportApi.getInstance().fetchChannelItemAnalysisList(SellerConfig.customer.getChannelId(), dateType, jsonOrderType, jsonDate, getIndexPage(), getPageSize(), callBack);
        } else if (SellerConfig.customer.getLoginRole() == 1) {
            SjSupportApi.getInstance().fetchBusinessItemAnalysisList(SellerConfig.customer.getBusinessId(), dateType, jsonOrderType, jsonDate, getIndexPage(), getPageSize(), callBack);
        }
    }

    /**
     * For orderType 1 and orderTypeIndex 0 this gives
     * {"OrderTypeInfo":[{"OrderType":"1","OrderTypeIndex":"0"}]}.
     */
    private String analysisJsonOrderType() {
        StringBuilder builder = new StringBuilder();
        builder.append("{").append("\"OrderTypeInfo\"").append(":").append("[").append("{")
                .append("\"OrderType\":\"").append(orderType).append("\"").append(",")
                .append("\"OrderTypeIndex\":\"").append(orderTypeIndex).append("\"")
                .append("}").append("]").append("}");

        return builder.toString();
    }

    /**
     * For year 2023 and month 5 this gives {"DateInfo":[{"Year":"2023","Month":"5"}]}. Before any
     * month is picked, StringBuilder writes the nulls as the text null.
     */
    private String analysisDateInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append("{").append("\"DateInfo\"").append(":")
                .append("[").append("{")
                .append("\"Year\":\"").append(year).append("\"").append(",")
                .append("\"Month\":\"").append(month).append("\"")
                .append("}")
                .append("]")
                .append("}");
        return builder.toString();
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        // The row's bean comes from the activity's model list at the same position the list asks
        // for.
        final AgencyGoodsBean item = (AgencyGoodsBean) getModels().get(position);
        View layout = convertView;
        if (layout == null) {
            layout = LayoutInflater.from(this).inflate(R.layout.item_product_analysis, null);
        }
        ImageView imageIcon = (ImageView) ViewFinder.findView(layout, R.id.img_pic_productanalysis);
        TextView goodspirce = (TextView) ViewFinder.findView(layout, R.id.tv_sales_product_analysis);
        TextView goodsTitle = (TextView) ViewFinder.findView(layout, R.id.tv_title_productanalysis);
        TextView collection = (TextView) ViewFinder.findView(layout, R.id.tv_collection_productanalysis_item);
        TextView views = (TextView) ViewFinder.findView(layout, R.id.tv_views_productanalysis_item);
        TextView shares = (TextView) ViewFinder.findView(layout, R.id.tv_shares_productanalysis_item);
        ImageView goodsType = (ImageView) ViewFinder.findView(layout, R.id.goods_type);
        TextView preDale = (TextView) ViewFinder.findView(layout, R.id.is_pre_dale);
        View view = ViewFinder.findView(layout, R.id.item_analysis_last_space_v);
        LinearLayout llLabel = (LinearLayout) ViewFinder.findView(layout, R.id.ll_label_productanalysis);

        String goodsJhTypeIcon = goodsTagModelWork.getBondedIcon();
        String goodsZycTypeIcon = goodsTagModelWork.getDirectMailIcon();

        // 商品贸易类型标签
        if (1 == item.getItemTradeType() && !CommonUtils.isEmpty(goodsJhTypeIcon)) {
            goodsType.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyBondedIconSize(goodsType.getLayoutParams());
            ImageLoader2.getInstance().displayImage(goodsJhTypeIcon, -1, goodsType);
        } else if (2 == item.getItemTradeType() && !CommonUtils.isEmpty(goodsZycTypeIcon)) {
            goodsType.setVisibility(View.VISIBLE);
            goodsTagModelWork.applyDirectMailIconSize(goodsType.getLayoutParams());
            ImageLoader2.getInstance().displayImage(goodsZycTypeIcon, -1, goodsType);
        } else {
            goodsType.setVisibility(View.GONE);
        }

        // 是否为预售商品
        if (!CommonUtils.isEmpty(item.getIsPreSale() + "")) {
            if ("1".equals(item.getIsPreSale())) {
                preDale.setVisibility(View.VISIBLE);
            } else {
                preDale.setVisibility(View.GONE);
            }
        }

        if (!CommonUtils.isEmpty(item.getTitle())) {
            // Pre-sale titles get two full-width spaces in front, so the text starts after the
            // marker shown above.
            if ("1".equals(item.getIsPreSale())) {
                goodsTitle.setText("　　" + item.getTitle());
            } else {
                goodsTitle.setText(item.getTitle());
            }
        } else {
            goodsTitle.setText("");
        }

        // 最后一项隐藏间隔
        if (getAdapter() != null) {
            // With 10 rows, only position 9 hides its spacer. When no adapter is set yet, the
            // spacer is left as it is.
            if (getAdapter().getCount() - 1 == position){
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
            }
        }

        goodspirce.setText("¥"+item.getPrice());
        collection.setText(item.getTotalFavorCount() + "");
        views.setText(item.getTotalVisitorCount() + "");
        // The third counter shows the total order count.
        shares.setText(item.getTotalOrderCount() + "");

        ImageLoader2.getInstance().displayImage(item.getPicUrl(), R.drawable.list_loading_goods2, imageIcon);

        addLabelView(item, llLabel);

        return layout;
    }

    /**
     * Builds the label chips for one row. Only label type 1 produces a chip: white 10sp text on a
     * rounded background with 5dp side padding. Other types are skipped.
     */
    private void addLabelView(AgencyGoodsBean item, LinearLayout llLabel) {
        // Earlier labels are removed first because the row layout may be a reused view.
        llLabel.removeAllViews();
        List<AgencyGoodsBean.AgencyGoodsBeanLabel> labelList = item.getLabelList();
        for (int i = 0; i < labelList.size(); i++) {
            int labelType = NumberUtils.toInt(labelList.get(i).getLabelType());
            switch (labelType) {
                case 1:
                    TextView tvLabel = new TextView(this);
                    tvLabel.setTextColor(getResources().getColor(R.color.white));
                    tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    tvLabel.setBackground(getDrawable(R.drawable.bg_corner_3_solid_0cc3ff_01a3fe));
                    tvLabel.setPadding(SizeUtils.dp2px(5.0F), 0, SizeUtils.dp2px(5.0F), 0);
                    tvLabel.setText(labelList.get(i).getLabelName());
                    llLabel.addView(tvLabel);
                    // From the second chip on, a 5dp left margin separates it from the previous
                    // one. The layout params already exist because the chip has been added to the
                    // LinearLayout.
                    if (llLabel.getChildCount() > 1) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLabel.getLayoutParams();
                        layoutParams.leftMargin = SizeUtils.dp2px(5.0F);
                        tvLabel.setLayoutParams(layoutParams);
                    }
                    break;
            }
        }
    }

    /**
     * Shared click handler for the three sort buttons. It flips the tapped button's own direction
     * flag, redraws that button's arrow and sets orderTypeIndex through buttonCheck. It then sets
     * orderType and reloads from the first page.
     */
    View.OnClickListener buttonSort = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 销售额
                case R.id.shop_analysis_saleroom_sort_btn:
                    if (!isSaleroomFirst) {
                        isSaleroomFirst = true;
                    } else {
                        isSaleroomFirst = false;
                    }
                    buttonCheck((DrawableCenterButton) v, isSaleroomFirst);
                    orderType = SALES;
                    break;
                // 访问量
                case R.id.shop_analysis_order_sort_btn:
                    if (!isOrderFirst) {
                        isOrderFirst = true;
                    } else {
                        isOrderFirst = false;
                    }
                    buttonCheck((DrawableCenterButton) v, isOrderFirst);
                    orderType = VIEWS;


                    break;
                // 收藏量
                case R.id.shop_analysis_member_sort_btn:
                // Any id not matched above is treated as the favourites button.
                default:
                    if (!isMemberFirst) {
                        isMemberFirst = true;
                    } else {
                        isMemberFirst = false;
                    }
                    buttonCheck((DrawableCenterButton) v, isMemberFirst);
                    orderType = COLLECT;

                    break;
            }
            getData(true);
        }
    };

    /**
     * 按钮选择
     *
     * @param button       按钮
     * @param isDescending 降序
     */
    private void buttonCheck(DrawableCenterButton button, boolean isDescending) {
        if (isDescending) {
            orderTypeIndex = 0;
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_descending), null);
        } else {
            orderTypeIndex = 1;
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_ascending), null);
        }
    }

    private void showMothDialog() {
        // The picker starts at 2014 and is preset to the current year and month.
        final DateOrCityChooseLdy dateOrCityChooseLdy = new DateOrCityChooseLdy(this,
                R.style.FullScreenDialog, true, 2014,
                DateUtils.getCurrentMonth());
        dateOrCityChooseLdy.setMinYear(2014);
        dateOrCityChooseLdy.setLastViewVisible(View.GONE);
        dateOrCityChooseLdy.setTitle("选择月份");
        dateOrCityChooseLdy.setRightColor(Color.parseColor("#23b4f3"));
        dateOrCityChooseLdy.setMonth(DateUtils.getCurrentMonth());
        dateOrCityChooseLdy.setYear(DateUtils.getCurrentYear());
        dateOrCityChooseLdy.setDateOrCityChooseListener(new DateOrCityChooseLdy.DateOrCityChooseListener() {
            @Override
            public void onCancel(DateOrCityChooseLdy dateOrCityChooseLdy) {
                dateOrCityChooseLdy.dismiss();
            }

            @Override
            public void onConfirm(String vlue, DateOrCityChooseLdy choiceLd) {
                // Confirming stores the chosen year and month, switches dateType to 2, shows
                // loading, closes the picker and reloads.
                ErrorLogger.error(TAG, "onConfirm 当前选择月份:" + choiceLd.getCurrentYear() + "年" + choiceLd.getCurrentMonth() + "月");
                year = choiceLd.getCurrentYear();
                month = choiceLd.getCurrentMonth();
                dateType = "2";
                startLoading();
                choiceLd.dismiss();
                getData(true);

            }
        });

        // The same bottom, full-width window setup as AgentFiltrateDialog.
        Window window = dateOrCityChooseLdy.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        //设置显示的动画
        window.setGravity(Gravity.BOTTOM);
        //设置显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dateOrCityChooseLdy.show();


    }

    @Override
    public void dialogOnClick(int position, AgentFiltrateDialog dialog) {
        // dateType is set to "2" when a month is confirmed. Cancelling the picker leaves dateType
        // and the previous year and month, and nothing is reloaded.
        dialog.dismiss();
        // Position 0 returns to the recent period, but any earlier year and month are still sent
        // in DateInfo. Every other position opens the month picker.
        switch (position) {
            case 0:
                dateType = "1";
                getData(true);
                break;
            default:
                showMothDialog();
                break;
        }
    }

    @OnClick({R.id.back_iv, R.id.title_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.title_right_tv:
                // Titles are set each time before showing. The empty third title hides that row,
                // so only positions 0 and 1 can be chosen.
                dialog.oneItemTitle("最近30天");
                dialog.twoItemTitle("月度数据");
                dialog.threeItemTitle("");
                dialog.show();
                break;

            default:
                break;
        }
    }
}
