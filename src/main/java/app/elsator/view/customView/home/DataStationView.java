/*
 * Shows a home-screen card of sales and order statistics with a two-tab date switch and an
 * optional commission row, and opens chart or commission screens on tap. The constructor inflates
 * the layout and caches the labels. setData fills them from a StatisticsHomeBean.
 * setRootBackground must be called after setData, because it reads the commission row's visibility
 * that setData decides. The embedded ToggleButton reports tab clicks here; the view records the
 * date type for later chart launches and forwards the tab to an optional outer listener.
 */
package app.elsator.view.customView.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.login.OperateHomeBean;
import app.elsator.model.javabean.login.StatisticsHomeBean;
import app.elsator.view.commission.ChannelCommissionActivity;
import app.elsator.view.commission.StoreCommissionActivity;
import app.elsator.view.dataChart.DataChartActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Acts as its own click listener for the three tappable areas and as the toggle's tab listener, so
 * no separate listener objects are kept.
 */
public class DataStationView extends LinearLayout implements View.OnClickListener, ToggleButton.OnTabClickListener {
    private TextView tvSaleAmountTitle;
    private TextView tvOrderNumTitle;
    private TextView tvLeftTotal;
    private TextView tvLeftUpNum;
    private TextView tvLeftOnLine;
    private TextView tvLeftOffLine;
    private TextView tvRightTotal;
    private TextView tvRightUpNum;
    private TextView tvRightOnLine;
    private TextView tvRightOffLine;
    private View llCommission;
    private Context mContext;
    private TextView tvCommissionTitle;
    private TextView tvCommission;
    /**
     * Outer listener that receives the same 1-based tab number after mDateType has been updated;
     * it may stay null.
     */
    private ToggleButton.OnTabClickListener onTabClickListener;
    /**
     * Sent as DATE_TYPE to the chart screens. It starts at 0 to match the left tab, which the
     * toggle selects during its own construction without notifying anyone.
     */
    private int mDateType = 0;
    private View rootLayout;

    public DataStationView(Context context) {
        this(context, null);
    }

