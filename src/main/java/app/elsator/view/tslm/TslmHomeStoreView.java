/*
 * A store summary card that splits one TslmPlatformHomeBean into two TslmHomeDataView grids, one
 * for online figures and one for cashier-code figures. The constructor inflates the layout and
 * binds the fields. setData fills the header, builds each grid's item list and decides from the
 * bean's cashier flag whether the second grid and the divider appear. The click setters only pass
 * their listener through to the nested grids.
 */
package app.elsator.view.tslm;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmCashierDataInfoBean;
import app.elsator.model.javabean.tslm.TslmHomeItemBean;
import app.elsator.model.javabean.tslm.TslmPlatformHomeBean;
import app.elsator.model.javabean.tslm.TslmStoreDataInfoBean;
import app.elsator.model.javabean.tslm.TslmTradeDataInfoBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;

public class TslmHomeStoreView extends LinearLayout {
    @Bind(R.id.logo_iv)
    ImageView mLogoIv;

    @Bind(R.id.title_tv)
    TextView mTitleTv;

    @Bind(R.id.online_data_view)
    TslmHomeDataView mOnlineDataView;

    @Bind(R.id.cashier_data_view)
    TslmHomeDataView mCashierDataView;

    @Bind(R.id.line_mid)
    View mLineMidView;


    public TslmHomeStoreView(Context context) {
        this(context, null);
    }

    public TslmHomeStoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TslmHomeStoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_tslm_home_data_store, this);
        ButterKnife.bind(this);
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    public void setOnlineClickListener(BaseQuickAdapter.OnItemClickListener clickListener) {
        mOnlineDataView.setClickListener(clickListener);
    }

    public void setCashierClickListener(BaseQuickAdapter.OnItemClickListener clickListener) {
        mCashierDataView.setClickListener(clickListener);
    }

    /**
     * The header is set before the null check, so a null item still shows the logo and title but
     * leaves both grids with whatever items they already held.
     */
    public void setData(@DrawableRes int logoRes, String title, TslmPlatformHomeBean item) {
        mLogoIv.setImageResource(logoRes);
        mTitleTv.setText(title);
        if (item == null) {
            return;
        }
        // When item is non-null, the trade and store parts are both read for the online list. The
        // cashier part is read only when the cashier grid is shown.
        TslmTradeDataInfoBean tradeDataInfo = item.getTradeDataInfo();
        TslmStoreDataInfoBean storeDataInfo = item.getStoreDataInfo();
        TslmCashierDataInfoBean cashierDataInfo = item.getCashierDataInfo();
        // Six items in the three-column grid give two rows: today's amount, visitors and orders
        // first, then the awaiting-payment, awaiting-shipment and after-sale counts.
        ArrayList<TslmHomeItemBean> onlineItems = new ArrayList<>();
        // Only the money amount goes through formatMoney; the counts that follow are turned into
        // text with String.valueOf.
        onlineItems.add(new TslmHomeItemBean(NumberUtils.formatMoney(tradeDataInfo.getTodayOrderAmount()),
                "今日成交额"));
        onlineItems.add(new TslmHomeItemBean(String.valueOf(storeDataInfo.getTodayVisitorNum()),
                "今日访客数"));
        onlineItems.add(new TslmHomeItemBean(String.valueOf(tradeDataInfo.getTodayOrderNum()),
                "今日订单数"));
        onlineItems.add(new TslmHomeItemBean(String.valueOf(tradeDataInfo.getWaitPayNum()),
                "待支付"));
        onlineItems.add(new TslmHomeItemBean(String.valueOf(tradeDataInfo.getWaitSendGoodNum()),
                "待发货"));
        onlineItems.add(new TslmHomeItemBean(String.valueOf(tradeDataInfo.getAfterSaleNum()),
                "售后中"));
        mOnlineDataView.setData(R.drawable.ic_tslm_home_line, "线上数据", onlineItems);
        // Only the exact string "0" hides the cashier grid; null or any other value shows it. With
        // a single grid left, the online grid's own logo and title are hidden, leaving the card's
        // header as the only heading.
        if ("0".equals(item.getIsOpenCashierCode())) {
            mCashierDataView.setVisibility(View.GONE);
            mLineMidView.setVisibility(View.GONE);
            mOnlineDataView.hideTitle();
        } else {
            // Visibility is set explicitly in both branches, so a card that hid the cashier grid
            // earlier shows it again when setData is called with a different flag.
            mCashierDataView.setVisibility(View.VISIBLE);
            mLineMidView.setVisibility(View.VISIBLE);
            // Three items fill exactly one row of the cashier grid.
            ArrayList<TslmHomeItemBean> cashierItems = new ArrayList<>();
            cashierItems.add(new TslmHomeItemBean(NumberUtils.formatMoney(cashierDataInfo.getTodayOrderAmount()),
                    "今日成交额"));
            cashierItems.add(new TslmHomeItemBean(String.valueOf(cashierDataInfo.getTodayOrderNum()),
                    "今日订单数"));
            cashierItems.add(new TslmHomeItemBean(String.valueOf(cashierDataInfo.getTodayRefundAmount()),
                    "今日退款"));
            mCashierDataView.setData(R.drawable.ic_tslm_home_line, "收银码数据", cashierItems);
        }
    }
}
