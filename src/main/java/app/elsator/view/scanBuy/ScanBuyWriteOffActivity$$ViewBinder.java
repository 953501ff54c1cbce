/*
 * Wires ScanBuyWriteOffActivity's views. bind finds each required view by id and casts it into the
 * activity's field. The write-off button, the scan-again button and the back icon get debounced
 * listeners that forward to the activity's onClick. unbind sets the twelve stored fields back to
 * null.
 */
package app.elsator.view.scanBuy;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ScanBuyWriteOffActivity$$ViewBinder<T extends ScanBuyWriteOffActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One view variable is reused for every lookup. Each setOnClickListener must come right
        // after its own lookup, before view is reassigned.
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.tv_item_num, "field 'itemNumTv'");
        target.itemNumTv = finder.castView(view, R.id.tv_item_num, "field 'itemNumTv'");
        view = finder.findRequiredView(source, R.id.tv_write_off_item_num, "field 'writeOffItemTv'");
        target.writeOffItemTv = finder.castView(view, R.id.tv_write_off_item_num, "field 'writeOffItemTv'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'logoIv'");
        target.logoIv = finder.castView(view, R.id.iv_pic, "field 'logoIv'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'totalTv'");
        target.totalTv = finder.castView(view, R.id.tv_total, "field 'totalTv'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'levelTv'");
        target.levelTv = finder.castView(view, R.id.tv_level, "field 'levelTv'");
        view = finder.findRequiredView(source, R.id.llyt_write_off, "field 'writeOffLayout'");
        target.writeOffLayout = finder.castView(view, R.id.llyt_write_off, "field 'writeOffLayout'");
        // The quoted text names both the field and the method, so a missing id reports everything
        // that depends on it.
        view = finder.findRequiredView(source, R.id.tv_write_off, "field 'writeOffTv' and method 'onClick'");
        target.writeOffTv = finder.castView(view, R.id.tv_write_off, "field 'writeOffTv'");
        // DebouncingOnClickListener ignores further clicks until the main thread has had its next
        // turn, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share one onClick, which has to tell them apart by the
                // id of p0.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llyt_write_off_success, "field 'writeOffLayoutSuccess'");
        target.writeOffLayoutSuccess = finder.castView(view, R.id.llyt_write_off_success, "field 'writeOffLayoutSuccess'");
        // The id must be spelled tv_scnan_again exactly as it appears in the layout.
        view = finder.findRequiredView(source, R.id.tv_scnan_again, "field 'scanAgainTv' and method 'onClick'");
        target.scanAgainTv = finder.castView(view, R.id.tv_scnan_again, "field 'scanAgainTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        // back_iv is only given a listener and has no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind only nulls the stored fields. The click listeners stay attached to the views.
        target.titleTv = null;
        target.itemNumTv = null;
        target.writeOffItemTv = null;
        target.logoIv = null;
        target.totalTv = null;
        target.nameTv = null;
        target.levelTv = null;
        target.writeOffLayout = null;
        target.writeOffTv = null;
        target.writeOffLayoutSuccess = null;
        target.scanAgainTv = null;
        target.recyclerView = null;
    }
}
