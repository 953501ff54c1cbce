/*
 * Connects MainAgencyFragment's six view fields and its two header click targets to the fragment's
 * layout. Each field is found by id and cast to its declared type. The message and settings
 * containers each get a listener that forwards to onViewClick, which switches on the view id.
 * unbind clears only the fields; the click listeners stay on the views.
 */
package app.elsator.view.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.view.customView.home.DataStationView;
import app.elsator.view.customView.home.MemberStatisticView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainAgencyFragment$$ViewBinder<T extends MainAgencyFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // mLayoutTop is a plain View and needs no cast. findRequiredView fails with the quoted
        // description if any id is missing from the layout.
        target.mLayoutTop = finder.findRequiredView(source, R.id.llTop, "field 'mLayoutTop'");
        target.unReadMsgView = finder.castView(finder.findRequiredView(source, R.id.main_unread_msg_tv, "field 'unReadMsgView'"), R.id.main_unread_msg_tv, "field 'unReadMsgView'");
        target.mainShopTitleTv = finder.castView(finder.findRequiredView(source, R.id.main_shop_title_tv, "field 'mainShopTitleTv'"), R.id.main_shop_title_tv, "field 'mainShopTitleTv'");
        target.mLayoutOperate = finder.castView(finder.findRequiredView(source, R.id.ll_operate_view, "field 'mLayoutOperate'"), R.id.ll_operate_view, "field 'mLayoutOperate'");
        target.mDataStationView = finder.castView(finder.findRequiredView(source, R.id.data_station, "field 'mDataStationView'"), R.id.data_station, "field 'mDataStationView'");
        target.mMemberView = finder.castView(finder.findRequiredView(source, R.id.member_statistic_view, "field 'mMemberView'"), R.id.member_statistic_view, "field 'mMemberView'");
        view = finder.findRequiredView(source, R.id.main_message_fl, "method 'onViewClick'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap doesn't open the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view2) {
                target.onViewClick(view2);
            }
        });
        view = finder.findRequiredView(source, R.id.main_setting_fl, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view2) {
                target.onViewClick(view2);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mLayoutTop = null;
        target.unReadMsgView = null;
        target.mainShopTitleTv = null;
        target.mLayoutOperate = null;
        target.mDataStationView = null;
        target.mMemberView = null;
    }
}
