/*
 * Hosts a two-tab screen: a TabLayout over a ViewPager whose pages are PlatformFansFragment
 * instances, with a toolbar and a search row that opens the fans search screen. onCreate sets the
 * window background and status-bar handling, then initViews gives the pager its adapter before
 * linking the tabs, so the tabs can read their titles from that adapter.
 */
package app.elsator.view.tslm.member;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;

import app.elsator.R;
import app.elsator.helper.ActivityNavigator;
import app.elsator.base.LdySBaseActivity;

import butterknife.Bind;
import butterknife.OnClick;

public class PlatformFansActivity extends LdySBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.sliding_tabs)
    TabLayout mSlidingTabs;
    @Bind(R.id.main_vp)
    ViewPager mMainVp;

    /**
     * Tab titles; getCount returns this array's length, so adding a title also adds a page.
     */
    private String[] mTabTitle = {"粉丝", "取消关注"};

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff8f8f8));
        setImmersion();
        initViews();
    }

    private void initViews() {
        setU1cityBaseToolBar(mToolbar, "粉丝");

        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mMainVp.setAdapter(mAdapter);
        mSlidingTabs.setTabMode(TabLayout.MODE_FIXED);
        // Must follow setAdapter, because the tabs are built from the pager adapter's page titles.
        mSlidingTabs.setupWithViewPager(mMainVp);

        // The starting page comes from the launching intent's "tabIndex" extra and defaults to 0,
        // the first tab.
        int tabIndex = getIntent().getIntExtra("tabIndex", 0);
        mMainVp.setCurrentItem(tabIndex);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_platform_fans;
    }

    @OnClick(R.id.search_rl)
    public void onViewClicked() {
        ActivityNavigator.openPlatformFansSearch(mContext);
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Keyed by page position, so getItem returns the same fragment for a position instead of
         * creating a new one on each call.
         */
        private SparseArray<PlatformFansFragment> fragmentCache = new SparseArray<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PlatformFansFragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                fragment = PlatformFansFragment.newInstance();
                fragmentCache.put(position, fragment);
            }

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

}
