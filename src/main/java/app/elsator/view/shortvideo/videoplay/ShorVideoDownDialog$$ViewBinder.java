/*
 * Finds the progress bar and title text view in the source by id, casts them and stores them on
 * the dialog; unbind sets both fields back to null, so setTitle and setProgress on the dialog work
 * only between bind and unbind.
 */
package app.elsator.view.shortvideo.videoplay;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class ShorVideoDownDialog$$ViewBinder<T extends ShorVideoDownDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the source, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.tv_loading_title, "field 'tvLoadingTitle'");
        target.tvLoadingTitle = finder.castView(view, R.id.tv_loading_title, "field 'tvLoadingTitle'");
    }

    @Override
    public void unbind(T target) {
        target.progressBar = null;
        target.tvLoadingTitle = null;
    }
}
