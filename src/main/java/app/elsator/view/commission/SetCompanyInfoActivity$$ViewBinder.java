/*
 * Connects the company-info screen's toolbar, three company-info subviews and submit label to
 * their fields. bind finds each required id in the source, casts it to the field's type and
 * assigns it, failing with the quoted field description when an id is missing. unbind clears all
 * five fields.
 */
package app.elsator.view.commission;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class SetCompanyInfoActivity$$ViewBinder<T extends SetCompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.company_view_1, "field 'mCompanyView1'");
    target.mCompanyView1 = finder.castView(view, R.id.company_view_1, "field 'mCompanyView1'");
    view = finder.findRequiredView(source, R.id.company_view_2, "field 'mCompanyView2'");
    target.mCompanyView2 = finder.castView(view, R.id.company_view_2, "field 'mCompanyView2'");
    view = finder.findRequiredView(source, R.id.company_view_3, "field 'mCompanyView3'");
    target.mCompanyView3 = finder.castView(view, R.id.company_view_3, "field 'mCompanyView3'");
    // The submit label gets no listener here; the activity attaches its own throttled click stream
    // to it.
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.submit_tv, "field 'tvSubmit'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mCompanyView1 = null;
    target.mCompanyView2 = null;
    target.mCompanyView3 = null;
    target.tvSubmit = null;
  }
}
