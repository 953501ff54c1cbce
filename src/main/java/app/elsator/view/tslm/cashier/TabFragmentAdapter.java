/*
 * Feeds a fixed list of fragments and their titles to a ViewPager, pairing page i with
 * fragments.get(i) and titles.get(i).
 */
package app.elsator.view.tslm.cashier;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // A null or empty fragment list yields zero pages instead of an exception.
        return CollectionUtils.isNotEmpty(fragments) ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or this throws for the later
        // pages.
        return titles.get(position);
    }

    /**
     * Because super.destroyItem is never called, FragmentPagerAdapter never detaches a fragment
     * that scrolls out of range, so each page's view stays in memory once created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept instead of being destroyed
    }
}
