/*
 * Hosts the recruitment-record screen: a titled toolbar whose back arrow finishes the activity,
 * and a fixed-mode tab strip over a two-page pager showing application records and gift-package
 * purchase records. Tab titles come from tabTitle and pages from TabAdapter, so the two must stay
 * in step.
 */
package app.elsator.view.guideRecruit;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

public class GuideCheckRecordActivity extends LdySBaseActivity {
    @Bind(R.id.tl_check_record)
    TabLayout tlCheckRecord;
    @Bind(R.id.vp_check_record)
    ViewPager vpCheckRecord;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Its length sets the page count; a third title would produce a third page, which getItem
     * would fill with another GiftBuyRecordFragment.
     */
    private String[] tabTitle = {"申请记录", "礼包购买记录"};

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        ButterKnife.bind(this);
        initTitle();
        initViewPager();
    }

    private void initViewPager() {
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        vpCheckRecord.setAdapter(adapter);
        // setupWithViewPager takes its tab labels from the adapter's getPageTitle, so the adapter
        // must be set before this call.
        tlCheckRecord.setupWithViewPager(vpCheckRecord);
        tlCheckRecord.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initTitle() {
        toolbarTitle.setText("招募记录");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the application list and every other position returns the gift
            // purchase list; FragmentPagerAdapter calls this only when the fragment manager holds
            // no fragment for that position yet.
            if (position == 0) {
                return new ApplyRecordFragment();
            }
            return new GiftBuyRecordFragment();
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_guide_check_record;
    }
}
