/*
 * ButterKnife binding for DdRemarkActivity. bind finds the toolbar, remark input, submit button
 * and word counter by id in the source and casts each one into the target's field. A missing id
 * makes findRequiredView throw. unbind sets the same four fields back to null.
 */
package app.elsator.view.order.dada;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

public class DdRemarkActivity$$ViewBinder<T extends DdRemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.remark_et, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.remark_et, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.submit_tv, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.word_count_tv, "field 'mWordCountTv'");
    target.mWordCountTv = finder.castView(view, R.id.word_count_tv, "field 'mWordCountTv'");
  }

  /**
   * After unbind the activity no longer references its views, so callbacks that run later must not
   * use these fields.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mEtRemark = null;
    target.mTvSubmit = null;
    target.mWordCountTv = null;
  }
}
