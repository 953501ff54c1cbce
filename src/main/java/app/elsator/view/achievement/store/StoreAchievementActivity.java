/*
 * Shows store or guider achievement on two tab pages, with a today/month toggle and a month
 * filter. onCreate reads the store, guider, date-type and year/month extras and fills any gaps
 * with defaults, then sets the toggle labels and the pager. The toggle and the month picker both
 * end in refreshDataEvent. That method posts an AchievementDateEvent on EventBus carrying the
 * month, the year and the current date type. The pager adapter creates one fragment per page and
 * caches it.
 */
package app.elsator.view.achievement.store;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.core.SellerConfig;
import app.elsator.view.achievement.AchievementDateEvent;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import app.elsator.util.MonthPickerDialog;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 门店业绩
 */
public class StoreAchievementActivity extends LdySBaseActivity {

    /**
     * 网点Id
     */
    public static final String StoreId = "StoreId";
    /**
     * 导购Id
     */
    public static final String GuiderId = "GuiderId";

    /**
     * 日期类型： 0:当日，1:月份
     */
    public static final String DateType = "DateType";

    /**
     * 年
     */
    public static final String Year = "Year";

    /**
     * 月份
     */
    public static final String Month = "Month";

    /**
     * Extra that, when true, makes each change of date type also be stored in
     * SellerConfig.loginRoleCache.
     */
    public static final String IsFromHome = "IsFromHome";

    private String[] mTabTitle = {"线上业绩", "线下业绩"};

