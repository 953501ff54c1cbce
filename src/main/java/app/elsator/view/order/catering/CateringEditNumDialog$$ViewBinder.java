/*
 * Connects the catering number dialog to its layout: it looks up eleven views by id, stores them
 * in the dialog's fields, and routes clicks on ten of them to the single onViewClicked method,
 * which tells them apart by view id. bind must run after the dialog's content view is set, because
 * each lookup searches that view tree. unbind clears the fields again.
 */
package app.elsator.view.order.catering;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on CateringEditNumDialog or a subclass, so it can write that class's package-private
 * fields directly.
 */
public class CateringEditNumDialog$$ViewBinder<T extends CateringEditNumDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, both for the field cast and for the click listener that
    // follows.
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_num_1, "field 'mTvNum1' and method 'onViewClicked'");
    target.mTvNum1 = finder.<TextView>castView(view, R.id.tv_num_1, "field 'mTvNum1'");
    // The ButterKnife debouncing listener drops rapid repeat clicks before they reach
    // onViewClicked, so a double tap on a tile is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_2, "field 'mTvNum2' and method 'onViewClicked'");
    target.mTvNum2 = finder.<TextView>castView(view, R.id.tv_num_2, "field 'mTvNum2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_3, "field 'mTvNum3' and method 'onViewClicked'");
    target.mTvNum3 = finder.<TextView>castView(view, R.id.tv_num_3, "field 'mTvNum3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_4, "field 'mTvNum4' and method 'onViewClicked'");
    target.mTvNum4 = finder.<TextView>castView(view, R.id.tv_num_4, "field 'mTvNum4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_5, "field 'mTvNum5' and method 'onViewClicked'");
    target.mTvNum5 = finder.<TextView>castView(view, R.id.tv_num_5, "field 'mTvNum5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_6, "field 'mTvNum6' and method 'onViewClicked'");
    target.mTvNum6 = finder.<TextView>castView(view, R.id.tv_num_6, "field 'mTvNum6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_7, "field 'mTvNum7' and method 'onViewClicked'");
    target.mTvNum7 = finder.<TextView>castView(view, R.id.tv_num_7, "field 'mTvNum7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit text and its surrounding row both get the same click routing, so a tap on either
    // one selects the custom-number area.
    view = finder.findRequiredView(source, R.id.edit_text_num, "field 'mEditTextNum' and method 'onViewClicked'");
    target.mEditTextNum = finder.<EditText>castView(view, R.id.edit_text_num, "field 'mEditTextNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_edit_num, "field 'mRlytEditNum' and method 'onViewClicked'");
    target.mRlytEditNum = finder.<RelativeLayout>castView(view, R.id.rlyt_edit_num, "field 'mRlytEditNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The line is stored as a plain View, so no cast is needed. It has no listener because it is
    // only recoloured.
    target.mViewLine = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    // The unit label is bound as a field only and gets no click handling.
    target.mTvNum = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
    // The confirm button gets a listener but no field, since the dialog never touches it except
    // through clicks.
    view = finder.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are cleared, and the listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mTvNum1 = null;
    target.mTvNum2 = null;
    target.mTvNum3 = null;
    target.mTvNum4 = null;
    target.mTvNum5 = null;
    target.mTvNum6 = null;
    target.mTvNum7 = null;
    target.mEditTextNum = null;
    target.mRlytEditNum = null;
    target.mViewLine = null;
    target.mTvNum = null;
  }
}
