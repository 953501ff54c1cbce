/*
 * Wires StorePickResultsActivity's seven view fields to its layout and hooks the continue button
 * to onViewClicked. bind looks up each required id, casts it to the field type and writes it into
 * the target's package-private field. unbind clears the same seven fields.
 */
package app.elsator.view.storepick;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StorePickResultsActivity$$ViewBinder<T extends StorePickResultsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // content_layout becomes mLayout, the view whose post queue the activity uses to fill in
        // the result texts.
        view = finder.findRequiredView(source, R.id.content_layout, "field 'mLayout'");
        target.mLayout = finder.castView(view, R.id.content_layout, "field 'mLayout'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.status_iv, "field 'mStatusIv'");
        target.mStatusIv = finder.castView(view, R.id.status_iv, "field 'mStatusIv'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.orderNo_tv, "field 'mOrderNoTv'");
        target.mOrderNoTv = finder.castView(view, R.id.orderNo_tv, "field 'mOrderNoTv'");
        // goOn_tv is the only view given a click handler. The debouncing listener drops a repeat
        // tap that arrives before the first is handled, so quick taps do not call onViewClicked
        // twice.
        view = finder.findRequiredView(source, R.id.goOn_tv, "field 'mGoOnTv' and method 'onViewClicked'");
        target.mGoOnTv = finder.castView(view, R.id.goOn_tv, "field 'mGoOnTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // msg_tv reuses the same local view variable after the listener has been set, so the
        // listener stays on the goOn_tv view.
        view = finder.findRequiredView(source, R.id.msg_tv, "field 'mMsgTv'");
        target.mMsgTv = finder.castView(view, R.id.msg_tv, "field 'mMsgTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the activity drop its view references after unbinding.
        target.mLayout = null;
        target.mToolbar = null;
        target.mStatusIv = null;
        target.mTitleTv = null;
        target.mOrderNoTv = null;
        target.mGoOnTv = null;
        target.mMsgTv = null;
    }
}
