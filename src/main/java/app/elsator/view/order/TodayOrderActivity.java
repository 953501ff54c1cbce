/*
 * Hosts an online and an offline order list as two tabs and lets the user narrow both to a date
 * range. Filter choices are written into this activity's own intent as date type, year and month,
 * and refreshOnlineOfflineOrders then makes each fragment reload; the fragments read those extras
 * when they build their requests. The pager adapter keeps references to the fragments actually
 * attached, and setNotice lets each tab report its total so the header shows the combined order
 * count.
 */
package app.elsator.view.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.view.RealBaseActivity;
import app.elsator.view.agencyAnalysis.AgentFiltrateDialog;

import com.sylarix.androidframe.Component.wheelview.DateOrCityChooseLdy;
import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.PagerSlidingTabStrip;
import com.sylarix.module.common.ErrorLogger;

/**
 * @title 今日订单界面
 */

public class TodayOrderActivity extends RealBaseActivity implements View.OnClickListener,
        AgentFiltrateDialog.OnFiltrateClickListener {
    /**
     * Position 0 is the online tab and position 1 the offline tab; getItem and instantiateItem
     * follow the same order.
     */
    private final String[] tabTitle = new String[]{"线上订单", "线下订单"};
    private RelativeLayout llTodayPerformance;
    private TextView tvTodayPerformance;
    private AgentFiltrateDialog filtrateDialog;
    private OnLineOrderFragment onLineOrderFragment;
    private ShopOrderFragment shopOrderFragment;
    /**
     * Last totals reported by each tab through setNotice; they are kept separately so either tab
     * can update without resetting the other.
     */
    private int totalOnlineOrders = 0;
    private int totalOfflineOrders = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_on_offline_orders, R.layout.title_default);
    }

    /**
     * pageFlage 0 updates the online total and 1 the offline total; any other value only
     * re-renders the text. With 3 online and 2 offline orders the header reports 5, beside the
     * sale amount passed in the intent (0.00 if absent). visible is applied to the summary text on
     * every call.
     */
    public void setNotice(int pageFlage, int totalCount, int visible) {
        if (0 == pageFlage) {
            totalOnlineOrders = totalCount;
        } else if (1 == pageFlage) {
            totalOfflineOrders = totalCount;
        }

        int totalOrders = totalOnlineOrders + totalOfflineOrders;
        Intent intent = getIntent();
        String todaySaleAmount = "0.00";
        if (intent != null) {
            Bundle intentExtras = intent.getExtras();
            todaySaleAmount = intentExtras.getString("todaySaleAmount", "0.00");
        }

        String tvText = String.format("今日订单总额：¥%s （共产生%d笔订单)", todaySaleAmount, totalOrders);
        CommonUtils.setText(tvTodayPerformance, tvText);
        tvTodayPerformance.setVisibility(visible);
    }

    @Override
    public void initView() {
        setFirstLoading(false);
        super.initView();
        initTitle();
        initTodayOrderHead();
        ViewPager viewPager = findViewById(R.id.activity_on_offline_orders_viewpager);
        PagerSlidingTabStrip tab = findViewById(R.id.activity_on_offline_orders_tabstrip);
        int indicatorcolor = Color.parseColor("#23b4f3");
        tab.setCurrentTabTextColor(indicatorcolor);
        tab.setIndicatorColor(indicatorcolor);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Keeps both tabs created, so both fragment fields are set by the time
        // refreshOnlineOfflineOrders runs.
        viewPager.setOffscreenPageLimit(2);
    }

    private void initTodayOrderHead() {
        llTodayPerformance = findViewById(R.id.ll_today_performance);
        // The header row appears only when the screen was opened without a date type.
        if (isTodayOrder()) {
            llTodayPerformance.setVisibility(View.VISIBLE);
        } else {
            llTodayPerformance.setVisibility(View.GONE);
        }
        tvTodayPerformance = findViewById(R.id.tv_today_performance);
        // Stays hidden until a tab reports through setNotice.
        tvTodayPerformance.setVisibility(View.GONE);
    }

    private boolean isTodayOrder() {
        // A missing date type extra (-1) means today's orders; the filters later store 0 or 2
        // here.
        return getIntent().getIntExtra("ORDERLIST_DATE_TYPE", -1) == -1;
    }

    private boolean isFilterStore() {
        return !CommonUtils.isEmpty(getIntent().getStringExtra("ORDERLIST_STORE_NAME"));
    }

    private void initTitle() {
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setTextSize(20);
        TextView title_right_tv = findViewById(R.id.title_right_tv);
        title_right_tv.setText("筛选");
        title_right_tv.setOnClickListener(this);
        filtrateDialog = new AgentFiltrateDialog(this);
        filtrateDialog.setFiltrateDialogOnClick(this);
        // In today mode the filter button keeps the visibility the layout gives it; other modes
        // show it, with the title taken from the store name when one was passed.
        if (isTodayOrder()) {
            title_tv.setText("今日订单");
        } else {
            if (isFilterStore()) {
                CommonUtils.setText(title_tv, getIntent().getStringExtra("ORDERLIST_STORE_NAME"));
                title_right_tv.setVisibility(View.VISIBLE);
            } else {
                title_tv.setText("订单");
                title_right_tv.setVisibility(View.VISIBLE);
            }
        }

        ((ImageButton) findViewById(R.id.back_iv)).setOnClickListener(this);
    }

    @Override
    public void dialogOnClick(int type, AgentFiltrateDialog dialog) {
        ErrorLogger.debug("dialogOnClick state:" + type);
        // Type 0 stores date type 0 and reloads at once; type 2 opens the month picker, which
        // stores its own choice; other types are ignored.
        if (type == 0) {
            getIntent().putExtra("ORDERLIST_DATE_TYPE", 0);
            dialog.dismiss();
            refreshOnlineOfflineOrders();
        } else if (type == 2) {
            dialog.dismiss();
            showDateFilterDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.title_right_tv:
                // The dialog's items are relabelled each time it opens, with the second label left
                // blank.
                filtrateDialog.oneItemTitle("最近7天");
                filtrateDialog.twoItemTitle("");
                filtrateDialog.threeItemTitle("月度数据");
                filtrateDialog.show();
                break;
        }
    }

    private void showDateFilterDialog() {// 弹出月份选择控件
        // Month picker that starts at 2014 and is preset to the current year and month.
        DateOrCityChooseLdy dateOrCityChooseLdy = new DateOrCityChooseLdy(this, R.style.FullScreenDialog, true, 2014, SystemUtils
                .getCurrentMonth());
        dateOrCityChooseLdy.setMinYear(2014);
        dateOrCityChooseLdy.setLastViewVisible(View.GONE);
        dateOrCityChooseLdy.setTitle("选择月份");
        dateOrCityChooseLdy.setRightColor(Color.parseColor("#23b4f3"));
        dateOrCityChooseLdy.setMonth(SystemUtils.getCurrentMonth());
        dateOrCityChooseLdy.setYear(SystemUtils.getCurrentYear());
        dateOrCityChooseLdy.setDateOrCityChooseListener(new DateOrCityChooseLdy.DateOrCityChooseListener() {

            @Override
            public void onCancel(DateOrCityChooseLdy d) {
                d.dismiss();
            }

            @Override
            public void onConfirm(String date, DateOrCityChooseLdy d) {
                // Stores the picked year and month with date type 2 before reloading, because
                // ShopOrderFragment's getJsonObj reads them from this same intent.
                Intent intent = getIntent();
                intent.putExtra("ORDERLIST_YEAR",d.getCurrentYear());
                intent.putExtra("ORDERLIST_MONTH",d.getCurrentMonth());
                intent.putExtra("ORDERLIST_DATE_TYPE",2);
                refreshOnlineOfflineOrders();
                d.dismiss();
            }

        });

        // Shows the picker as a full-width sheet at the bottom of the screen, with no decor
        // padding.
        Window window = dateOrCityChooseLdy.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        dateOrCityChooseLdy.show();// 显示控件
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
         * position yet.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                onLineOrderFragment = new OnLineOrderFragment();
                return onLineOrderFragment;
            } else {
                shopOrderFragment = new ShopOrderFragment();
                return shopOrderFragment;
            }
        }

        /**
         * Keeps the fragment for a position, including one restored by the fragment manager.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                onLineOrderFragment = (OnLineOrderFragment) item;
            } else {
                shopOrderFragment = (ShopOrderFragment) item;
            }
            return item;
        }
    }

    /**
     * Shows the loading state and makes both tabs reload with the current intent extras; both
     * fragments must have been instantiated first.
     */
    public void refreshOnlineOfflineOrders() {
        startLoading();
        onLineOrderFragment.initData();
        shopOrderFragment.initData();
    }
}
