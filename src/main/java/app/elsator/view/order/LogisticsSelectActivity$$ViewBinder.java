/*
 * Binds LogisticsSelectActivity's five annotated view fields by id, and unbind clears them again.
 * Each lookup goes through ButterKnife's findRequiredView, which throws if the id is missing from
 * the layout. The quoted field name is used in that error message.
 */
package app.elsator.view.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.customView.alphabeticalList.AlphabeticalBar;

public class LogisticsSelectActivity$$ViewBinder<T extends LogisticsSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView converts the found view to the declared type of the target field, so a layout
        // view of the wrong class fails here rather than later.
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mTipsTv = finder.castView(finder.findRequiredView(source, R.id.tips_tv, "field 'mTipsTv'"), R.id.tips_tv, "field 'mTipsTv'");
        target.mLogisticsRv = finder.castView(finder.findRequiredView(source, R.id.logistics_rv, "field 'mLogisticsRv'"), R.id.logistics_rv, "field 'mLogisticsRv'");
        target.mLetterTv = finder.castView(finder.findRequiredView(source, R.id.letter_tv, "field 'mLetterTv'"), R.id.letter_tv, "field 'mLetterTv'");
        target.mLetterBar = finder.castView(finder.findRequiredView(source, R.id.letter_bar, "field 'mLetterBar'"), R.id.letter_bar, "field 'mLetterBar'");

    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views after unbinding.
        target.mToolbar = null;
        target.mTipsTv = null;
        target.mLogisticsRv = null;
        target.mLetterTv = null;
        target.mLetterBar = null;
    }
}
