/*
 * Feeds a list of views that the caller keeps to a ViewPager, adding each view to the container
 * when its page is needed. The list is stored by reference, so the caller edits it and then calls
 * notifyDataSetChanged.
 */
package com.sylarix.androidframe.Component.pictureSaver;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over a list of views the caller owns; after the list changes, notifyDataSetChanged
 * rebuilds every page.
 */
public class PicturePagerAdapter extends PagerAdapter {

    private final ViewPager viewPager;
    private final List<View> views;

    public PicturePagerAdapter(ViewPager viewPager, List<View> views) {
        this.viewPager = viewPager;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // addView refuses a child that already has a parent, so a view still attached elsewhere is
        // detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Removing items can leave the current index past the end: with current 4 and 3 views it
        // moves to 2. An empty list is skipped, since that would give -1.
        if (viewPager.getCurrentItem() >= views.size() && !views.isEmpty()) {
            viewPager.setCurrentItem(views.size() - 1);
        }
    }
}
