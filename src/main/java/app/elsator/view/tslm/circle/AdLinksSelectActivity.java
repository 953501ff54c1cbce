/*
 * Screen where the user picks one ad link target from three tabbed pages: stores, goods and info.
 * Each page is a fragment that reports picks back through the CategorySelectListener callbacks.
 * The activity holds the single current selection (type, value, title), seeded from intent extras,
 * and fragments call isSelected to decide which item shows as chosen. When a pick changes the
 * selection, the pager adapter redraws the visible fragment and flags the others to reload later.
 * Confirm returns the selection as the activity result when a type is set, then closes.
 */
package app.elsator.view.tslm.circle;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.helper.ViewStyler;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;

public class AdLinksSelectActivity extends LdySBaseActivity implements app.elsator.view.tslm.circle.CategorySelectListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.confirm_tv)
    TextView mConfirmTv;

    /**
     * These are link type codes and are not tab positions: tab 0 is store (4), tab 1 is goods (1)
     * and tab 2 is info (2).
     */
    public static final int LINK_GOODS = 1;//商品页
    public static final int LINK_INFO = 2;//资讯页
    public static final int LINK_STORE = 4;//店铺主页

    /**
     * Tab titles in pager order. getCount and getPageTitle both read this array, so its length
     * sets the number of pages.
     */
    private String[] mTabTitle = {"门店", "商品", "资讯"};

    private AdLinksPagerAdapter mPagerAdapter;

    /**
     * A value of 0 means nothing is selected yet; onViewClicked sets a result only when this is
     * nonzero.
     */
    private int mLinkType;
    private String mLinkValue = "";
    private String mLinkTitle = "";

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_ad_links_select;
    }

    @Override
    protected void onCreate() {
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff8f8f8));
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "选择广告链接");
        mToolbarRightTv.setText("确定");

        // The intent is read before the pager is set up, so the selection is already in place when
        // the fragments first ask isSelected.
        initIntent();
        initViews();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // linkType arrives as a string extra and is parsed here; a missing or non-numeric extra
        // throws NumberFormatException.
        mLinkType = Integer.parseInt(intent.getStringExtra("linkType"));
        mLinkValue = intent.getStringExtra("linkValue");
        mLinkTitle = intent.getStringExtra("linkTitle");
    }

    private void initViews() {
        // With three pages, a limit of 3 keeps every page alive, so all fragments stay in the
        // adapter's cache for refreshFragments.
        mViewPager.setOffscreenPageLimit(3);
        mPagerAdapter = new AdLinksPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);

        ViewStyler.getInstance().applyColorPair(mConfirmTv, SizeUtils.dp2px(22.0F), R.color.color_23B4F3);
    }

    @Override
    public void onSelectChange(int linkType, String linkValue, String linkTitle) {
        // A pick equal to the current type and value is ignored, even if its title differs. For
        // example, if (1,"A") is current, picking (1,"A") returns early, while (2,"A") replaces it
        // and refreshes.
        if (mLinkType == linkType && mLinkValue.equals(linkValue)) {
            return;
        }
        mLinkType = linkType;
        mLinkValue = linkValue;
        mLinkTitle = linkTitle;
        mPagerAdapter.refreshFragments();
    }

    @Override
    public boolean isSelected(int type, String linkValue) {
        return type == mLinkType && mLinkValue.equals(linkValue);
    }

    @OnClick(R.id.confirm_tv)
    public void onViewClicked() {
        // linkType goes back as an int extra, though it was read in as a string. With no type set,
        // no result is set before closing.
        if (mLinkType != 0) {
            Intent intent = new Intent();
            intent.putExtra("linkType", mLinkType);
            intent.putExtra("linkValue", mLinkValue);
            intent.putExtra("linkTitle", mLinkTitle);
            setResult(RESULT_OK, intent);
        }
        finishAnimation();
    }


    /**
     * Keeps each fragment by pager position so a selection change can reach every page that has
     * been built.
     */
    private class AdLinksPagerAdapter extends FragmentPagerAdapter {
        /**
         * 缓存fragment
         */
        private SparseArray<AdLinkBaseFragment> fragments = new SparseArray<>();

        public AdLinksPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions follow mTabTitle: 0 is store, 1 is goods and any other position is info.
            AdLinkBaseFragment fragment;
            if (position == 0) {
                fragment = new AdLinkStoreFragment();
            } else if (position == 1) {
                fragment = new AdLinkGoodsFragment();
            } else {
                fragment = new AdLinkInfoFragment();
            }
            fragment.setSelectListener(AdLinksSelectActivity.this);
            fragments.put(position, fragment);
            return fragment;
        }

        /**
         * FragmentPagerAdapter can hand back an existing fragment from the FragmentManager without
         * calling getItem, so the listener and cache entry are set again here.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AdLinkBaseFragment fragment = (AdLinkBaseFragment) super.instantiateItem(container, position);
            fragment.setSelectListener(AdLinksSelectActivity.this);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTabTitle == null ? 0 : mTabTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitle[position];
        }


        /**
         * 刷新Fragment
         */
        public void refreshFragments() {
            // The fragment on the current page redraws its selection immediately, and every other
            // cached fragment is only flagged to reload. For example, on page 1 with pages 0–2
            // cached, page 1 is notified while pages 0 and 2 get setNeedsLoad(true).
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.keyAt(i) == mViewPager.getCurrentItem()) {
                    fragments.valueAt(i).notifySelectionChanged();
                } else {
                    fragments.valueAt(i).setNeedsLoad(true);
                }
            }
        }
    }
}
