/*
 * Shows one store's summary figures and opens drill-down screens from them. initView binds the
 * views, captions the guider total with the alias from GoodsTagHelper, reads storeId from the
 * launching intent and records the current year and month. initData then requests the store detail
 * for that storeId and, on success, fills the text views and keeps storeName. Taps reach onClick,
 * which shows a tip dialog, opens the achievement page, or posts a sticky StoreChangedEvent and
 * then opens a DataChartActivity. storeId and storeName are the shared state read by the fetch,
 * the intents and the event.
 */
package app.elsator.view.agencyAnalysis;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.AppEvents;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.view.RealBaseActivity;
import app.elsator.view.dataChart.DataChartActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * initView and initData override hooks of RealBaseActivity; the three-argument super.onCreate is
 * that base class's overload taking the page and title layouts.
 */
public class AgentAnalysisDetailActivity extends RealBaseActivity {

    // 返回按钮
    @Bind(R.id.back_iv)
    ImageButton backBtn;
    // 标题
    @Bind(R.id.title_tv)
    TextView topTitleTv;
    // 标题详情
    @Bind(R.id.agent_detail_title_tv)
    TextView titleTv;
    // 归属名称
    @Bind(R.id.agent_detail_proxy_tv)
    TextView proxyTv;
    // 地址
    @Bind(R.id.agent_detail_address_tv)
    TextView addressTv;
    // 手机号
    @Bind(R.id.agent_detail_phone_tv)
    TextView phoneTv;
    // 会员数
    @Bind(R.id.item_analysis_saleroom_tv)
    TextView saleroomTv;
    // 导购总数
    @Bind(R.id.item_analysis_order_tv)
    TextView orderTv;
    // 最近30天销售额
    @Bind(R.id.agent_detail_saleroom_tv)
    TextView recentlySaleroomTv;
    // 最近30天订单数
    @Bind(R.id.agent_detail_order_tv)
    TextView recentlyNumTv;
    // 最近30天新增会员
    @Bind(R.id.agent_detail_member_tv)
    TextView recentlyMemberTv;

    // 本月业绩
    @Bind(R.id.agent_detail_member_archive_tv)
    TextView archiveTv;

    // 点击查看详情按钮
    @Bind(R.id.agent_detail_saleroom_rl)
    RelativeLayout saleroomRl;
    @Bind(R.id.agent_detail_order_rl)
    RelativeLayout orderRl;
    @Bind(R.id.agent_detail_member_rl)
    RelativeLayout memberRl;
    @Bind(R.id.agent_detail_archive_rl)
    RelativeLayout archiveRl;

    // 最近30天销售额提示
    @Bind(R.id.agent_detail_day_iv)
    ImageView dayIv;
    // 最近30天订单数提示
    @Bind(R.id.agent_detail_num_iv)
    ImageView numIv;
    // 最近30天新增会员提示
    @Bind(R.id.agent_detail_state_iv)
    ImageView stateIv;
    // 本月业绩提示
    @Bind(R.id.agent_detail_archive_iv)
    ImageView archiveIv;

    // 当前年月
    public int currentMonth;
    /**
     * Month is stored one-based and year as the calendar year; both are set once in initView.
     */
    public int currentYears;

    /**
     * Read from the launching intent's storeId extra and passed unchanged to the fetch and to
     * every chart intent; it is null if the extra was not supplied.
     */
    private String storeId;
    /**
     * Stays null until the detail fetch succeeds, so intents and events built before then carry
     * null for it.
     */
    private String storeName;

    /**
     * Holds only the most recently created tip dialog; each showTipsDialog call replaces it.
     */
    private AlertDialog mTipsDialog;

    // 新增导购内容
    @Bind(R.id.agent_detail_new_add_guider_rl)
    RelativeLayout mRlNewIncreasedGuider;
    @Bind(R.id.agent_detail_new_add_guider_title_tv)
    TextView mTvIncreaseGuiderTitle;
    @Bind(R.id.agent_detail_new_add_guider_num_tv)
    TextView mTvIncreasedGuiderNum;
    @Bind(R.id.item_analysis_order_num_tv) // 导购总数UI的名称
    TextView mTvGuiderTotalTitle;

    /**
     * Read once in initView and reused in the guider captions and in one tip text.
     */
    private String mGuiderAlias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_agent_detail, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding has to come before getGuiderAlias, which writes to mTvGuiderTotalTitle; the
        // field is null until bind runs.
        ButterKnife.bind(this);
        getGuiderAlias();