    public DataStationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataStationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Attaches the inflated layout directly to this LinearLayout, so the findViewById calls
        // below search its children.
        LayoutInflater.from(context).inflate(R.layout.layout_data_station, this, true);
        rootLayout = findViewById(R.id.root_cl);
        ToggleButton toggleButton = findViewById(R.id.toggleBtn);
        // Registered after the toggle has already selected its left tab, so no callback arrives
        // during setup.
        toggleButton.setOnTabClickListener(this);
        tvSaleAmountTitle = findViewById(R.id.tvSaleAmountTitle);
        tvOrderNumTitle = findViewById(R.id.tvOrderNumTitle);
        tvLeftTotal = findViewById(R.id.tvLeftTotal);
        tvLeftUpNum = findViewById(R.id.tvLeftUpNum);
        tvLeftOnLine = findViewById(R.id.tvLeftOnLine);
        tvLeftOffLine = findViewById(R.id.tvLeftOffLine);
        tvRightTotal = findViewById(R.id.tvRightTotal);
        tvRightUpNum = findViewById(R.id.tvRightUpNum);
        tvRightOnLine = findViewById(R.id.tvRightOnLine);
        tvRightOffLine = findViewById(R.id.tvRightOffLine);
        llCommission = findViewById(R.id.llCommission);
        tvCommissionTitle = findViewById(R.id.tvCommissionTitle);
        tvCommission = findViewById(R.id.tvCommission);
        // The left half opens the sales chart, the right half the order chart, and the commission
        // row the commission screen; see onClick.
        findViewById(R.id.llLeft).setOnClickListener(this);
        findViewById(R.id.llRight).setOnClickListener(this);
        findViewById(R.id.llCommission).setOnClickListener(this);
    }

    public void setOnTabClickListener(ToggleButton.OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Expects a non-null bean, and each getter's text goes straight into its label.
     */
    public void setData(StatisticsHomeBean statistics) {
        tvSaleAmountTitle.setText(statistics.getSaleAmountTitle());
        tvLeftTotal.setText(statistics.getSaleAmount());
        // Comparison line: the title in default style, then the comparison value. SpanUtils styles
        // the most recently appended segment, so the highlight color applies only to the value.
        tvLeftUpNum.setText(new SpanUtils()
                .append(statistics.getCompareSaleAmountTitle())
                .append(statistics.getCompareSaleAmount()).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_F6FF00))
                .create()
        );
        // Online line: the title at 12sp in one color, a full-width space, then the value at 14sp
        // in another color. The offline line and both order lines repeat this pattern.
        tvLeftOnLine.setText(new SpanUtils()
                .append(statistics.getOnlineSaleAmountTitle()).setFontSize(12, true).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_CAF0FF))
                .append("　").append(statistics.getOnlineSaleAmount()).setFontSize(14, true).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_EBF9FF))
                .create()
        );
        tvLeftOffLine.setText(new SpanUtils()
                .append(statistics.getOfflineSaleAmountTitle()).setFontSize(12, true).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_CAF0FF))
                .append("　").append(statistics.getOfflineSaleAmount()).setFontSize(14, true).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_EBF9FF))
                .create()
        );

        tvOrderNumTitle.setText(statistics.getOrderNumTitle());
        tvRightTotal.setText(statistics.getOrderNum());
        tvRightUpNum.setText(new SpanUtils()
                .append(statistics.getCompareOrderNumTitle())
                .append(statistics.getCompareOrderNum()).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_F6FF00))
                .create()
        );
        tvRightOnLine.setText(new SpanUtils()
                .append(statistics.getOnlineOrderNumTitle()).setFontSize(12, true).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_CAF0FF))
                .append("　").append(statistics.getOnlineOrderNum()).setFontSize(14, true).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_EBF9FF))
                .create()
        );
        // Color and size calls come in the other order here, with the same result, since both
        // target the last appended segment.
        tvRightOffLine.setText(new SpanUtils()
                .append(statistics.getOfflineOrderNumTitle()).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_CAF0FF)).setFontSize(12, true)
                .append("　").append(statistics.getOfflineOrderNum()).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_EBF9FF)).setFontSize(14, true)
                .create()
        );

        // A null or empty commission hides the whole row, which also changes the background that
        // setRootBackground chooses later.
        String commission = statistics.getCommission();
        if (StringUtils.isEmpty(commission)) {
            llCommission.setVisibility(GONE);
        } else {
            llCommission.setVisibility(VISIBLE);
            tvCommissionTitle.setText(statistics.getCommissionTitle());
            tvCommission.setText(commission);
        }


    }

    /**
     * Version type 2 hides the online/offline breakdown. Backgrounds: non-2 with commission shown
     * gives bg_store_card, non-2 without commission gives bg_brand_card, 2 with commission gives
     * bg_feng_card, and 2 without commission falls back to bg_store_card.
     */
    public void setRootBackground(OperateHomeBean operateHome) {
        showOnOffLine(operateHome.getVersionType() != 2);
        boolean isShow = llCommission.getVisibility() == VISIBLE && operateHome.getVersionType() != 2;
        if (isShow) {
            this.rootLayout.setBackgroundResource(R.drawable.bg_store_card);
        } else {
            if (operateHome.getVersionType() != 2) {
                rootLayout.setBackgroundResource(R.drawable.bg_brand_card);
            } else {
                if (llCommission.getVisibility() == VISIBLE) {
                    rootLayout.setBackgroundResource(R.drawable.bg_feng_card);
                } else {
                    rootLayout.setBackgroundResource(R.drawable.bg_store_card);
                }
            }
        }

    }

    /**
     * Switches all four breakdown labels together, so the sales and order columns show the same
     * rows.
     */
    private void showOnOffLine(boolean isShow) {
        tvLeftOnLine.setVisibility(isShow ? VISIBLE : GONE);
        tvLeftOffLine.setVisibility(isShow ? VISIBLE : GONE);
        tvRightOnLine.setVisibility(isShow ? VISIBLE : GONE);
        tvRightOffLine.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Example: tapping the right tab delivers 2, which is stored as date type 1 and passed on to
     * the outer listener unchanged as 2.
     */
    @Override
    public void onTabClick(int selection) {
        // tabs are numbered from 1, date types from 0
        mDateType = selection - 1;
        if (onTabClickListener != null)
            onTabClickListener.onTabClick(selection);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llLeft:
                // Sales chart: VIEW_TYPE 1 with the sales default type "0". Store-role users also
                // get a title and their store id.
                Intent intent = new Intent(mContext, DataChartActivity.class);
                intent.putExtra("DEFAULT_SALE_AMOUNT_TYPE", "0");
                intent.putExtra("DATE_TYPE", mDateType);
                if (SellerConfig.isStoreRole()) {
                    intent.putExtra("TITLE_TYPE", "销售总额");
                    intent.putExtra("store_id", SellerConfig.customer.getStoreId());
                }
                intent.putExtra("VIEW_TYPE", 1);
                mContext.startActivity(intent);
                break;
            case R.id.llRight:
                // Order chart: VIEW_TYPE 3. For store roles only the title is added, with no store
                // id.
                Intent orderChartIntent = new Intent(mContext, DataChartActivity.class);
                orderChartIntent.putExtra("DEFAULT_ORDER_NUM_TYPE", "0");
                orderChartIntent.putExtra("DATE_TYPE", mDateType);
                if (SellerConfig.isStoreRole()) {
                    orderChartIntent.putExtra("TITLE_TYPE", "订单总数");
                }
                orderChartIntent.putExtra("VIEW_TYPE", 3);
                mContext.startActivity(orderChartIntent);
                break;
            case R.id.llCommission:
                // Login role 2 opens the channel commission screen; any other role opens the store
                // commission screen. SellerConfig.customer is dereferenced here, so it must be set
                // by the time this row is tapped.
                Intent commissionIntent = new Intent(mContext, SellerConfig.customer.getLoginRole() == 2 ? ChannelCommissionActivity.class : StoreCommissionActivity.class);
                mContext.startActivity(commissionIntent);
                break;

        }
    }

}
