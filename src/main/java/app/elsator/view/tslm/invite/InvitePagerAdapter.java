/*
 * Hands a fixed list of fragments and their titles to a ViewPager. The page count comes from the
 * fragment list, and each position indexes the fragment and title lists directly.
 */
package app.elsator.view.tslm.invite;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.List;

public class InvitePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public InvitePagerAdapter(FragmentManager fm,List<Fragment> fragments,List<String> titles)
    {
        super(fm);
        this.fragments =fragments;
        this.titles = titles;

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return CollectionUtils.isNotEmpty(fragments)? fragments.size():0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must have at least as many entries as there are fragments; otherwise
        // asking for a page title throws IndexOutOfBoundsException.
        return titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不调用父类实现，页面不被销毁
    }
}
