/*
 * Binds the channel dialog's list and its two buttons. bind stores the RecyclerView in mChannelRv.
 * The confirm and close views are sent to the same onViewClicked, which tells them apart by id.
 * unbind clears only the list field, because the buttons are never stored.
 */
package app.elsator.view.shortvideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoPublishChannelDialog$$ViewBinder<T extends VideoPublishChannelDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mChannelRv = finder.castView(finder.findRequiredView(source, R.id.channel_rv, "field 'mChannelRv'"), R.id.channel_rv, "field 'mChannelRv'");
        // The views found here are kept only long enough to attach listeners, so view is reused
        // for both.
        view = finder.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mChannelRv = null;
    }
}