        // initData sends this value with the request, so it must be read here first.
        storeId = getIntent().getStringExtra("storeId");
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March yields 2 and is stored as 3.
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentYears = c.get(Calendar.YEAR);
    }

    // 获取导购别名
    private void getGuiderAlias() {
        GoodsTagHelper goodsTagHelper = new GoodsTagHelper(this);
        mGuiderAlias = goodsTagHelper.getGuiderAlias();
        // Builds the caption by appending 数 to the alias, e.g. the alias 导购 gives 导购数.
        mTvGuiderTotalTitle.setText(String.format("%s数", mGuiderAlias));
    }

    @Override
    public void initData() {
        super.initData();
        // onError is left empty, so a failed fetch leaves the views as laid out and storeName
        // null.
        HttpCallback httpCallback = new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String businessName = response.getString("businessName");
                String channelName = response.getString("channelName");
                String thisMonthArchive = response.getString("thisMonthArchivement");
                // Kept in a field because the click handlers put it into chart intents and into
                // the sticky event.
                storeName = response.getString("storeName");
                String lastThirtyDaysSaleAmount = response.getString("lastThirtyDaysSaleAmount");
                String lastThirtyDaysOrderNum = response.getString("lastThirtyDaysOrderNum");
                String lastThirtyDaysIncreaseCustomerNum = response.getString("lastThirtyDaysIncreaseCustomerNum");
                String customerNum = response.getString("customerNum");
                String address = response.getString("address");
                String guiderNum = response.getString("guiderNum");
                String darenGuiderNum = response.getString("darenGuiderNum");
                String mobile = response.getString("mobile");

                // Limits the page title to one line at most 450 pixels wide, cut with an ellipsis
                // at the end, so a long store name stays on one line.
                topTitleTv.setMaxWidth(450);
                topTitleTv.setMaxLines(1);
                topTitleTv.setEllipsize(TextUtils.TruncateAt.END);

                CommonUtils.setText(topTitleTv, storeName); //门店名称（页面标题）
                CommonUtils.setText(titleTv, storeName);

                //判断是显示渠道名称还是商家名称
                if (SellerConfig.customer.getLoginRole() == 2) {
                    CommonUtils.setText(proxyTv, channelName);
                } else if (SellerConfig.customer.getLoginRole() == 1) {
                    CommonUtils.setText(proxyTv, businessName); //归属
                }
                CommonUtils.setText(addressTv, address);
                CommonUtils.setText(phoneTv, mobile); //联系电话
                CommonUtils.setText(saleroomTv, customerNum); //会员数
                //导购总数=导购数+达人导购数
                CommonUtils.setText(orderTv,
                        Integer.toString(NumberUtils.toInt(guiderNum) + NumberUtils.toInt(darenGuiderNum)));
                // The server string is prefixed with a yen sign and a space, e.g. 1200.50 becomes
                // ¥ 1200.50.
                CommonUtils.setText(recentlySaleroomTv, "¥ " + lastThirtyDaysSaleAmount); //最近30天销售额
                CommonUtils.setText(recentlyNumTv, lastThirtyDaysOrderNum); //最近30天订单数
                CommonUtils.setText(recentlyMemberTv, lastThirtyDaysIncreaseCustomerNum); //最近30天新增会员
                CommonUtils.setText(archiveTv, "¥ " + thisMonthArchive); //本月业绩
                String guiderIncreaseNum = response.getString("guiderIncreaseNum");
                // A count that CommonUtils.isEmpty reports as empty is shown as 0 rather than
                // blank.
                mTvIncreasedGuiderNum.setText(CommonUtils.isEmpty(guiderIncreaseNum) ? "0" : guiderIncreaseNum);
                // The caption embeds the alias, e.g. 最近30天导购增长数 for the alias 导购.
                mTvIncreaseGuiderTitle.setText(String.format("最近30天%s增长数", mGuiderAlias));
            }

            @Override
            public void onError(int errorCode) {
            }
        };

        // The request returns through the callback; onClick does not wait for it, so a tap before
        // success still sees storeName as null.
        SjSupportApi.getInstance().fetchStoreDetail(storeId, httpCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind every bound view field is null, so nothing should touch them past this
        // point.
        ButterKnife.unbind(this);
    }

    // 弹框方法
    public void showTipsDialog(String tipsContent) {
        // A new dialog is created on every call rather than reusing the previous one.
        mTipsDialog = new AlertDialog.Builder(this).create();
        // show() must come first: AlertDialog installs its own layout when first shown, which
        // would replace a content view set beforehand, and findViewById finds the dialog_ok views
        // only after setContentView.
        mTipsDialog.show();
        mTipsDialog.setContentView(R.layout.dialog_ok);
        TextView tvTips = mTipsDialog.findViewById(R.id.content);
        tvTips.setText(tipsContent);
        TextView tvOk = mTipsDialog.findViewById(R.id.ok);
        tvOk.setTextColor(Color.parseColor("#23b4f3"));

        // 1秒内只响应一次点击
        RxView.clicks(tvOk).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The isShowing check skips dismissing a dialog that is already closed.
                if (mTipsDialog.isShowing()) {
                    mTipsDialog.dismiss();
                }
            }
        });
    }

    // 点击事件
    @OnClick({R.id.back_iv, R.id.agent_detail_saleroom_rl, R.id.agent_detail_order_rl, R.id.agent_detail_member_rl,
            R.id.agent_detail_archive_rl, R.id.agent_detail_day_iv, R.id.agent_detail_num_iv, R.id.agent_detail_state_iv,
            R.id.agent_detail_archive_iv, R.id.agent_detail_new_add_guider_rl, R.id.agent_detail_new_add_guider_tip_iv})
    void onClick(View view) {
        // Dispatch is by view id alone, so an id added to @OnClick without a matching case here
        // does nothing when tapped.
        switch (view.getId()) {
            // 返回
            case R.id.back_iv:
                finishAnimation();
                break;
            // 以下是点击查看详情按钮
            case R.id.agent_detail_saleroom_rl:

                // Each chart launch sets a distinct VIEW_TYPE, 1, 3, 2 and 4 for the sales, order,
                // member and new guider rows, plus the store name as TITLE_TYPE and the store id.
                Intent intent1 = new Intent(this, DataChartActivity.class);
                intent1.putExtra("VIEW_TYPE", 1);
                intent1.putExtra("TITLE_TYPE", storeName);
                intent1.putExtra("store_id", storeId);
                // Only the sales launch sets DEFAULT_SALE_AMOUNT_TYPE; the order, member and
                // guider launches set DEFAULT_ORDER_NUM_TYPE instead, each to 0.
                intent1.putExtra("DEFAULT_SALE_AMOUNT_TYPE", "0");
                // The sticky event is posted before starting the activity, so it is already
                // retained when the new screen registers with EventBus.
                setStoreIds();
                startActivity(intent1, false);

                break;

            case R.id.agent_detail_order_rl:
                Intent intent2 = new Intent(this, DataChartActivity.class);
                intent2.putExtra("VIEW_TYPE", 3);
                intent2.putExtra("TITLE_TYPE", storeName);
                intent2.putExtra("store_id", storeId);
                intent2.putExtra("DEFAULT_ORDER_NUM_TYPE", "0");
                setStoreIds();
                startActivity(intent2, false);
                break;

            case R.id.agent_detail_member_rl:
                Intent intent3 = new Intent(this, DataChartActivity.class);
                intent3.putExtra("VIEW_TYPE", 2);
                intent3.putExtra("TITLE_TYPE", storeName);
                intent3.putExtra("store_id", storeId);
                intent3.putExtra("DEFAULT_ORDER_NUM_TYPE", "0");
                setStoreIds();
                startActivity(intent3, false);
                break;
            // 本月业绩
            case R.id.agent_detail_archive_rl:
                // The achievement page receives three empty strings, the storeId and 1, and no
                // sticky event is posted for it.
                ActivityNavigator.openStoreAchievement(this, "", "", "", storeId, 1);
                break;

            //以下是提示图标按钮
            case R.id.agent_detail_day_iv:
                showTipsDialog("统计最近30天销售总金额，金额包含运费、税费");
                break;

            case R.id.agent_detail_num_iv:
                showTipsDialog("统计最近30天的订单数，不包含已取消的订单");
                break;

            case R.id.agent_detail_state_iv:
                showTipsDialog("统计最近30天的新注册的会员数");
                break;

            // 本月业绩
            case R.id.agent_detail_archive_iv:
                showTipsDialog("统计本月的业绩总和，业绩不包含运费税费");
                break;
            case R.id.agent_detail_new_add_guider_tip_iv:
                // This tip is the only one built at click time, because it includes the guider
                // alias.
                showTipsDialog("统计最近30天新增加的" + mGuiderAlias + "数");
                break;
            case R.id.agent_detail_new_add_guider_rl:
                // 查看导购
                go2GuiderDataChartAct();
                break;
        }
    }

    /**
     * Builds a StoreChangedEvent for this store, with null as the first argument and the current
     * storeId and storeName. Either may still be null before the fetch succeeds.
     */
    private void setStoreIds() {
        // postSticky keeps the latest StoreChangedEvent in EventBus, so a subscriber that
        // registers after this call still receives it; each call replaces the previous sticky
        // event of that type.
        EventBus.getDefault().postSticky(new AppEvents().new StoreChangedEvent(null, storeId, storeName));
    }

    private void go2GuiderDataChartAct() {
        Intent intent = new Intent(this, DataChartActivity.class);
        intent.putExtra("VIEW_TYPE", 4);
        intent.putExtra("TITLE_TYPE", storeName);
        intent.putExtra("store_id", storeId);
        intent.putExtra("DEFAULT_ORDER_NUM_TYPE", "0");
        setStoreIds();
        // Unlike the other three chart launches, this one uses the one-argument startActivity.
        startActivity(intent);
    }
}
