/*
 * Binds GiftBuyRecordFragment's list and refresh layout by view id, failing if either view is
 * missing from the layout. Unbind clears both fields, so the fragment holds no views after
 * ButterKnife.unbind.
 */
package app.elsator.view.guideRecruit;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class GiftBuyRecordFragment$$ViewBinder<T extends GiftBuyRecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rcvApply = finder.castView(finder.findRequiredView(source, R.id.rcv_apply, "field 'rcvApply'"), R.id.rcv_apply, "field 'rcvApply'");
        target.srlApply = finder.castView(finder.findRequiredView(source, R.id.srl_apply, "field 'srlApply'"), R.id.srl_apply, "field 'srlApply'");
    }

    @Override
    public void unbind(T target) {
        target.rcvApply = null;
        target.srlApply = null;
    }
}
