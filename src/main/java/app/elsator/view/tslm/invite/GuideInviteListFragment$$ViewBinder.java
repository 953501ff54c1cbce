/*
 * Connects GuideInviteListFragment's annotated fields to views in its layout. bind finds each id
 * as a required view, casts it and assigns the field. The platform, time and guider menu rows each
 * get a debounced listener that calls the fragment's onClick, which tells them apart by view id.
 * unbind sets all eleven fields back to null, so the fragment stops referencing the views once
 * they are released.
 */
package app.elsator.view.tslm.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuideInviteListFragment$$ViewBinder<T extends GuideInviteListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");

        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");

        target.mTvSelectPlatform = finder.castView(finder.findRequiredView(source, R.id.tv_select_platform, "field 'mTvSelectPlatform'"), R.id.tv_select_platform, "field 'mTvSelectPlatform'");

        target.mTvSelectTime = finder.castView(finder.findRequiredView(source, R.id.tv_select_time, "field 'mTvSelectTime'"), R.id.tv_select_time, "field 'mTvSelectTime'");

        target.mTvSelectTwitter = finder.castView(finder.findRequiredView(source, R.id.tv_select_twitter, "field 'mTvSelectTwitter'"), R.id.tv_select_twitter, "field 'mTvSelectTwitter'");

        // Each menu row is fetched once as a plain View so one object serves both the field and
        // the listener. The description string names the field and the method, and it appears in
        // the error raised if the id is missing from the layout.
        View view = finder.findRequiredView(source, R.id.ll_platfrom_menu, "field 'mLlPlatfromMenu' and method 'onClick'");
        target.mLlPlatfromMenu = finder.castView(view, R.id.ll_platfrom_menu, "field 'mLlPlatfromMenu'");

        // Debouncing drops rapid repeat taps, so a double tap opens one picker rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });

        View view2 = finder.findRequiredView(source, R.id.ll_time_menu, "field 'mLlTimeMenu' and method 'onClick'");
        target.mLlTimeMenu = finder.castView(view2, R.id.ll_time_menu, "field 'mLlTimeMenu'");

        // The time menu uses the same onClick entry point; the switch on the view id inside
        // onClick routes it.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });

        View view3 = finder.findRequiredView(source, R.id.ll_guider_menu, "field 'mLlGuiderMenu' and method 'onClick'");
        target.mLlGuiderMenu = finder.castView(view3, R.id.ll_guider_menu, "field 'mLlGuiderMenu'");

        // The guider menu is wired the same way, so all three menus share one click handler.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });

        // Each lookup is independent, so the icons being bound after the menus has no effect on
        // the result.
        target.mIvPlatform = finder.castView(finder.findRequiredView(source, R.id.iv_platform, "field 'mIvPlatform'"), R.id.iv_platform, "field 'mIvPlatform'");

        target.mIvTime = finder.castView(finder.findRequiredView(source, R.id.iv_time, "field 'mIvTime'"), R.id.iv_time, "field 'mIvTime'");

        target.mIvTwitter = finder.castView(finder.findRequiredView(source, R.id.iv_twitter, "field 'mIvTwitter'"), R.id.iv_twitter, "field 'mIvTwitter'");
    }

    @Override
    public void unbind(T target) {
        // Only the fragment's references are cleared here; the click listeners set in bind stay on
        // the views themselves.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTvSelectPlatform = null;
        target.mTvSelectTime = null;
        target.mTvSelectTwitter = null;
        target.mLlPlatfromMenu = null;
        target.mLlTimeMenu = null;
        target.mLlGuiderMenu = null;
        target.mIvPlatform = null;
        target.mIvTime = null;
        target.mIvTwitter = null;
    }
}
