/*
 * Shows three voice-reminder pages in a pager and offers a shortcut into the system settings.
 * onCreate styles the toolbar, then initViews fills mFragments before giving the pager an adapter
 * that reads its pages from that same list. The list therefore has to be filled before the adapter
 * is set.
 */
package app.elsator.view.tslm.cashier;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音提醒
 */
public class VoiceRemindActivity extends LdySBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Page list shared with FragmentAdapter; its order is the order in which the pages are swiped.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_voice_remind;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "语音提醒");
        initViews();
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    private void initViews() {
        mFragments.add(VoiceRemindFragment.newInstance(1));
        mFragments.add(VoiceRemindFragment.newInstance(2));
        mFragments.add(VoiceRemindFragment.newInstance(3));

        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
    }

    @OnClick(R.id.tv_to_open)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_open: {
                // Passes this activity to SystemUtils.openSettings and does not finish it, so the
                // screen is still there on return.
                SystemUtils.openSettings(this);
                break;
            }
        }
    }

    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 for an empty list, so the pager then shows no pages.
            return CollectionUtils.isEmpty(mFragments) ? 0 : mFragments.size();
        }
    }
}
