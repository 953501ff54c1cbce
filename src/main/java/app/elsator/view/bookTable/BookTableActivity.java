/*
 * Reservation management screen with four tabs; each tab is a BookTableListFragment created for
 * one entry of mTypes and shown in a ViewPager linked to a TabLayout. The starting tab comes from
 * the tabIndex intent extra, and selecting a tab records it in mCurrentPosition and resets that
 * tab's list. The toolbar search icon opens the search screen for a result, and when that result
 * arrives under REQUEST_REFRESH the current tab's list is reset. The pager adapter keeps its own
 * SparseArray of fragments so the activity can reach them by position.
 */
package app.elsator.view.bookTable;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.helper.ActivityNavigator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class BookTableActivity extends LdySBaseActivity {
    /**
     * Request code for the search screen; its result triggers a reset of the current tab.
     */
    public static final int REQUEST_REFRESH = 1; //请求刷新列表

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.sliding_tabs)
    TabLayout mSlidingTabs;

    @Bind(R.id.main_vp)
    ViewPager mMainVp;

    /**
     * Parallel arrays: tab i shows mTabTitle[i] and lists type mTypes[i], and getCount uses the
     * title count, so both must have the same length.
     */
    private String[] mTabTitle = {"全部", "待确认", "预定成功", "已完成"};
    private int[] mTypes = {0, 2, 3, 6};

    private TabPageChangeListener myPageChangeListener;
    private TablePagerAdapter adapter;
    /**
     * Index of the visible tab; onActivityResult uses it to choose which fragment to reset.
     */
    private int mCurrentPosition = 0;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_book_table;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();

        initToolbar();
        initViews();
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, "订座管理");
        ImageView rightIcon = ButterKnife.findById(mToolbar, R.id.toolbar_right_iv_inner);
        rightIcon.setImageResource(R.drawable.ic_book_table_search);
        rightIcon.setVisibility(View.VISIBLE);

        // 点击搜索，1秒内只响应一次
        RxView.clicks(rightIcon)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ActivityNavigator.openBookTableSearchForResult(BookTableActivity.this, REQUEST_REFRESH);
                    }
                });
    }

    private void initViews() {
        // With four pages, a limit of 4 keeps every page loaded, so the fragments stored in the
        // adapter stay attached.
        mMainVp.setOffscreenPageLimit(4);
        mMainVp.setAdapter(adapter = new TablePagerAdapter(getSupportFragmentManager()));
        mSlidingTabs.setTabMode(TabLayout.MODE_FIXED);
        mSlidingTabs.setupWithViewPager(mMainVp);


        mCurrentPosition = getIntent().getIntExtra("tabIndex", 0);
        mMainVp.setCurrentItem(mCurrentPosition);
        // Removing before adding keeps a single listener even if initViews runs again.
        if (myPageChangeListener != null)
            mMainVp.removeOnPageChangeListener(myPageChangeListener);
        else {
            myPageChangeListener = new TabPageChangeListener();
        }
        // Added after setCurrentItem, so moving to the starting tab does not trigger
        // onPageSelected and its reset.
        mMainVp.addOnPageChangeListener(myPageChangeListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the search request code is handled, and only a fragment already stored for the
        // current position is reset.
        if (REQUEST_REFRESH == requestCode) {
            if (adapter == null)
                return;
            if (adapter.fragments == null)
                return;
            BookTableListFragment fragment = adapter.fragments.get(mCurrentPosition);
            if (fragment != null)
                fragment.resetList();
        }
    }

    private class TablePagerAdapter extends FragmentPagerAdapter {
        /**
         * Filled both by getItem for new fragments and by instantiateItem, which also receives
         * fragments the FragmentManager restored, so entries refer to the instances actually
         * shown.
         */
        private SparseArray<BookTableListFragment> fragments = new SparseArray();

        private TablePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BookTableListFragment fragment = fragments.get(position);
            if (fragment == null) {
                // The tab position indexes mTypes, so position 1 creates a list for mTypes[1],
                // which is 2.
                fragment = BookTableListFragment.newInstance(mTypes[position]);
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BookTableListFragment fragment = (BookTableListFragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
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

    class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            if (adapter == null)
                return;
            if (adapter.fragments == null)
                return;
            // size() counts stored entries; the reset is skipped when fewer than position + 1
            // fragments are stored.
            if (position >= adapter.fragments.size())
                return;
            BookTableListFragment fragment = adapter.fragments.get(position);
            // Resets the newly selected tab's list each time it becomes selected.
            fragment.resetList();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
