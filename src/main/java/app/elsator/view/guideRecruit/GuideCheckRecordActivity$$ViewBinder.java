/*
 * Binds the recruitment-record activity's tab strip, pager, toolbar title and toolbar by view id,
 * failing if any of the four is missing from the layout. Unbind nulls all four, so the activity
 * drops its view references when ButterKnife.unbind runs in onDestroy.
 */
package app.elsator.view.guideRecruit;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class GuideCheckRecordActivity$$ViewBinder<T extends GuideCheckRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tlCheckRecord = finder.castView(finder.findRequiredView(source, R.id.tl_check_record, "field 'tlCheckRecord'"), R.id.tl_check_record, "field 'tlCheckRecord'");
        target.vpCheckRecord = finder.castView(finder.findRequiredView(source, R.id.vp_check_record, "field 'vpCheckRecord'"), R.id.vp_check_record, "field 'vpCheckRecord'");
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        // The view found under this id is cast to the field's Toolbar type, so a view of another
        // class there fails the cast.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.tlCheckRecord = null;
        target.vpCheckRecord = null;
        target.toolbarTitle = null;
        target.toolbar = null;
    }
}
