/*
 * Hosts two pages of guider achievements, today and monthly, in a ViewPager linked to a fixed
 * TabLayout. The toolbar's right text shows the chosen month, is visible only on the monthly page,
 * and opens a MonthPickerDialog. A pick that parses is broadcast as an AchievementDateEvent on the
 * default EventBus to whatever subscribes. onCreate sets the current month before building the
 * views so the button can be labelled.
 */
package app.elsator.view.achievement.guider;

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
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.view.achievement.AchievementDateEvent;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import app.elsator.util.MonthPickerDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

/**
 * 描述：导购业绩
 */

public class GuiderAchievementActivity extends LdySBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.sliding_tabs)
    TabLayout mSlidingTabs;
    @Bind(R.id.main_vp)
    ViewPager mMainVp;

    /**
     * Its length sets the page count: index 0 is the today page and index 1 the monthly page.
     */
    private String[] mTabTitle = {"今日业绩", "月度业绩"};

    private MonthPickerDialog mMonthPicker;
    private int mCurrentMonth;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        getWindow().setBackgroundDrawable(new ColorDrawable(-460552));
        setImmersion();
        initData();
        initViews();
    }

    private void initData() {
        // Calendar.MONTH is zero-based, so one is added and January becomes 1.
        mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    private void initViews() {
        GoodsTagHelper helper = new GoodsTagHelper(mContext);
        String guiderAlias = helper.getGuiderAlias();
        // The toolbar title uses the guider alias when one is stored (the alias followed by "业绩"),
        // otherwise the default title.
        setU1cityBaseToolBar(mToolbar, CommonUtils.isEmpty(guiderAlias) ? "导购业绩" : guiderAlias + "业绩");
        mToolbarRightTv.setText(mCurrentMonth + "月");
        GuiderAchievementPagerAdapter guiderAchievementPagerAdapter = new GuiderAchievementPagerAdapter(getSupportFragmentManager());
        mMainVp.setAdapter(guiderAchievementPagerAdapter);
        mSlidingTabs.setTabMode(TabLayout.MODE_FIXED);
        mSlidingTabs.setupWithViewPager(mMainVp);
        mMainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only page 1 shows the month button. Its visibility before the first page change
                // comes from the layout.
                mToolbarRightTv.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        showMonthPicker();
    }

    private void showMonthPicker() {
        // The dialog is built once and reused, so its starting month is mCurrentMonth as it was at
        // the first open.
        if (mMonthPicker == null) {
            mMonthPicker = new MonthPickerDialog(this, mCurrentMonth);
            mMonthPicker.setListener(new MonthPickerDialog.OnMonthSelectListener() {
                @Override
                public void onMonthSelected(String year, String month) {
                    // The button shows the picker's raw month text even when parsing below fails.
                    mToolbarRightTv.setText(month);

                    int selectMonth = -1;
                    int selectYear = -1;
                    // Month text is one or two digits plus one trailing character: a length-2
                    // string like "3月" gives 3 and a length-3 string like "12月" gives 12. Year
                    // text must be four digits plus one character, and any other length leaves -1.
                    if (month.length() == 2) {
                        selectMonth = NumberUtils.parseInt(month.substring(0, 1));
                    } else if (month.length() == 3) {
                        selectMonth = NumberUtils.parseInt(month.substring(0, 2));
                    }
                    if (year.length() == 5) {
                        selectYear = NumberUtils.parseInt(year.substring(0, 4));
                    }
                    // The event is posted only when both values are positive, so an unparsed month
                    // or year sends nothing.
                    if (selectMonth > 0 && selectYear > 0) {
                        AchievementDateEvent dateEvent = new AchievementDateEvent();
                        dateEvent.setFromPicker(true);
                        dateEvent.setMonth(selectMonth + "");
                        dateEvent.setYear(selectYear + "");
                        EventBus.getDefault().post(dateEvent);
                    }

                }
            });
        }
        mMonthPicker.show();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_guide_achievement;
    }

    private class GuiderAchievementPagerAdapter extends FragmentPagerAdapter {

        /**
         * Caches one fragment per position so that repeated getItem calls return the same
         * instance.
         */
        private SparseArray<GuiderAchievementFragment> fragments = new SparseArray<>();

        public GuiderAchievementPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            GuiderAchievementFragment f = fragments.get(position);
            if (f == null) {
                // Position 0 creates the today fragment with true, and every other position gets
                // false.
                f = GuiderAchievementFragment.newInstance(position == 0);
                fragments.put(position, f);
            }
            return f;
        }

        @Override
        public int getCount() {
            return mTabTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitle[position];
        }
    }
}
