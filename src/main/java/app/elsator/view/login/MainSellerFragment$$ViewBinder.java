/*
 * Connects a MainSellerFragment to its inflated layout. bind looks up each required view by id,
 * casts it to the field's type and stores it on the fragment, then wires the message and settings
 * buttons to the fragment's onViewClick. unbind clears only the stored view fields, so the
 * fragment stops holding the views; the click listeners stay on the views themselves.
 */
package app.elsator.view.login;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainSellerFragment$$ViewBinder<T extends MainSellerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the layout, so removing one of these ids from the layout breaks binding as soon as the
        // fragment is shown.
        target.mLayoutTop = finder.findRequiredView(source, R.id.llTop, "field 'mLayoutTop'");
        target.unReadMsgView = finder.castView(finder.findRequiredView(source, R.id.main_unread_msg_tv, "field 'unReadMsgView'"), R.id.main_unread_msg_tv, "field 'unReadMsgView'");
        target.mainShopTitleTv = finder.castView(finder.findRequiredView(source, R.id.main_shop_title_tv, "field 'mainShopTitleTv'"), R.id.main_shop_title_tv, "field 'mainShopTitleTv'");
        target.mLayoutOperate = finder.castView(finder.findRequiredView(source, R.id.ll_operate_view, "field 'mLayoutOperate'"), R.id.ll_operate_view, "field 'mLayoutOperate'");
        target.mDataStationView = finder.castView(finder.findRequiredView(source, R.id.data_station, "field 'mDataStationView'"), R.id.data_station, "field 'mDataStationView'");
        target.mMemberView = finder.castView(finder.findRequiredView(source, R.id.member_statistic_view, "field 'mMemberView'"), R.id.member_statistic_view, "field 'mMemberView'");
        ((View) finder.findRequiredView(source, R.id.main_message_fl, "method 'onViewClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.main_setting_fl, "method 'onViewClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClick(view);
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
