/*
 * Wires MainActivity's four bound fields to views in its inflated layout, and clears them again.
 * bind finds each id through the finder and casts it to the field's declared type, except
 * statusBar, which is a plain View and needs no cast; unbind only nulls the fields and leaves the
 * views untouched.
 */
package app.elsator.view.login;

import android.support.design.widget.TabLayout;
import android.view.View;

import app.elsator.R;
import app.elsator.view.printer.PrinterUnunitedNoticeView;

import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.pictureSaver.HackyViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing from the
        // layout, so every id bound here must exist in activity_main.
        target.hackyViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'hackyViewPager'"), R.id.view_pager, "field 'hackyViewPager'");
        target.tabBottom = finder.castView(finder.findRequiredView(source, R.id.tabBottom, "field 'tabBottom'"), R.id.tabBottom, "field 'tabBottom'");
        target.mPrinterNoticeView = finder.castView(finder.findRequiredView(source, R.id.printer_notice_view, "field 'mPrinterNoticeView'"), R.id.printer_notice_view, "field 'mPrinterNoticeView'");
        target.statusBar=finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    }

    @Override
    public void unbind(T target) {
        target.hackyViewPager = null;
        target.tabBottom = null;
        target.mPrinterNoticeView = null;
        target.statusBar=null;
    }
}