    @Bind(R.id.sliding_tabs)
    TabLayout mSlidingTabs;
    @Bind(R.id.main_vp)
    ViewPager mMainVp;
    @Bind(R.id.left_tab_tv)
    TextView mLeftTabTv;
    @Bind(R.id.right_tab_tv)
    TextView mRightTabTv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.screen_tv)
    TextView mScreenTv;

    /**
     * 年份
     */
    private String mYear;

    /**
     * 月份
     */
    private String mMonth;

    /**
     * 网点Id
     */
    private String mStoreId;
    /**
     * 员工Id
     */
    private String mGuiderId;

    /**
     * 日期类型： 0:当日，1:月份
     */
    private int mDateType;

    /**
     * 是否从首页跳转
     */
    private boolean mIsFromHome = false;

    /**
     * Last year and month parsed from the month picker, or -1 when none has been parsed;
     * toggleDateType reuses them when switching back to month mode.
     */
    private int mLastYear = -1;
    private int mLastMonth = -1;

    private MonthPickerDialog monthPicker;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_achievement;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        // Order matters: initIntent must fill mDateType and the ids before initViews reads them to
        // choose the labels and the starting mode.
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff8f8f8));
        setImmersion();
        initIntent();
        initViews();
    }

    private void initIntent() {
        Intent intent = getIntent();
        mYear = intent.getStringExtra(Year);
        mMonth = intent.getStringExtra(Month);
        mStoreId = intent.getStringExtra(StoreId);
        mGuiderId = intent.getStringExtra(GuiderId);
        mDateType = intent.getIntExtra(DateType, 0);
        mIsFromHome = intent.getBooleanExtra(IsFromHome, false);

        // A missing year or month defaults to the current date and is written back into the
        // intent, so later getIntent calls see the same values.
        Calendar calendar = Calendar.getInstance();
        if (CommonUtils.isEmpty(mYear)) {
            mYear = String.valueOf(calendar.get(Calendar.YEAR));
            intent.putExtra(Year, mYear);
        }

        if (CommonUtils.isEmpty(mMonth)) {
            mMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            intent.putExtra(Month, mMonth);
        }

        // The store id falls back to the logged-in customer's store only when a customer is set;
        // otherwise it stays empty.
        if (CommonUtils.isEmpty(mStoreId) && null != SellerConfig.customer) {
            mStoreId = SellerConfig.customer.getStoreId();
            intent.putExtra(StoreId, mStoreId);
        }
    }

    /**
     * 筛选按钮状态，参照 DateType 注释
     */
    private void setPickBtnState() {
        if (1 == mDateType) {
            mScreenTv.setVisibility(View.VISIBLE);
        } else {
            mScreenTv.setVisibility(View.GONE);
        }
    }

    /**
     * Sets mDateType and works out the month and year to post. Today mode always uses the current
     * date; month mode uses the last picked year or month where one exists. With only month 3
     * picked, switching to month mode posts month 3 with the current year.
     */
    private void toggleDateType(boolean isToday) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (isToday) {
            mDateType = 0;
        } else {
            mDateType = 1;
            // 上次月份选择
            if (-1 != mLastYear) {
                year = mLastYear;
            }
            if (-1 != mLastMonth) {
                month = mLastMonth;
            }
        }

        // 更新本地缓存
        if (mIsFromHome) {
            SellerConfig.loginRoleCache = mDateType;
        }

        // Button colors and filter visibility follow the new mode before the event is posted.
        setBtnStatus(isToday);
        setPickBtnState();
        refreshDataEvent(month, year);
    }

    private void setBtnStatus(boolean isToday) {
        if (isToday) {
            mLeftTabTv.setBackgroundResource(R.drawable.left_achieve_type_select);
            mLeftTabTv.setTextColor(getResources().getColor(R.color.white));
            mRightTabTv.setBackgroundResource(R.drawable.right_achieve_type_unselect);
            mRightTabTv.setTextColor(getResources().getColor(R.color.color_23B4F3));
        } else {
            mLeftTabTv.setBackgroundResource(R.drawable.left_order_type_unselect);
            mLeftTabTv.setTextColor(getResources().getColor(R.color.color_23B4F3));
            mRightTabTv.setBackgroundResource(R.drawable.right_order_type_select);
            mRightTabTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void initViews() {

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });

        // Both branches start in the mode given by the DateType extra, and only the labels differ.
        // The first branch applies when no guider id was given and no store id could be found,
        // because initIntent has already fallen back to the customer's store.
        if (CommonUtils.isEmpty(mGuiderId) && CommonUtils.isEmpty(mStoreId)) {
            mLeftTabTv.setText("今日业绩");
            mRightTabTv.setText("本月业绩");
            toggleDateType(0 == mDateType);
        } else {
            mLeftTabTv.setText("今日业绩明细");
            mRightTabTv.setText("月度业绩明细");
            toggleDateType(0 == mDateType);
        }

        // 设置适配器
        StoreAchievementPagerAdapter storeAchievementPagerAdapter = new StoreAchievementPagerAdapter(getSupportFragmentManager());
        mMainVp.setAdapter(storeAchievementPagerAdapter);

        mSlidingTabs.setTabMode(TabLayout.MODE_FIXED);

        // Give the TabLayout the ViewPager
        mSlidingTabs.setupWithViewPager(mMainVp);
    }

    private void showMonthPicker() {
        Calendar calendar = Calendar.getInstance();

        // The dialog and its listener are built once, starting on the current month, and reused on
        // later clicks.
        if (null == monthPicker) {
            monthPicker = new MonthPickerDialog(this, calendar.get(Calendar.MONTH) + 1);
            //回调监听
            monthPicker.setListener(new MonthPickerDialog.OnMonthSelectListener() {
                @Override
                public void onMonthSelected(String year, String month) {
                    mScreenTv.setText(month);

                    // A month label of length 2 is parsed from its first character and one of
                    // length 3 from its first two; any other length leaves -1.
                    int monthInt = -1;
                    if (month.length() == 2) {
                        monthInt = NumberUtils.toInt(month.substring(0, 1));
                    } else if (month.length() == 3) {
                        monthInt = NumberUtils.toInt(month.substring(0, 2));
                    }
                    mLastMonth = monthInt;

                    String yearString = year;
                    int yearInt = -1;
                    // Only a five-character year label is parsed, from its first four characters;
                    // otherwise -1 is stored, and refreshDataEvent ignores it.
                    if (yearString.length() == 5) {
                        yearInt = NumberUtils.toInt(yearString.substring(0, 4));
                    }
                    mLastYear = yearInt;
                    // 更新数据动作
                    refreshDataEvent(monthInt, yearInt);
                }
            });
        }

        monthPicker.show();
    }

    private void refreshDataEvent(int month, int year) {
        // Nothing is posted unless both values are positive, so a label that failed to parse sends
        // no event. The event carries the values as plain decimal strings and mDateType as its
        // position.
        if (month > 0 && year > 0) {
            // 刷新数据
            AchievementDateEvent dateEvent = new AchievementDateEvent();
            dateEvent.setCurrent(true);
            dateEvent.setMonth("" + month);
            dateEvent.setYear("" + year);
            dateEvent.setPosition(mDateType);

            EventBus.getDefault().post(dateEvent);
        }
    }

    @OnClick({R.id.left_tab_tv, R.id.right_tab_tv, R.id.screen_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tab_tv:
                toggleDateType(true);
                break;
            case R.id.right_tab_tv:
                toggleDateType(false);
                break;
            case R.id.screen_tv:
                showMonthPicker();
                break;
        }
    }

    private class StoreAchievementPagerAdapter extends FragmentPagerAdapter {

        /**
         * Caches one fragment per page so repeated getItem calls return the same instance; only
         * page 0 is created with true.
         */
        private SparseArray<StoreAchievementFragment> fragmentCache = new SparseArray<>();

        StoreAchievementPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            StoreAchievementFragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                fragment = StoreAchievementFragment.newInstance(position == 0);
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Two titles, so two pages.
            return mTabTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitle[position];
        }
    }
}
