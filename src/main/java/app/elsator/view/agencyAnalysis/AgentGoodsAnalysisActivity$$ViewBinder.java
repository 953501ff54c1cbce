/*
 * Binds the goods analysis screen's title-bar views, and routes taps on the right text and the
 * back icon to one onClick.
 */
package app.elsator.view.agencyAnalysis;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AgentGoodsAnalysisActivity$$ViewBinder<T extends AgentGoodsAnalysisActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view fills a field and also gets a click handler, so the description names
        // both.
        view = finder.findRequiredView(source, R.id.title_right_tv, "field 'rightTv' and method 'onClick'");
        target.rightTv = finder.castView(view, R.id.title_right_tv, "field 'rightTv'");
        // Both handlers pass the tapped view, so onClick must tell the two apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_line_v, "field 'topLine'");
        // topLine is kept as a plain View, so it needs no cast.
        target.topLine = view;
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.back_iv, "field 'backBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rightTv = null;
        target.topLine = null;
        target.backBtn = null;
    }
}
