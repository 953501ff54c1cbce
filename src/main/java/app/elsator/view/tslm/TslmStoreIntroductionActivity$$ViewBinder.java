/*
 * Binds the introduction editor's toolbar, input field and word counter to the activity's fields,
 * and makes the toolbar's right text view trigger the submit handler. The clickable view is also
 * stored in a field, so it is cast and assigned before its listener is attached. unbind clears all
 * four fields.
 */
package app.elsator.view.tslm;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TslmStoreIntroductionActivity$$ViewBinder<T extends TslmStoreIntroductionActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
        target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        // Calls the no-argument onViewClicked because only this one view triggers it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.input_et, "field 'mInputEt'");
        target.mInputEt = finder.castView(view, R.id.input_et, "field 'mInputEt'");
        view = finder.findRequiredView(source, R.id.word_count_tv, "field 'mWordCountTv'");
        target.mWordCountTv = finder.castView(view, R.id.word_count_tv, "field 'mWordCountTv'");
    }

    @Override public void unbind(T target) {
        target.mToolbarRightTv = null;
        target.mToolbar = null;
        target.mInputEt = null;
        target.mWordCountTv = null;
    }
}
