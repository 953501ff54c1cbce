/*
 * Hosts two list fragments in a ViewPager under a tab strip, opening on the page index passed in
 * the launching Intent. onCreate sets up the status bar and toolbar, reads the requested index,
 * then builds the tabs. The two CURRENT_PAGE constants are the fragment positions inside the
 * pager.
 */
package app.elsator.view.tslm.invite;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InviteListActivity extends LdySBaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.vp_invite)
    ViewPager mViewPager;
    /**
     * Defaults to CURRENT_PAGE_STORE (0) when the Intent carries no extra.
     */
    private int mCurrentSelected = 0;
    public static int CURRENT_PAGE_STORE = 0;
    public static int CURRENT_PAGE_GUIDE = 1;
    public static String CURRENT_SELECTED_PAGE = "CURRENT_SELECTED_PAGE";

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tslm_invite_list;
    }

    @Override
    protected void onCreate() {
        //设置沉浸式状态栏
        setImmersion();

        //设置标题栏
        setU1cityBaseToolBar(mToolbar, "平台会员");
        //当前应该显示的页面，由上一个页面传递
        if (getIntent() != null) {
            mCurrentSelected = getIntent().getIntExtra(CURRENT_SELECTED_PAGE, CURRENT_PAGE_STORE);
        }
        //初始化Tabs
        initTabs();

    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    private void initTabs() {
        // Titles are matched to fragments by position, so this array and the fragment list below
        // must stay in the same order.
        String[] titles = new String[]{"门店推广", "推客推广"};

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(StoreInviteListFragment.newInstance());
        fragments.add(GuideInviteListFragment.newInstance());

        InvitePagerAdapter inviteAdapter = new InvitePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        mViewPager.setAdapter(inviteAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Called after setupWithViewPager so the tab strip follows the pager; for example, an
        // extra of 1 opens GuideInviteListFragment with the second tab selected.
        mViewPager.setCurrentItem(mCurrentSelected);
    }
}
